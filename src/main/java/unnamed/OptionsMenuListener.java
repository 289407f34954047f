/*
 * Turns an option item's checked state into a drawing setting on the owner: when checked, it sets
 * line style or width to 3, or turns xor mode or clear-on-move on; when unchecked, it restores 1
 * or false.
 */
package unnamed;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.MenuItem;

/**
	 * The encapsulating MenuShowCase object is saved in owner.
	 */
class OptionsMenuListener implements SelectionListener {
		final MenuShowCase owner;

		OptionsMenuListener(MenuShowCase owner) {
			this.owner = owner;
		}

		public void widgetDefaultSelected(SelectionEvent e) {
		}

		public void widgetSelected(SelectionEvent e) {
			MenuItem mi = (MenuItem)e.widget;
			String optionName = mi.getText();
			owner.eraseShape();
			// Names compare by identity, so only the same String objects held in lineStyleNames
			// match; any other item only erases the shape.
			if (optionName == owner.lineStyleNames[0]) {
				if (mi.getSelection())
					owner.lineStyle = 3;
				else
					owner.lineStyle = 1;
			} else if (optionName == owner.lineStyleNames[1]) {
				if (mi.getSelection())
					owner.lineWidth = 3;
				else
					owner.lineWidth = 1;
			} else if (optionName == owner.lineStyleNames[2]) {
				if (mi.getSelection()) 
					owner.xorMode = true;
				else
					owner.xorMode = false;
				} else if (optionName == owner.lineStyleNames[3]) {
					// The whole drawing is erased before clear-on-move is switched on.
					if (mi.getSelection()) {
						owner.eraseAll();
						owner.clearOnMove = true;
					}else
						owner.clearOnMove = false;
				} 
			}
		}
