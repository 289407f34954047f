/*
 * Sets the owner's foreground color whenever an item in a color menu is selected; default
 * selection does nothing.
 */
package unnamed;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.MenuItem;

/**
	 * The encapsulating MenuShowCase object is saved in owner.
	 */
class PrimaryMenuListener implements SelectionListener {
		final MenuShowCase owner;

		PrimaryMenuListener(MenuShowCase owner) {
			this.owner = owner;
		}

		public void widgetSelected(SelectionEvent e) {
			MenuItem mi = (MenuItem)e.widget;
			// The color code is computed from the item's whole parent menu, not from this item
			// alone.
			owner.foregroundColor = owner.selectedColorCode(mi.getParent());
		}

		public void widgetDefaultSelected(SelectionEvent e) {
		}
	}
