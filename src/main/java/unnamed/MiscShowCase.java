/*
 * The PhoneBook showcase keeps its cards in a Vector whose order matches the rows of the List, so
 * a row index is also a card index. The form window is rebuilt on each New or Edit and refills its
 * six Text fields from a card or from a blank one. Done copies the fields into the card, closes
 * the form and rebuilds the list. Every command reports to the one widgetSelected, which picks the
 * action by comparing the event's widget with the stored commands.
 */
package unnamed;

import java.util.Vector;

import org.eclipse.ercp.swt.mobile.CaptionedControl;
import org.eclipse.ercp.swt.mobile.Command;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

import ralrelia.ResourceStrings;
import ralrelia.ShowCase;

/**
 * The PhoneBook showcase: a contacts list of PhoneBookEntry cards. New and Edit open a form window
 * whose Done writes the fields into the card; Delete asks first.
 */
public class MiscShowCase extends ShowCase implements SelectionListener {

	/**
	 * The cards, parallel to the rows of the list.
	 */
	Vector cards;

	/**
	 * reloadList refills this list from cards, so row i shows the toString of card i.
	 */
	List cardList;

	Command newCommand, editCommand, deleteCommand, backCommand;

	/*
	 * The form window and its fields; the card it edits is null for a new card.
	 */
	Shell form;

	PhoneBookEntry editedCard;

	/**
	 * These fields are replaced each time openForm runs, and saveForm reads them before it
	 * disposes the form.
	 */
	Text lastNameText, firstNameText, companyText, phoneText, emailText, addressText;

	Command doneCommand, formBackCommand;

	public String getTitle() {
		return ResourceStrings.lookup("PhoneBookShowCase.0");
	}

	public void createContents() {
		// A new Vector on each createContents means the list starts empty every time the showcase
		// is shown.
		cards = new Vector();
		getComposite().setLayout(new GridLayout());
		new Label(getComposite(), SWT.NONE).setText(ResourceStrings.lookup("PhoneBookShowCase.2"));
		cardList = new List(getComposite(), SWT.SINGLE | SWT.BORDER | SWT.V_SCROLL);
		cardList.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		cardList.addSelectionListener(this);

		newCommand = new Command(cardList, Command.GENERAL, 3);
		newCommand.setText(ResourceStrings.lookup("PhoneBookShowCase.16"));
		newCommand.addSelectionListener(this);

		editCommand = new Command(cardList, Command.GENERAL, 2);
		editCommand.setText(ResourceStrings.lookup("PhoneBookShowCase.20"));
		editCommand.addSelectionListener(this);
		// Edit is the list's default command; a default selection on the list also calls
		// editSelected.
		editCommand.setDefaultCommand();

		deleteCommand = new Command(cardList, Command.GENERAL, 1);
		deleteCommand.setText(ResourceStrings.lookup("PhoneBookShowCase.17"));
		deleteCommand.addSelectionListener(this);

		backCommand = new Command(getComposite(), Command.EXIT, 0);
		backCommand.setText(ResourceStrings.lookup("PhoneBookShowCase.18"));
		backCommand.setLongLabel(ResourceStrings.lookup("PhoneBookShowCase.19"));
		backCommand.addSelectionListener(this);

		getComposite().layout();
		cardList.setFocus();
	}

	/**
	 * Opens the form window over the main window for the card, or for a new card when null.
	 */
	private void openForm(PhoneBookEntry card) {
		editedCard = card;
		Shell parent = getComposite().getShell();
		form = new Shell(parent, SWT.APPLICATION_MODAL | SWT.SHELL_TRIM);
		form.setText(ResourceStrings.lookup("PhoneBookShowCase.3"));
		// The form takes the main window's bounds, so it covers it completely.
		form.setBounds(parent.getBounds());
		form.setLayout(new GridLayout());
		// A new card's form starts with the empty fields of a blank card.
		PhoneBookEntry shown = card != null ? card : new PhoneBookEntry("", "", "", "", "", "", "", "");
		lastNameText = addField("PhoneBookShowCase.9", shown.getLastName());
		firstNameText = addField("PhoneBookShowCase.10", shown.getFirstName());
		companyText = addField("PhoneBookShowCase.11", shown.getOrganization());
		phoneText = addField("PhoneBookShowCase.13", shown.getPhone());
		emailText = addField("PhoneBookShowCase.15", shown.getEmail());
		addressText = addField("PhoneBookShowCase.4", shown.getAddress());

		doneCommand = new Command(form, Command.GENERAL, 1);
		doneCommand.setText(ResourceStrings.lookup("PhoneBookShowCase.24"));
		doneCommand.addSelectionListener(this);

		formBackCommand = new Command(form, Command.EXIT, 0);
		formBackCommand.setText(ResourceStrings.lookup("PhoneBookShowCase.22"));
		formBackCommand.setLongLabel(ResourceStrings.lookup("PhoneBookShowCase.23"));
		formBackCommand.addSelectionListener(this);

		form.layout();
		form.open();
	}

