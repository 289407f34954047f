/*
 * Opens its own MobileShell with title, resize, minimise and maximise trim, lists two demo items
 * in a DemoListView, and adds an exit command that disposes the command and the shell and then
 * closes the showcase. createContents must create the shell before createItems runs, because the
 * ShellItem is given the shell field. The constructor stores each new instance in a static field,
 * which getInstance returns.
 */
package unnamed;

import java.util.Vector;

import org.eclipse.ercp.swt.mobile.Command;
import org.eclipse.ercp.swt.mobile.MobileShell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

import ralrelia.DemoListView;
import ralrelia.ResourceStrings;
import ralrelia.ShowCase;

public class CompositeShowCase
    extends ShowCase
    implements SelectionListener {

    /**
     * Each constructor call overwrites this field, so it holds the most recently constructed
     * showcase.
     */
    public static CompositeShowCase instance;

    private MobileShell shell;
    private Command closeCommand;
    private DemoListView panel;

    public CompositeShowCase() {
        instance = this;
    }

    private Vector createItems() {
        Vector items = new Vector();
        items.addElement(new CompositeSimpleLayoutShowCase());
        // Needs the shell already created. createContents creates it before calling createItems.
        items.addElement(new ShellItem(shell));
        return items;
    }

    public String getTitle() {
        return ResourceStrings.lookup("CompositeShowCase.0");
    }

    public Composite getShell() {
        return shell;
    }

    public void createContents() {
        shell = new MobileShell(Display.getCurrent(),
                                SWT.RESIZE | SWT.TITLE | SWT.MIN | SWT.MAX);
        shell.setText(
            ResourceStrings.lookup("CompositeShowCase.1"));

        Vector demos = createItems();

        // The panel is placed on the shell before the close command is added.
        panel = new DemoListView(getShell(), demos);
        setCloseButtonVisible(true);

        getShell().forceFocus();
        shell.open();
    }

    public void widgetSelected(SelectionEvent ev) {
        // This listener is registered only on closeCommand, so any selection here means close.
        // Clearing the field lets setCloseButtonVisible create the command again.
        closeCommand.dispose();
        closeCommand = null;
        shell.dispose();
        closeShowCase();
    }

    public void widgetDefaultSelected(SelectionEvent ev) {
    }

    public void setCloseButtonVisible(boolean show) {
        if (show) {
            // The null check stops repeated calls from adding a second exit command.
            if (closeCommand == null) {
                closeCommand = new Command(getShell(), Command.EXIT, 0);
                closeCommand.setText(ResourceStrings.lookup("CompositeShowCase.2"));
                closeCommand.setLongLabel(ResourceStrings.lookup("CompositeShowCase.3"));
                closeCommand.addSelectionListener(this);
            }
        } else {
            if (closeCommand != null) {
                closeCommand.dispose();
                closeCommand = null;
            }
        }
    }

    public static CompositeShowCase getInstance() {
        return instance;
    }
}
