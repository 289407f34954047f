package unnamed;

import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;

/**
 * @see GraphicsShowCase#createContents()
 */
class GraphicsFocusListener implements FocusListener {

	/**
	 * The GraphicsShowCase instance
	 */
	private final GraphicsShowCase owner;

	/**
	 * Constructor. Stores a reference to currently active GraphicsShowCase
	 * instance. This way FocusListener is able to steer demo progress.
	 * 
	 * @param owner GraphicsShowCase instance.
	 */
	GraphicsFocusListener(GraphicsShowCase owner) {
	    super();
	    this.owner = owner;
    }

	/**
	 * @see org.eclipse.swt.events.FocusListener#focusGained(org.eclipse.swt.events.FocusEvent)
	 */
	public void focusGained(FocusEvent e) {
		
		// only while the graphics canvas is alive.
		if (owner.canvas != null && !owner.canvas.isDisposed()) {
			
			// progress to the next item (graphics)
			owner.demoIndex++;
			
			// tell the application to repaint
			owner.clearPending = true;
			// clearPending is set before the redraw, so the next paint starts on a cleared canvas.
			// If demoIndex has passed 3, that paint releases the showcase.
			owner.canvas.redraw();
			
			// give the focus back to the canvas
			owner.canvas.forceFocus();
		}
	}

	/**
	 * @see org.eclipse.swt.events.FocusListener#focusLost(org.eclipse.swt.events.FocusEvent)
	 */
	public void focusLost(FocusEvent e) {
		// not used
	}
}
