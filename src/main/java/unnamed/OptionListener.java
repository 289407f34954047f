package unnamed;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.MenuItem;

/**
	 * The encapsulating MenuShowCase object is saved in owner.
	 */
class OptionListener implements SelectionListener {
		final MenuShowCase owner;

		OptionListener(MenuShowCase owner) {
			this.owner = owner;
		}

		public void widgetDefaultSelected(SelectionEvent e) {
		}

		/**
		 * The speed item that becomes selected sets the timer delay to the value at its index.
		 */
		public void widgetSelected(SelectionEvent e) {
			MenuItem mi = (MenuItem)e.widget;
			if (!mi.getSelection()) {
				return;
			}
			for (int i = 0; i < owner.optionNames.length; i++) {
				if (mi.getText().equals(owner.optionNames[i])) {
					owner.timerDelay = owner.optionValues[i];
				}
			}
		}
	}
