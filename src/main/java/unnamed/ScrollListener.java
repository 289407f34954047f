package unnamed;

import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

/**
 * 
 * Scroll listener for the showcase. Tells the showcase
 * to scroll the content of the panel.
 *
 */
class ScrollListener implements Listener {

    /**
     * The showcase whose content is scrolled.
     */
    private final LabelShowCase owner;

    /**
     * 
     * Constructor.
     * 
     * @param owner the showcase whose content is scrolled
     */
    ScrollListener(LabelShowCase owner) {
        // Keeps the showcase so that every bar selection event, whatever its kind, moves the
        // content to the bar's current selection.
        super();
        this.owner = owner;
    }

    /**
     * 
     * A scroll event has occurred and now we move the content.
     * 
     * @see org.eclipse.swt.widgets.Listener#handleEvent(org.eclipse.swt.widgets.Event)
     */
    public void handleEvent(Event event) {
        // send the event to the showcase and let it scroll.
        owner.updateScroll();
        
    }
}
