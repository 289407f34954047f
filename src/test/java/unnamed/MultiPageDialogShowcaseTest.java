/*
 * Drives the multi-page dialog showcase from a timer set before launch, because the dialog runs
 * until it is closed. The timer visits the pages in turn, adding a language on the second, typing
 * on the third and waiting for a colour on the fourth. It records what it sees as strings and then
 * chooses Done, and the test compares those strings once launch returns.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.Text;
import org.junit.Test;

import ralrelia.UiTestCase;

public class MultiPageDialogShowcaseTest extends UiTestCase {

	@Test
	public void pagesWorkAndDoneCloses() {
		final MultiPageDialogShowcase showCase = new MultiPageDialogShowcase();
		final Shell main = openMainWindow(showCase);
		final String[] seen = new String[4];
		later(1000, new Runnable() {
			public void run() {
				Shell dialog = shellTitled("MultiPageDialog example");
				TabFolder folder = (TabFolder) controlOf(dialog, TabFolder.class);
				seen[0] = String.valueOf(folder.getItemCount());
				folder.setSelection(1);
				Combo combo = (Combo) controlOf((Composite) folder.getItem(1).getControl(), Combo.class);
				combo.setText("Klingon");
				choose(dialog, "Add");
				seen[1] = String.valueOf(combo.indexOf("Klingon"));
				folder.setSelection(2);
				((Text) controlOf((Composite) folder.getItem(2).getControl(), Text.class)).setText("hello");
				// The five characters of "hello" put the progress bar at 5.
				seen[2] = String.valueOf(((ProgressBar) controlOf(dialog, ProgressBar.class)).getSelection());
				folder.setSelection(3);
				// A nested loop waits for the fourth page to paint and set the showcase's fill
				// colour.
				runUntil("the colour painted", new Condition() {
					public boolean holds() {
						return showCase.fillColor != null;
					}
				});
				seen[3] = showCase.fillColor.getRGB().toString();
				choose(dialog, "Done");
			}
		});
		launch(main, "Multiple Page Window");
		assertEquals("5", seen[0]);
		assertEquals("18", seen[1]);
		assertEquals("5", seen[2]);
		assertEquals(new RGB(51, 76, 127).toString(), seen[3]);
		assertTrue(listOf(main).isVisible());
	}
}
