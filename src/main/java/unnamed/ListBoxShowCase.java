package unnamed;

import org.eclipse.ercp.swt.mobile.Command;
import org.eclipse.ercp.swt.mobile.ListBox;
import org.eclipse.ercp.swt.mobile.ListBoxItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import ralrelia.ResourceStrings;
import ralrelia.ShowCase;

/**
 * Shows a ListBox whose layout style is changed by a command; the box is rebuilt from the same
 * item model each time the style changes.
 */
public class ListBoxShowCase extends ShowCase implements SelectionListener {
	// ui element
	Command styleCommand = null;
	Command exitCommand = null;
	ListBox listBox = null;
	ListBoxItem[] items = null;
	Image detailsImage1 = null,
	      headingImage1 = null,
	      detailsImage2 = null,
	      headingImage2 = null,
	      detailsImage3 = null,
	      headingImage3 = null;

	// variabeles to demonstrate styles (ListBox layout styles to cycle through)
	int[] styles = {
		98,
		97,
		113,
		81,
		64,
		0
	};
	
	/**
	 * Index into styles, kept within 0..styles.length-1 by the wrap-around in widgetSelected.
	 */
	int styleIndex = 0;
	
	/**
	 * Returns the showcase title.
	 * 
	 * @return String the showcase title
	 */
	public String getTitle() {
		return ResourceStrings.lookup("ListBoxShowCase.0"); //$NON-NLS-1$
	}

	/**
	 * Creates the contents of the showcase.
	 */
	public void createContents() {
	    
		// Must run before createListBox, which hands the items array to setDataModel; otherwise
		// the list box would get a null model.
		createImages();
		
		// use a FillLayout
		getComposite().setLayout(new FillLayout());

		// create the list box
		createListBox(styles[styleIndex]);

		// layout the listbox
		getComposite().layout();

		// create a command to switch through the styles
		styleCommand = new Command(getComposite(), Command.GENERAL, 3);
		styleCommand.setText(ResourceStrings.lookup("ListBoxShowCase.1")); //$NON-NLS-1$
		styleCommand.addSelectionListener(this);
		
		// create the exit command
		exitCommand = new Command(getComposite(), Command.EXIT, 0);
		exitCommand.setText(ResourceStrings.lookup("ListBoxShowCase.2")); //$NON-NLS-1$
		exitCommand.setLongLabel(ResourceStrings.lookup("ListBoxShowCase.3")); //$NON-NLS-1$
		exitCommand.addSelectionListener(this);

		// give the composite the keyboard focus
		getComposite().setFocus();
	}

	/**
	 * Disposes of all resources associated with the receiver.
	 */
	private void disposeAll() {
		styleCommand.dispose();
		exitCommand.dispose();

		// The commands are disposed first; the images are disposed after closeShowCase.
		closeShowCase();

		detailsImage1.dispose();
		headingImage1.dispose();
		detailsImage2.dispose();
		headingImage2.dispose();
		detailsImage3.dispose();
		headingImage3.dispose();

		// Only the references are dropped here; the images the items point to were disposed above.
		if (items != null) {
			for (int index = 0; index < items.length; index ++) {
				if (items[index] != null) {
					items[index] = null;
				}
			}
		    items = null;
		}
		
		if (listBox != null) { 
			if (!listBox.isDisposed()) {
				listBox.dispose();
			}
			listBox = null;
		}
	}

	/**
	 * Creates all images and items needed for the list box.
	 */
	private void createImages() {
		// Three items, each pairing one details image with one heading image.
		items = new ListBoxItem[3];
		
		// load the images
		detailsImage1 = new Image(getComposite().getDisplay(), getClass().getResourceAsStream("/res/lb1details.png")); //$NON-NLS-1$
		headingImage1 = new Image(getComposite().getDisplay(), getClass().getResourceAsStream("/res/lb1heading.png")); //$NON-NLS-1$
		detailsImage2 = new Image(getComposite().getDisplay(), getClass().getResourceAsStream("/res/lb2details.png")); //$NON-NLS-1$
		headingImage2 = new Image(getComposite().getDisplay(), getClass().getResourceAsStream("/res/lb2heading.png")); //$NON-NLS-1$
		detailsImage3 = new Image(getComposite().getDisplay(), getClass().getResourceAsStream("/res/lb3details.png")); //$NON-NLS-1$
		headingImage3 = new Image(getComposite().getDisplay(), getClass().getResourceAsStream("/res/lb3heading.png")); //$NON-NLS-1$

		// create the items
		items[0] = new ListBoxItem(ResourceStrings.lookup("ListBoxShowCase.10"), detailsImage1, ResourceStrings.lookup("ListBoxShowCase.11"), headingImage1); //$NON-NLS-1$ //$NON-NLS-2$
		items[1] = new ListBoxItem(ResourceStrings.lookup("ListBoxShowCase.12"), detailsImage2, ResourceStrings.lookup("ListBoxShowCase.13"), headingImage2); //$NON-NLS-1$ //$NON-NLS-2$
		items[2] = new ListBoxItem(ResourceStrings.lookup("ListBoxShowCase.14"), detailsImage3, ResourceStrings.lookup("ListBoxShowCase.15"), headingImage3); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Creates the list box widget.
	 * 
	 * @param style layout style of the list box
	 */
	private void createListBox(int style) {
		// Each style change calls this again, so the previous box is disposed first and only one
		// list box stays in the composite.
		if (listBox != null) {
			if (!listBox.isDisposed()) {
				listBox.dispose();
			}
			listBox = null;
		}
		
		listBox = new ListBox(getComposite(), SWT.SINGLE, style);
		// Every recreated box shares the same items array, so changing style never rebuilds the
		// items.
		listBox.setDataModel(items);
		listBox.forceFocus();
	}

	/**
	 * Widget was selected. 
	 * 
	 * @param event the selection event
	 */
	public void widgetSelected(SelectionEvent event) {
		if (event.widget == styleCommand) {
			// change the style and recreate the list box
			styleIndex++;

			// Wraps around: with six styles, the step after index 5 goes back to index 0.
			if (styleIndex == styles.length) {
				styleIndex = 0;
			}

			// create the list box
			createListBox(styles[styleIndex]);

			// and layout
			getComposite().layout();
		} else if (event.widget == exitCommand) {
			// dispose of all stuff
			disposeAll();
		}
	}

	/**
	 * Default selection was chosen <code>Enter</code> key was pressed on the
	 * most widgets.
	 * 
	 * @param event the selection event
	 */
	public void widgetDefaultSelected(SelectionEvent event) {
	}
}
