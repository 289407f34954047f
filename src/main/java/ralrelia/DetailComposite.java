package ralrelia;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.widgets.Composite;

/**
 * A wrapper class for the DetailPanel that listens to changes in the size of
 * the parent composite in order to resize itself accordingly
 *
 */
class DetailComposite extends Composite implements ControlListener {
    
    /**
     * Constructor
     * 
     * @param parent
     */
    public DetailComposite(Composite parent) {
        super(parent,SWT.NONE);
        // This listener is registered on the parent, which can outlive this composite; dispose
        // removes it.
        parent.addControlListener(this);
    }

    /**
     * Removes the resize listener from the parent, then disposes this composite.
     */
    public void dispose() {
        if (!isDisposed()) {
            getParent().removeControlListener(this);
        }
        super.dispose();
    }
    
    /**
     * controlMoved from ControlListener
     */
    public void  controlMoved(ControlEvent e) {
        
        /*
         *   Do Nothing
         */
    }
    
    /**
     * @see org.eclipse.swt.events.ControlListener#controlResized(ControlEvent)
     */
    
    public void  controlResized(ControlEvent e) {
        
        // A composite disposed along with its parent, not through dispose(), keeps this listener.
        if(!this.isDisposed()) { //Dispose check
            this.setBounds(getParent().getClientArea());
        }
    }
}
