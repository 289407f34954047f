package unnamed;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.MenuItem;

/**
	 * The encapsulating MenuShowCase object is saved in owner.
	 */
class ModeListener implements SelectionListener {
		final MenuShowCase owner;

		ModeListener(MenuShowCase owner) {
			this.owner = owner;
		}

		public void widgetDefaultSelected(SelectionEvent e) {
		}

		/**
		 * The stopped check item halts the animation while it is checked.
		 */
		public void widgetSelected(SelectionEvent e) {
			MenuItem mi = (MenuItem)e.widget;
			if (mi.getText().equals(owner.modeNames[0])) {
				owner.animated = !mi.getSelection();
			}
		}
	}
