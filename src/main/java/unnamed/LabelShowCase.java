/*
 * Builds a scrollable page of labels: a content composite inside a vertically scrolling composite,
 * with its children stacked top to bottom by a FormLayout. The children are text labels with
 * different alignments, image labels, two AnimatedGif labels and a separator. The scroll bar's
 * range comes from the content's computed height. Scroll bar selection events, through
 * ScrollListener, and arrow and page keys on the content both end in updateScroll, which moves the
 * content up by the selection. The close command tears everything down through release, which
 * stops the animations before disposing the widgets and the images.
 */
package unnamed;

import org.eclipse.ercp.swt.mobile.Command;
import ralrelia.ResourceStrings;
import ralrelia.ShowCase;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ScrollBar;

/**
 * LabelShowCase demonstrates the visual appearance of native Labels, ie.
 * -Labels with different alignment -Image labels -Embedded GIF
 * images animation (copy loop)
 *  
 */
public class LabelShowCase extends ShowCase implements KeyListener,
		SelectionListener {

	/** Close command */
	private Command closeCommand;

	/** Animated gif */
	private AnimatedGif animatedGif1;
	private AnimatedGif animatedGif2;

	/**
	 * Composite that wraps the actual Composite that contains all the labels.
	 * This is the actual scrollable composite.
	 */
	private Composite scrollArea;
	
	/** Composite that contains all the labels */
    private Composite content;
    
    /**
     * All five images load the same resource, but each label gets its own instance; release
     * disposes each one, since disposing a label does not dispose the image it shows.
     */
    private Image headingImage1;
    private Image headingImage2;
    private Image headingImage3;
    private Image headingImage4;
    private Image headingImage5;
    
	/**
	 * @see ralrelia.ShowCase#getTitle()
	 */
	public String getTitle() {
		return ResourceStrings.lookup("LabelShowCase.0");
	}

	/**
	 * @see ralrelia.ShowCase#createContents()
	 */
	public void createContents() {
		
		// scrollArea gets no layout and the content is placed by hand, so scrolling works by
		// moving content inside it.
		scrollArea = new Composite(getComposite(), SWT.V_SCROLL);
		scrollArea.setBounds( getComposite().getBounds() );
		
		content = new Composite(scrollArea, SWT.NONE);
		content.setLocation(0,0);
		// The height of 800 is only provisional; computeSize further down replaces it with the
		// height the form layout needs at this width.
		content.setSize(scrollArea.getClientArea().width,800);
		
		FormLayout layout = new FormLayout();
		content.setLayout(layout);
		
		Label l1 = new Label(content, SWT.NONE);
		l1.setText( ResourceStrings.lookup("LabelShowCase.1") );
		FormData fd1 = new FormData();
		// FormAttachment(0, 5) pins an edge 5 pixels in from the content's edge, and (100, -5)
		// pins it 5 pixels short of the right edge; attaching top to a control puts this label 5
		// pixels below it, so each label chains under the previous one.
		fd1.top = new FormAttachment(0, 5);
		fd1.left = new FormAttachment(0, 5);
		fd1.right = new FormAttachment(100, -5);
		l1.setLayoutData(fd1);
		
		Label l2 = new Label(content, SWT.NONE);
		l2.setText( ResourceStrings.lookup("LabelShowCase.2"));
		FormData fd2 = new FormData();
		fd2.top = new FormAttachment(l1, 5);
		fd2.left = new FormAttachment(0, 5);
		// The right edge sits at 50% minus 5, so this label takes only the left half of the width.
		fd2.right = new FormAttachment(50, -5);
		l2.setLayoutData(fd2);

		Label l3 = new Label(content, SWT.WRAP);
		l3.setText( ResourceStrings.lookup("LabelShowCase.3") );
		FormData fd3 = new FormData();
		fd3.top = new FormAttachment(l2, 5);
		fd3.left = new FormAttachment(0, 5);
		fd3.right = new FormAttachment(100, -5);
		l3.setLayoutData(fd3);
		
		headingImage1 = new Image(content.getDisplay(), getClass().getResourceAsStream("/res/lb1heading.png"));
		Label l4 = new Label(content, SWT.BORDER);
		l4.setImage(headingImage1);
		FormData fd4 = new FormData();
		fd4.top = new FormAttachment(l3, 5);
		fd4.left = new FormAttachment(0, 5);
		l4.setLayoutData(fd4);
		
		headingImage2 = new Image(content.getDisplay(), getClass().getResourceAsStream("/res/lb1heading.png"));
		Label l5 = new Label(content, SWT.BORDER);
		l5.setImage(headingImage2);
		FormData fd5 = new FormData();
		fd5.top = new FormAttachment(l4, 5);
		fd5.left = new FormAttachment(0, 5);
		// The right edge is fixed at 15, so this label is limited to 10 pixels wide (x from 5 to
		// 15), unlike l4, which has no right attachment and keeps its preferred width.
		fd5.right = new FormAttachment( 0, 15);
		l5.setLayoutData(fd5);
		
		// AnimatedGif creates its own label in content and sizes it to the first frame; only the
		// layout data is set here.
		animatedGif1 = new AnimatedGif( content, "/res/animatedgif1.gif" );
		FormData iconfd1 = new FormData();
		iconfd1.top = new FormAttachment(l5, 5);
		iconfd1.left = new FormAttachment(0, 5);
		animatedGif1.getLabel().setLayoutData(iconfd1);

		animatedGif2 = new AnimatedGif( content, "/res/animatedgif2.gif" );
		FormData iconfd2 = new FormData();
		iconfd2.top = new FormAttachment( animatedGif1.getLabel(), 5);
		iconfd2.left = new FormAttachment(0, 5);
		animatedGif2.getLabel().setLayoutData(iconfd2);

		Label l6 = new Label(content, SWT.SEPARATOR | SWT.HORIZONTAL);
		FormData fd6 = new FormData();
		fd6.top = new FormAttachment(animatedGif2.getLabel(), 5);
		fd6.left = new FormAttachment(0, 5);
		fd6.right = new FormAttachment(100, -5);
		l6.setSize(-1,-1);
		l6.setLayoutData(fd6);

		Label l7 = new Label(content, SWT.LEFT);
		l7.setText( ResourceStrings.lookup("LabelShowCase.8"));
		FormData fd7 = new FormData();
		fd7.top = new FormAttachment(l6, 5);
		fd7.left = new FormAttachment(0, 5);
		fd7.right = new FormAttachment(100, -5);
		l7.setLayoutData(fd7);
		
		Label l8 = new Label(content, SWT.CENTER);
		l8.setText( ResourceStrings.lookup("LabelShowCase.9"));
		FormData fd8 = new FormData();
		fd8.top = new FormAttachment(l7, 5);
		fd8.left = new FormAttachment(0, 5);
		fd8.right = new FormAttachment(100, -5);
		l8.setLayoutData(fd8);
		
		Label l9 = new Label(content, SWT.RIGHT);
		l9.setText( ResourceStrings.lookup("LabelShowCase.10"));
		FormData fd9 = new FormData();
		fd9.top = new FormAttachment(l8, 5);
		fd9.left = new FormAttachment(0, 5);
		fd9.right = new FormAttachment(100, -5);
		l9.setLayoutData(fd9);
		
		headingImage3 = new Image(content.getDisplay(), getClass().getResourceAsStream("/res/lb1heading.png"));
		Label l10 = new Label(content, SWT.LEFT);
		l10.setText( ResourceStrings.lookup("LabelShowCase.12"));
		l10.setImage(headingImage3);
		FormData fd10 = new FormData();
		fd10.top = new FormAttachment(l9, 5);
		fd10.left = new FormAttachment(0, 5);
		fd10.right = new FormAttachment(100, -5);
		l10.setLayoutData(fd10);

		headingImage4 = new Image(content.getDisplay(), getClass().getResourceAsStream("/res/lb1heading.png"));
		Label l11 = new Label(content, SWT.CENTER);
		l11.setImage(headingImage4);
		FormData fd11 = new FormData();
		fd11.top = new FormAttachment(l10, 5);
		fd11.left = new FormAttachment(0, 5);
		fd11.right = new FormAttachment(100, -5);
		l11.setLayoutData(fd11);
		
		headingImage5 = new Image(content.getDisplay(), getClass().getResourceAsStream("/res/lb1heading.png"));
		Label l12 = new Label(content, SWT.RIGHT);
		l12.setImage(headingImage5);
		FormData fd12 = new FormData();
		fd12.top = new FormAttachment(l11, 5);
		fd12.left = new FormAttachment(0, 5);
		fd12.right = new FormAttachment(100, -5);
		l12.setLayoutData(fd12);

		// The command belongs to the shell rather than to scrollArea, so disposing scrollArea does
		// not remove it and release disposes it on its own.
		closeCommand = new Command(getComposite().getShell(), Command.EXIT, 1);
		closeCommand.setText( ResourceStrings.lookup("LabelShowCase.15") );
		closeCommand.setLongLabel( ResourceStrings.lookup("LabelShowCase.16") );
		closeCommand.addSelectionListener(this);
		
		// The width is fixed to the visible width and the SWT.DEFAULT height lets the form layout
		// report the total stacked height.
		Point contentSize = content.computeSize( scrollArea.getClientArea().width , SWT.DEFAULT);
		content.setSize(contentSize);

		ScrollBar v = scrollArea.getVerticalBar();		
		// With the maximum at the content height and the thumb at the visible height, the
		// selection runs from 0 to the content height minus the visible height; for example,
		// content 800 and view 300 give selections 0 to 500.
		v.setMaximum(content.getSize().y);
		v.setMinimum(0);
		v.setThumb( scrollArea.getClientArea().height );
		v.setPageIncrement( scrollArea.getClientArea().height );
		// Arrow keys step by a tenth of the visible height; a 300-pixel view gives 30-pixel steps.
		v.setIncrement( scrollArea.getClientArea().height/10 );
		
		v.addListener(SWT.Selection, new ScrollListener(this) );
		
		content.addKeyListener(this);
		
		// Each call schedules the first frame switch after the first frame's delay; a single-frame
		// GIF has no frame task, so nothing is scheduled.
		animatedGif1.startAnimation();
		animatedGif2.startAnimation();
		
		// Focus goes to content because that is where the key listener is registered.
		content.setFocus();
	}

	/**
	 * Releases the animations, the widgets and the images of this showcase.
	 */
	private void release() {
		// stopAnimation nulls the frame task, so a timer callback still pending disposes its image
		// instead of scheduling another frame; it also disposes the gif label.
		animatedGif1.stopAnimation();
		animatedGif2.stopAnimation();
		closeCommand.dispose();
        // Disposing scrollArea also disposes content and every label in it.
        scrollArea.dispose();
        closeShowCase();
        headingImage1.dispose();
        headingImage2.dispose();
        headingImage3.dispose();
        headingImage4.dispose();
        headingImage5.dispose();
	}

	/**
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e) {
		// Only the close command has this class as a selection listener.
		if (e.widget == closeCommand) {
			release();
		}
	}

	/**
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
	}

	
    /**
     * @see org.eclipse.swt.events.KeyListener#keyPressed
     */
    public void keyPressed(KeyEvent e) {

        ScrollBar v = scrollArea.getVerticalBar();

        // setSelection keeps the value within the bar's range, so stepping past the top or the
        // bottom stops at that end.
        int iSel = v.getSelection();
        int iInc = v.getIncrement();
        int iPage = v.getPageIncrement();

        if ( e.keyCode == SWT.ARROW_UP ) {
            v.setSelection( iSel - iInc  );
            updateScroll();
        } else if ( e.keyCode == SWT.ARROW_DOWN ) {
            v.setSelection( iSel +iInc );
            updateScroll();
        } else if ( e.keyCode == SWT.PAGE_UP ) {
        	v.setSelection( iSel-iPage );
        	updateScroll();
        } else if ( e.keyCode == SWT.PAGE_DOWN ) {
        	v.setSelection( iSel+iPage );	
            updateScroll();
        }
    }

    /**
     * @see org.eclipse.swt.events.KeyListener#keyReleased
     */
    public void keyReleased( KeyEvent e ) {
    }

    /**
     * Sets the location of the content to the location as indicated by the
     * scrollbar.
     */
    void updateScroll() {
        ScrollBar v = scrollArea.getVerticalBar();
        // A negative y shifts the content up by the selection; a selection of 120 puts the content
        // at y = -120, so content row 120 sits at the top of the view.
        Point newLocation = new Point( 0 , -v.getSelection() );
        content.setLocation( newLocation );
    }
}
