package unnamed;

import org.eclipse.ercp.swt.mobile.Command;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FillLayout;

import ralrelia.ResourceStrings;
import ralrelia.ShowCase;

/**
 * Shows a Browser on the start page shipped in the resources. Back and Forward follow the
 * history; NavigationListener enables them only when that way is possible.
 */
public class BrowserDemoItem extends ShowCase implements SelectionListener {

	/**
	 * The page the browser opens first.
	 */
	static final String startPage = "/res/browser/start.html";

	Browser browser;

	Command backCommand;

	Command forwardCommand;

	Command menuCommand;

	public String getTitle() {
		return ResourceStrings.lookup("BrowserShowCase.0");
	}

	public void createContents() {
		getComposite().setLayout(new FillLayout());
		browser = new Browser(getComposite(), SWT.NONE);
		browser.addLocationListener(new NavigationListener(this));

		backCommand = new Command(browser, Command.GENERAL, 3);
		backCommand.setText(ResourceStrings.lookup("BrowserShowCase.2"));
		backCommand.setLongLabel(ResourceStrings.lookup("BrowserShowCase.3"));
		backCommand.addSelectionListener(this);
		backCommand.setEnabled(false);

		forwardCommand = new Command(browser, Command.GENERAL, 2);
		forwardCommand.setText(ResourceStrings.lookup("BrowserShowCase.4"));
		forwardCommand.setLongLabel(ResourceStrings.lookup("BrowserShowCase.5"));
		forwardCommand.addSelectionListener(this);
		forwardCommand.setEnabled(false);

		menuCommand = new Command(browser, Command.EXIT, 0);
		menuCommand.setText(ResourceStrings.lookup("BrowserShowCase.6"));
		menuCommand.setLongLabel(ResourceStrings.lookup("BrowserShowCase.7"));
		menuCommand.addSelectionListener(this);

		getComposite().layout();
		browser.setUrl(getClass().getResource(startPage).toString());
	}

	public void widgetSelected(SelectionEvent e) {
		if (e.widget == backCommand) {
			browser.back();
		} else if (e.widget == forwardCommand) {
			browser.forward();
		} else if (e.widget == menuCommand) {
			// Disposing the panel disposes the browser and, with it, its commands.
			closeShowCase();
		}
	}

	public void widgetDefaultSelected(SelectionEvent e) {
	}
}
