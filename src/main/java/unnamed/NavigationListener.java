/*
 * After each completed location change, enables the owner's back and forward commands only when
 * its browser reports history in that direction; changing does nothing.
 */
package unnamed;

import org.eclipse.swt.browser.LocationEvent;
import org.eclipse.swt.browser.LocationListener;

class NavigationListener implements LocationListener {
	final BrowserDemoItem owner;

	NavigationListener(BrowserDemoItem owner) {
		this.owner = owner;
	}

	public void changing(LocationEvent event) {
	}

	public void changed(LocationEvent event) {
		owner.backCommand.setEnabled(owner.browser.isBackEnabled());
		owner.forwardCommand.setEnabled(owner.browser.isForwardEnabled());
	}
}
