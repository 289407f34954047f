/*
 * Works through the command showcase's contact list. Selecting a row fills the text field with its
 * preview, and text typed there stays with the row it was typed against. Open edits a row on its
 * own screen, Delete asks first, and Via USB shows a tip whose progress bar fills before it hides.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.Test;

import ralrelia.UiTestCase;

public class CommandShowCaseTest extends UiTestCase {

	/**
	 * Selecting by code sends no event, so the Selection listeners are notified by hand to make
	 * the showcase update its preview.
	 */
	private void select(List list, int index) {
		list.setSelection(index);
		list.notifyListeners(SWT.Selection, null);
	}

	@Test
	public void previewsEditsDeletesAndSends() {
		Shell main = openMainWindow(new CommandShowCase());
		launch(main, "Command");
		List list = (List) controlOf(panelOf(main), List.class);
		final Text field = (Text) controlOf(panelOf(main), Text.class);
		assertArrayEquals(new String[] { "John Smith", "Mary Jones", "Peter Brown", "Anna Taylor" }, list.getItems());
		assertEquals("Reviews the build plans on Monday.", field.getText());

		field.setText("Call back");
		// One and a half row heights down is the middle of the second row; real mouse events make
		// the showcase see a user's click.
		clickAt(list, 10, list.getItemHeight() * 3 / 2);
		runUntil("the clicked row's preview", new Condition() {
			public boolean holds() {
				return field.getText().equals("Closes the books of the quarter.");
			}
		});
		select(list, 0);
		assertEquals("Call back", field.getText());

		choose(main, "Open");
		Shell screen = shellTitled("John Smith");
		((Text) controlOf(screen, Text.class)).setText("Smyth");
		// The second combo holds the experience value; + and then - twice takes it from 3 to 2,
		// which reopening the screen shows.
		Combo experience = (Combo) controlsOf(screen, Combo.class).elementAt(1);
		assertEquals("3", experience.getText());
		choose(screen, "+");
		choose(screen, "-");
		choose(screen, "-");
		choose(screen, "Done");
		assertTrue(screen.isDisposed());
		assertEquals("John Smyth", list.getItem(0));
		field.setText("Met");
		select(list, 0);
		assertEquals("Met", field.getText());
		choose(main, "Open");
		screen = shellTitled("John Smyth");
		assertEquals("2", ((Combo) controlsOf(screen, Combo.class).elementAt(1)).getText());
		choose(screen, "Done");

		select(list, 0);
		// The answer is scheduled before Delete because the message box runs its own loop and
		// Delete returns only once it closes; No keeps all four rows.
		answer(false);
		choose(main, "Delete");
		assertEquals(4, list.getItemCount());
		answer(true);
		choose(main, "Delete");
		assertArrayEquals(new String[] { "Mary Jones", "Peter Brown", "Anna Taylor" }, list.getItems());

		choose(main, "Via USB");
		// The tip is taken as the last shell the display lists.
		Shell[] shells = display.getShells();
		final Shell tip = shells[shells.length - 1];
		final ProgressBar bar = (ProgressBar) controlOf(tip, ProgressBar.class);
		assertTrue(tip.isVisible());
		runUntil("the tip filled and hidden", new Condition() {
			public boolean holds() {
				return !tip.isVisible();
			}
		});
		assertEquals(100, bar.getSelection());

		choose(main, "Back");
		assertTrue(listOf(main).isVisible());
	}
}
