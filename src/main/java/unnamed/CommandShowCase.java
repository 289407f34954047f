package unnamed;

import java.util.Vector;

import org.eclipse.ercp.swt.mobile.Command;
import org.eclipse.ercp.swt.mobile.TaskTip;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Text;

import ralrelia.ResourceStrings;
import ralrelia.ShowCase;

/**
 * Shows the store's keys in a list. The text field previews and live-edits the selected entry's
 * text. Edit opens CommandEntryScreen, delete asks for confirmation, and the three menu items all
 * start the progress display.
 */
public class CommandShowCase
  extends ShowCase
  implements ModifyListener, SelectionListener {


  private List commandList;
  Command exitCommand;
  Command editCommand;
  Command deleteCommand;
  Command sendCommand;
  Command infraredCommand;
  Command bluetoothCommand;
  Command usbCommand;
  Text textField;
  TaskTip progressTip;
  /* For content storage.
   */
  CommandStore store;
 
  
  public String getTitle () {
    return ResourceStrings.lookup("CommandShowCase.0");
    }

  public void createContents() {

    // The same store instance is handed to each CommandEntryScreen, so edits there change these
    // entries.
    store = CommandStore.getInstance();

    // Install the layout
    getComposite().setLayout(new FillLayout());

    // Add an exit command
    exitCommand = new Command(getComposite(), Command.EXIT, 0);
    exitCommand.setText(
        ResourceStrings.lookup("CommandShowCase.1"));
    exitCommand.setLongLabel(
        ResourceStrings.lookup("CommandShowCase.2"));
    exitCommand.addSelectionListener(this);

    // Construct and install our list view
    commandList = new List(getComposite(), SWT.SINGLE | SWT.V_SCROLL);

    commandList.addSelectionListener(this);
    reloadList();
        
    // Create commands to edit or delete a command
    editCommand = new Command(commandList, 2, 3);
    editCommand.setText(
        ResourceStrings.lookup("CommandShowCase.3"));    
    editCommand.addSelectionListener(this);
    // Marks edit as the list's default command, the one chosen by a default action.
    editCommand.setDefaultCommand();

    deleteCommand = new Command(commandList, Command.GENERAL, 2);
    deleteCommand.setText(
        ResourceStrings.lookup("CommandShowCase.4"));
    deleteCommand.addSelectionListener(this);

    // Display a menu.
    // This menu has several progress-report-related menu items.
    sendCommand = new Command(commandList, Command.COMMANDGROUP, 1);
    sendCommand.setText(
        ResourceStrings.lookup("CommandShowCase.5"));

    infraredCommand = new Command(sendCommand, Command.GENERAL, 3);
    infraredCommand.setText(
        ResourceStrings.lookup("CommandShowCase.6"));
    infraredCommand.addSelectionListener(this);

    bluetoothCommand = new Command(sendCommand, Command.GENERAL, 2);
    bluetoothCommand.setText(
        ResourceStrings.lookup("CommandShowCase.7"));
    bluetoothCommand.addSelectionListener(this);

    usbCommand = new Command(sendCommand, Command.GENERAL, 1);
    usbCommand.setText(
        ResourceStrings.lookup("CommandShowCase.8"));
    usbCommand.addSelectionListener(this);

    textField = new Text(getComposite(), SWT.SINGLE);
    // The text is cleared before the modify listener is added, so this clearing writes into no
    // entry.
    textField.setText("");
    textField.computeSize(SWT.DEFAULT, SWT.DEFAULT);
    textField.setSize(150, 20);
    textField.addModifyListener(this);

    // Finally, do a layout
    getComposite().layout();
    commandList.setFocus();

    // Selecting index 0 in an empty list selects nothing, hence the count check.
    commandList.setSelection(0);
    if (commandList.getSelectionCount() > 0) {
      showPreview(commandList.getSelectionIndex());
      }

    }

  //
  // Start the edit screen.
  //
  private void editSelected() {

    if (commandList.getSelectionCount() > 0) {
      String itemToEdit = commandList.getItem(commandList.getSelectionIndex());
      CommandEntry entry = store.find(itemToEdit);

      if (entry != null) {
        new CommandEntryScreen(getComposite().getShell(), this, entry, store);
      }
    }
  }

  public void widgetDefaultSelected(SelectionEvent e) {

    if (e.widget == commandList) {
      editSelected();
    }
  }

  public void widgetSelected(SelectionEvent e) {

    // Exit?
    if (e.widget == exitCommand) {
      closeScreen();
    }

    // Edit?
    else if (e.widget == editCommand) {
      editSelected();
    }

    // Delete?
    else if (e.widget == deleteCommand) {
      // Delete the currently selected command
      if (commandList.getSelectionCount() > 0) {
        String itemToDelete =
          commandList.getItem(commandList.getSelectionIndex());
        MessageBox messageBox
          = new MessageBox(getComposite().getShell(), SWT.ICON_QUESTION | SWT.NO | SWT.YES);
        messageBox.setMessage(
            ResourceStrings.lookup("CommandShowCase.11") + itemToDelete +
            ResourceStrings.lookup("CommandShowCase.12"));
        int response = messageBox.open();
        if (response == SWT.YES) {
                    // The entry is looked up before its row is removed. The selected index is
                    // still the confirmed item because the message box is modal.
                    CommandEntry itemFromStore = store.find(itemToDelete);
                    store.remove(itemFromStore);
          commandList.remove(commandList.getSelectionIndex());

                    if (commandList.getItemCount () > 0) {
                      commandList.setSelection(0);
                      showPreview(0);
                    } else {
                      // This fires modifyText, but the empty list has no selection, so no entry is
                      // written.
                      textField.setText("");
                    }
        }
      }
    }

    // Selecting a new item in the list?
    else if (e.widget == commandList) {
      if (commandList.getSelectionCount() > 0) {
        showPreview(commandList.getSelectionIndex());
      }
    }

    else if (e.widget == bluetoothCommand
        || e.widget == infraredCommand
        || e.widget == usbCommand) {

      // Each selection schedules a fresh ProgressUpdater starting at 0, including while one is
      // already running.
      showProgress();
      }

    }

  //
  // Show the global progress bar and fill it up gradually.
  //
  private void showProgress () {

    // Construct the TaskTip if needed.
    if (progressTip == null) {
      // Created once and reused on later calls, then disposed in closeScreen.
      progressTip = new TaskTip(getComposite().getShell(), SWT.SMOOTH);
      }

    // Show the TaskTip
    progressTip.setText(
        ResourceStrings.lookup("CommandShowCase.14"));
    progressTip.setMinimum(0);
    progressTip.setMaximum(100);
    progressTip.setVisible(true);

    // Schedule a task on the display that
    // fills up the progress bar.
    getComposite().getShell().getDisplay().asyncExec(new ProgressUpdater(this));
    }

  /**
   * Disposing progressTip also stops a running ProgressUpdater through its isDisposed check.
   */
  public void closeScreen() {

    // Dispose of all commands
    exitCommand.dispose();
    editCommand.dispose();
    deleteCommand.dispose();
    sendCommand.dispose();
    infraredCommand.dispose();
    bluetoothCommand.dispose();
    usbCommand.dispose();

    if (progressTip != null) {
      progressTip.dispose();
      }

    closeShowCase();
  }

  //
  // Display the preview for one item
  //
  private void showPreview(int index) {

    // index must be a valid row. Keys without a store entry leave the preview unchanged.
    String key = commandList.getItem(index);
    CommandEntry entry = store.find(key);

    if (entry != null) {
      textField.setText(entry.getText());
    }
  }

  //
  // Reload the entries on the list
  //
  private void reloadList() {

    commandList.removeAll();

    // The list rows follow the order of the store's keys. Each element is cast to String.
    Vector entries = store.getKeys();
    for (int i = 0; i < entries.size(); i++) {
      commandList.add((String) entries.elementAt(i));
    }

  }

  //
  // Reload the list and update the preview of the selected item.
  //
  protected void refresh() {
    // reloadList clears the selection, so the selected row is selected again after it.
    int selected = commandList.getSelectionIndex();
    reloadList();
    commandList.setSelection(selected);
    if (commandList.getSelectionCount() > 0) {
      showPreview(commandList.getSelectionIndex());
    }
  }

  //
  // As the user types in the edit box, continuously
  // update the in-memory record of the edited text.
  //
  public void modifyText(ModifyEvent e) {

    if (e.widget == textField) {
      // Only edits made while a row is selected are written, and only to that row's entry.
      if (commandList.getSelectionIndex() >= 0) {
        String key = commandList.getItem(commandList.getSelectionIndex());
        CommandEntry entry = store.find(key);

        if (entry != null) {
          entry.setText(textField.getText());
        }
      }
    }
  }

}
