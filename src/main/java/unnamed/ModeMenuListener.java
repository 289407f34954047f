/*
 * Responds to a menu item being chosen by first erasing the owner's current shape, then switching
 * the owner's current shape code according to the item's text.
 */
package unnamed;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.MenuItem;

	/**
	 * The encapsulating MenuShowCase object is saved in owner.
	 */
class ModeMenuListener implements SelectionListener {
		final MenuShowCase owner;

		ModeMenuListener(MenuShowCase owner) {
			this.owner = owner;
		}

		public void widgetDefaultSelected(SelectionEvent e) {
		}


		public void widgetSelected(SelectionEvent e) {
			MenuItem mi = (MenuItem)e.widget;
			String shapeName = mi.getText();
			owner.eraseShape();
			// Texts are matched by identity against the first two shapeNames entries; any other
			// text leaves currentShape unchanged.
			if (shapeName == owner.shapeNames[0])
				owner.currentShape = owner.shapeCodes[0];	
			else if(shapeName == owner.shapeNames[1]) 
				owner.currentShape = owner.shapeCodes[1];
		}
	}
