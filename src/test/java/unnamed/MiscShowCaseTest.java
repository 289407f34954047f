/*
 * Creates, edits and deletes cards in the phone book showcase through its Details form, checking
 * how each card is listed: the last name alone, the first name then the last name after a comma,
 * or a placeholder when both are empty. Back on the form leaves the card unchanged, and Delete
 * acts only when its question is answered Yes.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.Test;

import ralrelia.UiTestCase;

public class MiscShowCaseTest extends UiTestCase {

	/**
	 * Fills the open form's last and first names and chooses Done, or Back.
	 */
	private void fillForm(String lastName, String firstName, boolean done) {
		// The form is found by title among the open shells; of its six text fields, the first two
		// are the last and first name.
		Shell form = shellTitled("Details");
		Vector fields = controlsOf(form, Text.class);
		assertEquals(6, fields.size());
		((Text) fields.elementAt(0)).setText(lastName);
		((Text) fields.elementAt(1)).setText(firstName);
		choose(form, done ? "Done" : "Back");
		assertTrue(form.isDisposed());
	}

	@Test
	public void newEditAndDeleteCards() {
		Shell main = openMainWindow(new MiscShowCase());
		launch(main, "PhoneBook");
		List cards = (List) controlOf(panelOf(main), List.class);
		assertEquals(0, cards.getItemCount());

		choose(main, "New");
		fillForm("Lee", "", true);
		choose(main, "New");
		fillForm("Lee", "Ann", true);
		choose(main, "New");
		fillForm("", "", true);
		assertArrayEquals(new String[] { "Lee", "Ann, Lee", "<unnamed card>" }, cards.getItems());

		cards.setSelection(0);
		choose(main, "Edit");
		fillForm("Leigh", "", true);
		cards.setSelection(1);
		choose(main, "Edit");
		fillForm("Other", "", false);
		assertArrayEquals(new String[] { "Leigh", "Ann, Lee", "<unnamed card>" }, cards.getItems());

		cards.setSelection(2);
		// No keeps all three cards; the answer is scheduled first since Delete waits on the
		// message box.
		answer(false);
		choose(main, "Delete");
		assertEquals(3, cards.getItemCount());
		answer(true);
		choose(main, "Delete");
		assertArrayEquals(new String[] { "Leigh", "Ann, Lee" }, cards.getItems());

		choose(main, "Back");
		assertTrue(listOf(main).isVisible());
	}
}
