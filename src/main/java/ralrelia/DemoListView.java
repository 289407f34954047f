package ralrelia;

import java.util.Vector;

import org.eclipse.ercp.swt.mobile.Command;
import org.eclipse.ercp.swt.mobile.ListView;
import org.eclipse.ercp.swt.mobile.MobileDevice;
import org.eclipse.ercp.swt.mobile.MobileShell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;

/**
 * Lists the showcase names. Opening one hides the list under a DetailComposite, and disposing that
 * composite brings the list back.
 */
public class DemoListView implements ControlListener,DisposeListener,
		SelectionListener {
	private ListView listView;
	private Vector items;
	private Composite parentComposite;
	private boolean touchScreen;
	private Composite detailPanel;
	Command  exitCommand,selectCommand;
	ShowCase selectedItem;
	String title;
		
	public DemoListView(Composite parent, Vector items) {
		parent.setLayout(null);
		title = parent.getShell().getText();
		MobileDevice mobile = MobileDevice.getMobileDevice();
		touchScreen = mobile.getScreens()[0].isTouchScreen();
		// The style depends on whether the parent is wider than it is tall.
		int sizeStyle = parent.getSize().x> parent.getSize().y? SWT.H_SCROLL:SWT.V_SCROLL;
		listView = new ListView( parent, SWT.SINGLE|sizeStyle);
		listView.setSize(parent.getSize());
		parent.addControlListener(this);
		parentComposite = parent;
		this.items  = items;
		
        // List index i holds item i; openSelectedItem relies on this to map a selection back to
        // its ShowCase.
        for (int i= 0; i < items.size(); i++) {
            ShowCase item = (ShowCase)items.elementAt(i);
			listView.add(item.getName() , null);
        }
		
		selectCommand  = new Command(listView,2,3);
		selectCommand.setText(ResourceStrings.lookup("MainMenu.0"));
		selectCommand.addSelectionListener(this);
		
		// Only the main window, a plain shell, gets the exit command; the Composite window, a
		// MobileShell, closes with its own Back command.
		if( !Demo.restricted && parent==parent.getShell() && !(parent instanceof MobileShell)) { 
			exitCommand = new Command(listView,Command.EXIT,2);
			exitCommand.setText(ResourceStrings.lookup("MainMenu.1"));
			exitCommand.setLongLabel(ResourceStrings.lookup("MainMenu.2"));		
			exitCommand.addSelectionListener(this);
		}
		
		listView.addSelectionListener(this);
		// The parent keeps the size read above. SWT on GTK 3 shows a window that was never sized
		// at 1x1 first; a list that followed that size leaves the lists made later undrawn.
		parent.setSize(parent.getSize());
	}
	

	private void disposeControls() {
		exitCommand.dispose();
		selectCommand.dispose();
		parentComposite.dispose();
	}

	private void openSelectedItem()
	{
	if(listView.getSelectionCount()>0) {
		detailPanel = new DetailComposite(parentComposite);
		detailPanel.addDisposeListener(this);
		detailPanel.setBounds(parentComposite.getClientArea());
		// This puts the panel above the hidden list among its siblings.
		detailPanel.moveAbove(null);		
		listView.setVisible(false);
		// The list is SWT.SINGLE, so the first index is the only one.
		int i = listView.getSelectionIndices()[0];
        selectedItem = (ShowCase)items.elementAt(i);
		// The shell title is restored from the title saved in the constructor when the panel is
		// disposed.
		parentComposite.getShell().setText(selectedItem.getName());
		selectedItem.show(detailPanel);		

		}
	}


	public void widgetSelected(SelectionEvent e) {
		// on touch screens a plain selection in the list is ignored;
        // the item is opened by the default selection instead 
		if(!touchScreen || e.widget != listView) {
			if( e.widget == selectCommand) {
				openSelectedItem();
			}
			else if (e.widget == exitCommand) { // only created when not restricted
				disposeControls();
			}

		}
	}


	public void widgetDefaultSelected(SelectionEvent e) {
		if( e.widget == listView) {
			openSelectedItem();
		}
	}


	public void widgetDisposed(DisposeEvent e) {
		if(e.widget==detailPanel) {
			// The list is restored only while the parent is still visible.
			if(parentComposite.isVisible()) { 
				listView.setVisible(true);
				parentComposite.getShell().redraw();
				parentComposite.getShell().setText(title);
				listView.forceFocus();
			}
		}
		
	}


	public void controlMoved(ControlEvent e) {
		
		
	}


	public void controlResized(ControlEvent e) {
		// A resize can arrive after the list has been disposed.
		if(!listView.isDisposed())
			listView.setBounds(parentComposite.getClientArea());
		
	}

}
