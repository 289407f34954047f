/*
 * Launches the full-screen showcase from the main window and opens its full-screen window by
 * command. It posts real key presses and runs the event loop until the showcase records the key
 * and the window closes, and the panel's label then shows the key code. A second window, opened
 * with commands, closes by its Select command, and Back brings the list back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

import ralrelia.UiTestCase;

public class AdditionalShowCaseTest extends UiTestCase {

	@Test
	public void fullScreenShowsKeyCodesAndClosesOnSelect() {
		final AdditionalShowCase showCase = new AdditionalShowCase();
		Shell main = openMainWindow(showCase);
		launch(main, "Full Screen Window");
		Label label = (Label) controlOf(panelOf(main), Label.class);
		assertEquals("Press Select key to go back to normal mode", label.getText());

		choose(main, "Fullscreen");
		final Shell fullScreen = shellTitled("Full Screen Window");
		assertTrue(fullScreen != main && fullScreen.getFullScreen());
		// Gives the new window time to take the keyboard focus before keys are posted, since
		// posted key events go to whichever window has it.
		runFor(500);
		press('a', 'a');
		runUntil("the key shown", new Condition() {
			public boolean holds() {
				return showCase.lastKeyCode == 'a';
			}
		});
		press(SWT.CR, '\r');
		runUntil("the window closed", new Condition() {
			public boolean holds() {
				return fullScreen.isDisposed();
			}
		});
		// 97 is the key code of 'a', the key pressed above.
		assertEquals("Key code: 97", label.getText());

		choose(main, "Fullscreen with Cmd");
		Shell withCommand = shellTitled("Full Screen Window");
		choose(withCommand, "Select");
		assertTrue(withCommand.isDisposed());
		assertEquals("Key code: -1", label.getText());

		choose(main, "Back");
		assertTrue(listOf(main).isVisible());
	}
}
