/*
 * Checks the captioned-control showcase, whose dialog runs inside launch until it is closed: a
 * timer set beforehand reads the dialog's five tab titles and its slider value while it is open,
 * then chooses Done.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Slider;
import org.eclipse.swt.widgets.TabFolder;
import org.junit.Test;

import ralrelia.UiTestCase;

public class CaptionedControlShowCaseTest extends UiTestCase {

	@Test
	public void showsFivePagesAndDoneCloses() {
		final Shell main = openMainWindow(new CaptionedControlShowCase());
		final String[] pages = new String[5];
		final int[] slider = new int[1];
		// Scheduled before launch because launch returns only after the dialog closes; results
		// come back through the final arrays, since the runnable cannot assign the test's locals.
		later(1000, new Runnable() {
			public void run() {
				Shell dialog = shellTitled("CaptionedControl");
				TabFolder folder = (TabFolder) controlOf(dialog, TabFolder.class);
				for (int i = 0; i < pages.length; i++) {
					pages[i] = folder.getItem(i).getText();
				}
				slider[0] = ((Slider) controlOf(dialog, Slider.class)).getSelection();
				choose(dialog, "Done");
			}
		});
		launch(main, "CaptionedControl");
		assertEquals("Core 1", pages[0]);
		assertEquals("Expanded", pages[4]);
		assertEquals(5, slider[0]);
		assertEquals("ralreLia", main.getText());
		assertTrue(listOf(main).isVisible());
	}
}
