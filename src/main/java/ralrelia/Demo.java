package ralrelia;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.midlet.MIDlet;

import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTError;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Widget;

import unnamed.BrowserDemoItem;
import unnamed.CaptionedControlShowCase;
import unnamed.CommandShowCase;
import unnamed.CompositeShowCase;
import unnamed.ExtraShowCase;
import unnamed.AdditionalShowCase;
import unnamed.MultiPageDialogShowcase;
import unnamed.MiscShowCase;
import unnamed.TableShowCase;
import unnamed.TreeShowCase;
import unnamed.GraphicsShowCase;
import unnamed.LabelShowCase;
import unnamed.ListBoxShowCase;
import unnamed.MenuShowCase;

public class Demo extends MIDlet {

	private final String rootPath = "c:\\"; 
	private final String appName = "ralreLia";
    private final String fileExtension = "txt";
    private Shell shell;
    public static boolean restricted=false;
    private boolean started;


    
    /* (non-Javadoc)
     * @see javax.microedition.midlet.MIDlet#startApp()
     */
    protected void startApp() {
        
        // MIDlet may be paused and then restarted...
        if (started) {
            // startApp runs again after a pause; returning here keeps a second Display and event
            // loop from being created.
            return;
        }
        started = true;
        // This call blocks until the main shell is disposed, so startApp does not return while the
        // UI is running.
        runEventLoop();
    }
    /**
     * Creates the main shell with the showcase list and runs the event loop
     */
	private void runEventLoop() {
        Display display = new Display();
        shell = new Shell(display, SWT.SHELL_TRIM | SWT.BORDER);
        shell.setText(ResourceStrings.lookup("Demo.3"));       
        Vector showcaseItems = buildMenuItems();
        new DemoListView(shell, showcaseItems);
        shell.open();
        while (!shell.isDisposed())
        {
 	       if (!display.readAndDispatch ()) 	display.sleep ();
        }
        // The Display is disposed only after the main shell is gone and the loop has ended.
        display.dispose();
        notifyDestroyed();
    }
	/**
	 * Builds the list of showcase items, limited to the enabled names if any are given.
	 * @return the selected items, or all items
	 */
	private Vector buildMenuItems() {
		//list of all items.
		Vector allItems = new Vector();
		
		//the current selected items out of all items
		Vector selectedItems = null; 
		
		//the browser item is only added when a Browser can be created on the device
		Shell s = null;
		Widget c = null;
		
		// Browser support is probed by creating one on a throwaway shell. An SWTError skips the
		// addElement, so the browser item is listed only when the constructor succeeds.
		try {
			 s = new Shell(Display.getCurrent(), SWT.NONE);
			 c = new Browser(s, SWT.NONE); 
    		allItems.addElement(new BrowserDemoItem());
    	} catch(SWTError error){
    	} finally { // clean up if junk was laid down for testing
    		// The Browser is disposed before its shell.
    		if (c!=null) c.dispose();
    		if (s!=null) s.dispose();
    	}			

        allItems.addElement(new CaptionedControlShowCase());
        allItems.addElement(new CommandShowCase());
        allItems.addElement(new CompositeShowCase());
        allItems.addElement(new GraphicsShowCase());
        allItems.addElement(new LabelShowCase());
        allItems.addElement(new ListBoxShowCase());
        allItems.addElement(new MenuShowCase());
        allItems.addElement(new ExtraShowCase());
        allItems.addElement(new AdditionalShowCase());        
        allItems.addElement(new MultiPageDialogShowcase());  
        allItems.addElement(new MiscShowCase());
        allItems.addElement(new TableShowCase());
        allItems.addElement(new TreeShowCase()); 

        //optional list of item names to show; null shows all items.
        Vector names = getEnabledNames();
        // A null list applies no filter.
        if (names!=null) {
	        //clean the showcase item names
	        for (int j = 0; j < names.size(); j++) {
				// Names are trimmed and lower-cased on both sides, so matching ignores case and
				// surrounding spaces.
				String name = ((String)names.elementAt(j)).toLowerCase().trim();
				//now cross-reference the showcase names with the demo item names
				boolean found = false;
				// Each name adds at most one item, its first match. Results follow the order of
				// the names list, and a repeated name adds the same item twice.
				for (int i = 0; i < allItems.size() && !found; i++) {
					if (((ShowCase)allItems.elementAt(i)).getName().toLowerCase().trim().equals(name)) {
						found = true;
						if (selectedItems==null) selectedItems = new Vector();
						selectedItems.addElement(allItems.elementAt(i));
					}
				}
			}
		}

		// An empty names list, or one with no matches, leaves this null, so every item is shown.
		if (selectedItems!=null) {
			return selectedItems;
		} else {
			return allItems;
		}
	}

	/**
	 * Reads the names file, rootPath + appName + "." + fileExtension, one name a line.
	 * @return the names, or null when there is no such file
	 */
	private Vector getEnabledNames() {
		File file = new File(rootPath + appName + "." + fileExtension);
		if (!file.isFile()) {
			return null;
		}
		Vector names = new Vector();
		try {
			BufferedReader reader = new BufferedReader(new FileReader(file));
			try {
				for (String line = reader.readLine(); line != null; line = reader.readLine()) {
					names.addElement(line);
				}
			} finally {
				reader.close();
			}
		} catch (IOException e) {
			return null;
		}
		return names;
	}
	
    /* (non-Javadoc)
     * @see javax.microedition.midlet.MIDlet#destroyApp(boolean)
     */
    protected void destroyApp(boolean unconditional) {
        ;
    }

    /* (non-Javadoc)
     * @see javax.microedition.midlet.MIDlet#pauseApp()
     */
    protected void pauseApp() {
        ;
     }
}
