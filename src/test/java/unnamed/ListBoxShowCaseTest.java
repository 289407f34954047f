/*
 * Cycles the list box showcase through each of its styles with Change layout, recording how its
 * first item looks in each and checking that a single list box is present at a time; after a full
 * round the style index is back at 0.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.eclipse.ercp.swt.mobile.ListBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableItem;
import org.junit.Test;

import ralrelia.UiTestCase;

public class ListBoxShowCaseTest extends UiTestCase {

	/**
	 * @return the first item's rows as the box shows them: each cell's text, with "+" where it
	 *         has an image, cells split by "|" and rows by "/"
	 */
	private static String firstItemOf(ListBox box) {
		// The box is taken to hold three items of equal height, so a third of its rows belong to
		// the first: with six rows, rows 0 and 1 are read, giving a string with one slash, as in
		// the first expected style.
		int rows = box.getItemCount() / 3;
		String shown = "";
		for (int i = 0; i < rows; i++) {
			TableItem row = box.getItem(i);
			shown += i > 0 ? "/" : "";
			for (int j = 0; j < box.getColumnCount(); j++) {
				shown += (j > 0 ? "|" : "") + row.getText(j) + (row.getImage(j) != null ? "+" : "");
			}
		}
		return shown;
	}

	@Test
	public void changeLayoutShowsEachStyle() {
		ListBoxShowCase showCase = new ListBoxShowCase();
		Shell main = openMainWindow(showCase);
		launch(main, "MVC list widget");
		String[] shown = new String[showCase.styles.length];
		for (int i = 0; i < shown.length; i++) {
			shown[i] = firstItemOf((ListBox) controlOf(main, ListBox.class));
			assertEquals(1, controlsOf(main, ListBox.class).size());
			choose(main, "Change layout");
		}
		assertArrayEquals(new String[] {
				"Island+/12 Dec 2003 - 10:02+",
				"Island+|12 Dec 2003 - 10:02+",
				"1|Island+|12 Dec 2003 - 10:02+",
				"1|Island|12 Dec 2003 - 10:02+",
				"12 Dec 2003 - 10:02+",
				"12 Dec 2003 - 10:02" }, shown);
		assertEquals(0, showCase.styleIndex);
		choose(main, "Back");
		assertTrue(listOf(main).isVisible());
	}
}
