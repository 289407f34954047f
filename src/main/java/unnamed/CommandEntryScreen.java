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

/**
 * Modal form that edits one CommandEntry. The entry is changed only when OK is chosen; then the
 * store is saved, the owner list is refreshed and the form is disposed.
 */
public class CommandEntryScreen
    implements FocusListener, SelectionListener {

  Shell parentShell;
  Shell shell;
  CommandShowCase owner;

  Text nameText;
  Text valueText;
  Combo selectorCombo;
  Combo indexCombo;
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
    // APPLICATION_MODAL blocks input to the other shells until this one is disposed. Copying the
    // parent's bounds makes the form cover the parent exactly.
    this.shell = new Shell(parentShell, SWT.APPLICATION_MODAL | SWT.SHELL_TRIM);
    shell.setText(entry.getTitle());
    shell.setBounds(parentShell.getBounds());

    // The layout manager for the form.
    // A simple 1-column layout will suffice.
    layout = new GridLayout();
    layout.numColumns = 1;
    shell.setLayout(layout);
   
    CaptionedControl nameBox = new CaptionedControl(shell, SWT.LEFT_TO_RIGHT);
    nameBox.setText(
        ResourceStrings.lookup("CommandEntryScreen.0"));
    nameText = new Text(nameBox, SWT.SINGLE);
    nameText.setText(entry.getName());
    nameText.computeSize(SWT.DEFAULT, SWT.DEFAULT);
    nameText.setSize(150, 20);

    CaptionedControl commandBox = new CaptionedControl(shell, SWT.LEFT_TO_RIGHT);
    commandBox.setText(
        ResourceStrings.lookup("CommandEntryScreen.1"));
    valueText = new Text(commandBox, SWT.SINGLE);
    valueText.setText(entry.getValue());
    valueText.computeSize(SWT.DEFAULT, SWT.DEFAULT);
    valueText.setSize(150, 20);

    CaptionedControl selectorBox = new CaptionedControl(shell, SWT.LEFT_TO_RIGHT);
    selectorBox.setText(
        ResourceStrings.lookup("CommandEntryScreen.2"));
    selectorCombo = new Combo(selectorBox, SWT.DROP_DOWN | SWT.READ_ONLY);
    selectorCombo.add(
        ResourceStrings.lookup("CommandEntryScreen.3"));
    selectorCombo.add(
        ResourceStrings.lookup("CommandEntryScreen.4"));
    selectorCombo.add(
        ResourceStrings.lookup("CommandEntryScreen.5"));
    selectorCombo.add(
        ResourceStrings.lookup("CommandEntryScreen.6"));
    selectorCombo.setText(entry.getSelector());
    selectorCombo.computeSize(SWT.DEFAULT, SWT.DEFAULT);
    selectorCombo.setSize(150, 20);

    CaptionedControl indexBox = new CaptionedControl(shell, SWT.LEFT_TO_RIGHT);
    indexBox.setText(
        ResourceStrings.lookup("CommandEntryScreen.7"));
    indexCombo = new Combo(indexBox, SWT.DROP_DOWN | SWT.READ_ONLY);
    indexCombo.add(
        ResourceStrings.lookup("CommandEntryScreen.8"));
    indexCombo.add(
        ResourceStrings.lookup("CommandEntryScreen.9"));
    indexCombo.add(
        ResourceStrings.lookup("CommandEntryScreen.10"));
    indexCombo.add(
        ResourceStrings.lookup("CommandEntryScreen.11"));
    indexCombo.add(
        ResourceStrings.lookup("CommandEntryScreen.12"));
    indexCombo.add(
        ResourceStrings.lookup("CommandEntryScreen.13"));
    indexCombo.add(
        ResourceStrings.lookup("CommandEntryScreen.14"));
    indexCombo.add(
        ResourceStrings.lookup("CommandEntryScreen.15"));
    indexCombo.add(
        ResourceStrings.lookup("CommandEntryScreen.16"));
    indexCombo.add(
        ResourceStrings.lookup("CommandEntryScreen.17"));
    indexCombo.add(
        ResourceStrings.lookup("CommandEntryScreen.18"));
    // updateButtons reads the selection index set here. If the text matches no item, the index
    // stays -1.
    indexCombo.setText(entry.getIndex());
    indexCombo.computeSize(SWT.DEFAULT, SWT.DEFAULT);
    indexCombo.setSize(150, 20);
    // Both listeners refresh the +/- state, on selection and when the combo gains focus.
    indexCombo.addSelectionListener(this);
    indexCombo.addFocusListener(this);

    okCommand = new Command(shell, Command.EXIT, 0);
    okCommand.setText(
        ResourceStrings.lookup("CommandEntryScreen.19"));
    okCommand.addSelectionListener(this);

    // These commands belong to indexCombo, so they act on the index only.
    incrementCommand =
      new Command(indexCombo, Command.GENERAL, 2);
    incrementCommand.setText("+");
    incrementCommand.addSelectionListener(this);

    decrementCommand =
      new Command(indexCombo, Command.GENERAL, 1);
    decrementCommand.setText("-");
    decrementCommand.addSelectionListener(this);

    shell.layout();
    shell.open();
    }

  public void widgetSelected(SelectionEvent e) {

    // All widget values must be read before shell.dispose(). The store is saved before
    // owner.refresh() so the list reloads from saved content.
    if (e.widget == okCommand) {
      entry.setValue(valueText.getText());
      entry.setName(nameText.getText());
      entry.setSelector(selectorCombo.getText());
      entry.setIndex(indexCombo.getText());
      store.save();
      owner.refresh();
      shell.dispose();
      }

    else if (e.widget == indexCombo) {
      updateButtons();
      }

    else if (e.widget == incrementCommand) {
      // Combo.select ignores an out-of-range index, so +1 on the last item leaves the selection
      // unchanged. select() fires no selection event, which is why updateButtons is called by
      // hand.
      indexCombo.select(indexCombo.getSelectionIndex() + 1);
      updateButtons();
      }

    else if (e.widget == decrementCommand) {
      indexCombo.select(indexCombo.getSelectionIndex() - 1);
      updateButtons();
      }

    }

  public void widgetDefaultSelected(SelectionEvent e) {
    }

  public void focusGained(FocusEvent e) {
    if (e.widget == indexCombo) {
      updateButtons();
      }
    }

  public void focusLost(FocusEvent e) {
    }

  // Enable the +/- commands only where the index can still move.
  void updateButtons() {

    int index = indexCombo.getSelectionIndex();

    if (index == 0) {
      decrementCommand.setEnabled(false);
      }
    else {
      decrementCommand.setEnabled(true);
      }

    if (index == indexCombo.getItemCount() - 1) {
      incrementCommand.setEnabled(false);
      }
    else {
      incrementCommand.setEnabled(true);
      }

    }

}
