/*
 * Shows a modal dialog over the parent shell, at the parent's bounds, for editing one CommandEntry
 * through two single-line texts and two read-only combos pre-filled from the entry. The
 * constructor builds and opens the shell, so creating an instance is enough to show it. The OK
 * command copies the four field values back into the entry, saves the store, asks the owner to
 * refresh and disposes the dialog. The "+" and "-" commands step the experience selection by one,
 * and updateButtons re-evaluates their enabled state after each step, each combo selection and
 * each focus gain.
 */
package unnamed;

import org.eclipse.ercp.swt.mobile.CaptionedControl;
import org.eclipse.ercp.swt.mobile.Command;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

import ralrelia.ResourceStrings;

public class CommandEntryScreen
    implements FocusListener, SelectionListener {

  Shell parentShell;
  Shell shell;
  CommandShowCase owner;

  Text lastNameText;
  Text firstNameText;
  Combo positionCombo;
  Combo experienceCombo;
  Command okCommand;
  Command incrementCommand;
  Command decrementCommand;

  /* The command being edited.
   */
  CommandEntry entry;

  /* The content store. 
   */
  CommandStore store;

  
  public CommandEntryScreen
    (Shell parentShell, CommandShowCase owner, CommandEntry entry, 
        CommandStore store) {

    GridLayout layout;
    this.store = store;
    this.parentShell = parentShell;
    this.entry = entry;
    this.owner = owner;
    // APPLICATION_MODAL keeps input away from the application's other shells until this one is
    // disposed, and copying the parent's bounds makes the dialog cover it exactly.
    this.shell = new Shell(parentShell, SWT.APPLICATION_MODAL | SWT.SHELL_TRIM);
    shell.setText(entry.getTitle());
    shell.setBounds(parentShell.getBounds());

    // The layout manager for the form.
    // A simple 1-column layout will suffice.
    layout = new GridLayout();
    layout.numColumns = 1;
    shell.setLayout(layout);
   
    CaptionedControl lastNameBox = new CaptionedControl(shell, SWT.LEFT_TO_RIGHT);
    lastNameBox.setText(
        ResourceStrings.lookup("CommandEntryScreen.0"));
    lastNameText = new Text(lastNameBox, SWT.SINGLE);
    lastNameText.setText(entry.getLastName());
    lastNameText.computeSize(SWT.DEFAULT, SWT.DEFAULT);
    lastNameText.setSize(150, 20);

    CaptionedControl firstNameBox = new CaptionedControl(shell, SWT.LEFT_TO_RIGHT);
    firstNameBox.setText(
        ResourceStrings.lookup("CommandEntryScreen.1"));
    firstNameText = new Text(firstNameBox, SWT.SINGLE);
    firstNameText.setText(entry.getFirstName());
    firstNameText.computeSize(SWT.DEFAULT, SWT.DEFAULT);
    firstNameText.setSize(150, 20);

    CaptionedControl positionBox = new CaptionedControl(shell, SWT.LEFT_TO_RIGHT);
    positionBox.setText(
        ResourceStrings.lookup("CommandEntryScreen.2"));
    positionCombo = new Combo(positionBox, SWT.DROP_DOWN | SWT.READ_ONLY);
    positionCombo.add(
        ResourceStrings.lookup("CommandEntryScreen.3"));
    positionCombo.add(
        ResourceStrings.lookup("CommandEntryScreen.4"));
    positionCombo.add(
        ResourceStrings.lookup("CommandEntryScreen.5"));
    positionCombo.add(
        ResourceStrings.lookup("CommandEntryScreen.6"));
    // On a READ_ONLY combo, setText only takes effect when the text matches one of the items, so
    // an entry value not in the list leaves the combo with no selection.
    positionCombo.setText(entry.getPosition());
    positionCombo.computeSize(SWT.DEFAULT, SWT.DEFAULT);
    positionCombo.setSize(150, 20);

    CaptionedControl experienceBox = new CaptionedControl(shell, SWT.LEFT_TO_RIGHT);
    experienceBox.setText(
        ResourceStrings.lookup("CommandEntryScreen.7"));
    experienceCombo = new Combo(experienceBox, SWT.DROP_DOWN | SWT.READ_ONLY);
    experienceCombo.add(
        ResourceStrings.lookup("CommandEntryScreen.8"));
    experienceCombo.add(
        ResourceStrings.lookup("CommandEntryScreen.9"));
    experienceCombo.add(
        ResourceStrings.lookup("CommandEntryScreen.10"));
    experienceCombo.add(
        ResourceStrings.lookup("CommandEntryScreen.11"));
    experienceCombo.add(
        ResourceStrings.lookup("CommandEntryScreen.12"));
    experienceCombo.add(
        ResourceStrings.lookup("CommandEntryScreen.13"));
    experienceCombo.add(
        ResourceStrings.lookup("CommandEntryScreen.14"));
    experienceCombo.add(
        ResourceStrings.lookup("CommandEntryScreen.15"));
    experienceCombo.add(
        ResourceStrings.lookup("CommandEntryScreen.16"));
    experienceCombo.add(
        ResourceStrings.lookup("CommandEntryScreen.17"));
    experienceCombo.add(
        ResourceStrings.lookup("CommandEntryScreen.18"));
    // If the stored experience matches no item, the selection index stays at -1, and updateButtons
    // then enables both commands, so "+" moves the selection to index 0.
    experienceCombo.setText(entry.getExperience());
    experienceCombo.computeSize(SWT.DEFAULT, SWT.DEFAULT);
    experienceCombo.setSize(150, 20);
    // Both selection and focus events lead to updateButtons, so the command states are correct
    // before the user has changed anything.
    experienceCombo.addSelectionListener(this);
    experienceCombo.addFocusListener(this);

    // Selecting this EXIT command is the only path in widgetSelected that writes back and closes
    // the dialog.
    okCommand = new Command(shell, Command.EXIT, 0);
    okCommand.setText(
        ResourceStrings.lookup("CommandEntryScreen.19"));
    okCommand.addSelectionListener(this);

    // These commands belong to experienceCombo, so they act on the experience only.
    incrementCommand =
      new Command(experienceCombo, Command.GENERAL, 2);
    incrementCommand.setText("+");
    incrementCommand.addSelectionListener(this);

    decrementCommand =
      new Command(experienceCombo, Command.GENERAL, 1);
    decrementCommand.setText("-");
    decrementCommand.addSelectionListener(this);

    // The layout must run before open so the captioned controls are arranged in the single column
    // when the dialog first appears.
    shell.layout();
    shell.open();
    }

  /**
   * One listener serves the OK command, the combo and both step commands, and it tells them apart
   * by comparing the event source.
   */
  public void widgetSelected(SelectionEvent e) {

    if (e.widget == okCommand) {
      // All four values are read before shell.dispose, because a disposed widget can no longer be
      // queried. The save comes before owner.refresh so that the rebuilt list reflects the stored
      // state.
      entry.setFirstName(firstNameText.getText());
      entry.setLastName(lastNameText.getText());
      entry.setPosition(positionCombo.getText());
      entry.setExperience(experienceCombo.getText());
      store.save();
      owner.refresh();
      shell.dispose();
      }

    else if (e.widget == experienceCombo) {
      updateButtons();
      }

    else if (e.widget == incrementCommand) {
      // Reading the current index and adding one moves the selection to the next item. With eleven
      // items, "+" at index 3 selects index 4, and updateButtons then decides whether either end
      // has been reached.
      experienceCombo.select(experienceCombo.getSelectionIndex() + 1);
      updateButtons();
      }

    else if (e.widget == decrementCommand) {
      experienceCombo.select(experienceCombo.getSelectionIndex() - 1);
      updateButtons();
      }

    }

  /**
   * This method is required by SelectionListener and has nothing to do here.
   */
  public void widgetDefaultSelected(SelectionEvent e) {
    }

  /**
   * This sets the command states when the combo is focused, even if no selection event has
   * happened yet.
   */
  public void focusGained(FocusEvent e) {
    if (e.widget == experienceCombo) {
      updateButtons();
      }
    }

  public void focusLost(FocusEvent e) {
    }

  // Enable the +/- commands only where the index can still move.
  void updateButtons() {

    // With the eleven experience items, index 0 disables "-", index 10 disables "+", and any index
    // in between enables both.
    int index = experienceCombo.getSelectionIndex();

    if (index == 0) {
      decrementCommand.setEnabled(false);
      }
    else {
      decrementCommand.setEnabled(true);
      }

    if (index == experienceCombo.getItemCount() - 1) {
      incrementCommand.setEnabled(false);
      }
    else {
      incrementCommand.setEnabled(true);
      }

    }

}
