package unnamed;

import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;

/**
 * @see MenuShowCase#createContents()
 */
class ShellFocusListener implements FocusListener {

	/**
	 * The MenuShowCase instance
	 */
	final MenuShowCase owner;

	/**
	 * Constructor.
	 * 
	 * @param owner MenuShowCase instance.
	 */
	ShellFocusListener(MenuShowCase owner) {
		super();
		this.owner = owner;
	}

	/**
	 * Gives the focus back to the showcase's composite, whose focusGained rebuilds the menus.
	 */
	public void focusGained(FocusEvent e) {
		if (owner.getComposite() != null && !owner.getComposite().isDisposed()) {
			owner.getComposite().forceFocus();
		}
	}

	/**
	 * @see org.eclipse.swt.events.FocusListener#focusLost(org.eclipse.swt.events.FocusEvent)
	 */
	public void focusLost(FocusEvent e) {
		// not used
	}
}
