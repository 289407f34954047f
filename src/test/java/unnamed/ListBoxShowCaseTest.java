package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.eclipse.ercp.swt.mobile.ListBox;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

import ralrelia.UiTestCase;

public class ListBoxShowCaseTest extends UiTestCase {

	@Test
	public void changeLayoutCyclesTheStylesOnTheSameItems() {
		ListBoxShowCase showCase = new ListBoxShowCase();
		Shell main = openMainWindow(showCase);
		launch(main, "MVC list widget");
		ListBox first = (ListBox) controlOf(main, ListBox.class);
		assertEquals(3, first.getItemCount());
		assertEquals("Island", first.getItem(0).getText(0));
		for (int i = 1; i <= showCase.styles.length; i++) {
			choose(main, "Change layout");
			assertEquals(i % showCase.styles.length, showCase.styleIndex);
			assertEquals(1, controlsOf(main, ListBox.class).size());
		}
		ListBox last = (ListBox) controlOf(main, ListBox.class);
		assertNotSame(first, last);
		assertEquals("Mountain", last.getItem(2).getText(0));
		choose(main, "Back");
		assertTrue(listOf(main).isVisible());
	}
}
