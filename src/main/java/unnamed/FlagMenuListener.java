package unnamed;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;

/**
	 * The encapsulating MenuShowCase object is saved in owner.
	 */
class FlagMenuListener implements SelectionListener {
		final MenuShowCase owner;

		FlagMenuListener(MenuShowCase owner) {
			this.owner = owner;
		}
		public void widgetDefaultSelected(SelectionEvent event) {
		}
		public void widgetSelected(SelectionEvent event) {
			MenuItem mi = (MenuItem) event.widget;
			String lineName = mi.getText();
			Menu parent = mi.getParent();
			// The current shape is erased before the flag menus below change currentShape.
			owner.eraseShape();
			if (parent != null) {
				Item gparent = parent.getParentItem();
				if (gparent != null) {
					// get top-level menu item
					String levelMenu = gparent.getText();
					// The top-level item picks the shape code, which replaces the whole value, so
					// the low bit must be applied after this.
					if (levelMenu == owner.shapeNames[3])
						owner.currentShape = owner.shapeCodes[3];
					else if (levelMenu == owner.shapeNames[4])
						owner.currentShape = owner.shapeCodes[4];	
				}
				// turn off all in this subtree
				owner.setAllSelected(parent.getParentMenu(), false);
			}
			// set the low bit of the current shape
			if (lineName == owner.lineNames[0]) {
				// Clears bit 0, then ORs in the line choice; for example, 6 becomes 7 with the
				// second line name and stays 6 with the first.
				owner.currentShape &= ~1;
				owner.currentShape |= 0;
			} else if (lineName == owner.lineNames[1]) {
				owner.currentShape &= ~1;
				owner.currentShape |= 1;
			}
			// turn on this menu item
			mi.setSelection(true);
		}
	}