	private Text addField(String captionKey, String value) {
		// Each field is a single-line Text inside a CaptionedControl that shows the caption and
		// fills the row's width.
		CaptionedControl caption = new CaptionedControl(form, SWT.LEFT_TO_RIGHT);
		caption.setText(ResourceStrings.lookup(captionKey));
		caption.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		Text text = new Text(caption, SWT.SINGLE | SWT.BORDER);
		text.setText(value);
		return text;
	}

	/**
	 * Writes the form's fields into the card edited, a new card joining the list, then closes the
	 * form.
	 */
	private void saveForm() {
		PhoneBookEntry card = editedCard;
		if (card == null) {
			// A new card is only created and appended here, so leaving a new form with Back adds
			// nothing to the list.
			card = new PhoneBookEntry("", "", "", "", "", "", "", "");
			cards.addElement(card);
		}
		card.setLastName(lastNameText.getText());
		card.setFirstName(firstNameText.getText());
		card.setOrganization(companyText.getText());
		card.setPhone(phoneText.getText());
		card.setEmail(emailText.getText());
		card.setAddress(addressText.getText());
		form.dispose();
		// For a new card, indexOf gives cards.size() - 1, so the added row is selected.
		reloadList(cards.indexOf(card));
	}

	/**
	 * Lists the cards again and selects the given row.
	 */
	private void reloadList(int selection) {
		cardList.removeAll();
		for (int i = 0; i < cards.size(); i++) {
			cardList.add(cards.elementAt(i).toString());
		}
		// A selection of -1, or any index when cards is empty, leaves no row selected.
		if (selection >= 0 && selection < cards.size()) {
			cardList.setSelection(selection);
		}
	}

	private void deleteSelected() {
		int index = cardList.getSelectionIndex();
		// With no row selected, Delete returns without asking.
		if (index < 0) {
			return;
		}
		MessageBox box = new MessageBox(getComposite().getShell(), SWT.ICON_QUESTION | SWT.YES | SWT.NO);
		box.setMessage(ResourceStrings.lookup("PhoneBookShowCase.25"));
		if (box.open() == SWT.YES) {
			cards.removeElementAt(index);
			// Deleting row 2 of 3 leaves 2 cards, and min(2, 1) selects the new last row; deleting
			// the only card gives min(0, -1) = -1, so nothing is selected.
			reloadList(Math.min(index, cards.size() - 1));
		}
	}

	private void editSelected() {
		int index = cardList.getSelectionIndex();
		if (index >= 0) {
			// The cast and index depend on the rows staying parallel to cards.
			openForm((PhoneBookEntry) cards.elementAt(index));
		}
	}

	public void widgetSelected(SelectionEvent e) {
		if (e.widget == newCommand) {
			openForm(null);
		} else if (e.widget == editCommand) {
			editSelected();
		} else if (e.widget == deleteCommand) {
			deleteSelected();
		} else if (e.widget == doneCommand) {
			saveForm();
		} else if (e.widget == formBackCommand) {
			// Back from the form discards the edits, because only saveForm writes the fields into
			// a card.
			form.dispose();
		} else if (e.widget == backCommand) {
			closeShowCase();
		}
	}

	public void widgetDefaultSelected(SelectionEvent e) {
		if (e.widget == cardList) {
			editSelected();
		}
	}
}
