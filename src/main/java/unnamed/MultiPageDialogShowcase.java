package unnamed;

import java.util.Vector;

import ralrelia.FormPanel;
import ralrelia.ResourceStrings;
import ralrelia.ShowCase;
import org.eclipse.ercp.swt.mobile.CaptionedControl;
import org.eclipse.ercp.swt.mobile.Command;
import org.eclipse.ercp.swt.mobile.ConstrainedText;
import org.eclipse.ercp.swt.mobile.DateEditor;
import org.eclipse.ercp.swt.mobile.MultiPageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Slider;
import org.eclipse.swt.widgets.Text;

/**
 * <p>
 * The multi-page dialog showcase class.
 * </p>
 */
public class MultiPageDialogShowcase extends ShowCase
                               implements ModifyListener, PaintListener, SelectionListener, Listener {
    // Dialog with multiple pages.
    MultiPageDialog dialog;

    // A command to close the dialog.
    Command closeCommand;
  
  // A command to show the next page. Used only in Symbian
  Command nextPageCommand;
  
  // the images to show in the fifth page    
    Vector images;
    
    //the image that is currently shown
    Image currentImage;

    // The index of the selected page.
    int pageIndex = 0;

    // First page text and the fill color of the color canvas.
    Text inputText;
    Color fillColor;

    // Caption of the first page text, and the second page.
    CaptionedControl inputCaption;
    CaptionedControl comboCaption;
    Combo comboBox;
    Command addItemCommand;

    // Third page.
    CaptionedControl progressCaption;
    ProgressBar progressBar;
    Text limitedText;
    int textLimit = 50;

    // Fourth page.
    CaptionedControl slider1Caption;
    Slider slider1;    
    CaptionedControl slider2Caption;
    Slider slider2;
    CaptionedControl slider3Caption;
    Slider slider3;
    Canvas colorCanvas;
    
        // The operating system name. If it is Symbian then some workaround code has to be used.
    String osName;
    
        Button nextImageButton;
    Canvas imageCanvas;
        // Whether running on Symbian. If so, a focus filter hides the main shell when some widgets
    // of the dialog get focus, and the main shell is made visible again after the dialog is closed.
    boolean symbian = false;

    /**
     * Return title ID.
     */
    public String getTitle() {
        return ResourceStrings.lookup("MultiPageDialogShowCase.0");
    }

    /**
     * <b>createContents</b>: opens a dialog with five pages.
     * <p>
     * Creates the top level dialog widget and its pages.
     * </p><p>
     * Opens the dialog and disposes the resources when it returns.
     * </p>
     */
    public void createContents() {
        // os.name can be absent, so symbian stays false then. Lowercasing lets the substring
        // checks match any capitalisation.
        osName = System.getProperty( "os.name" );
        if( osName != null ) {
            osName = osName.toLowerCase();
            if( osName.indexOf( "symbian" ) >= 0 || 
                osName.indexOf( "epoc32" ) >= 0 ) {
                symbian = true;
            }
        }
        if( symbian ) {
            // The filter sends every FocusIn on the display to handleEvent. It is removed in
            // disposeAll under the same symbian condition, so add and remove always pair up.
            getComposite().getDisplay().addFilter( SWT.FocusIn, this );
        }
    // Read the images to be shown in the fifth page and put them in a vector.
        images = new Vector();
    // All four images are owned by this vector and disposed in disposeAll. Each one is decoded
    // once, up front, rather than on every page change.
    images.addElement( new Image( getComposite().getDisplay(), 
      this.getClass().getResourceAsStream( "/res/png.png" ) ) );
    images.addElement( new Image( getComposite().getDisplay(), 
      this.getClass().getResourceAsStream( "/res/jpeg.jpg" ) ) );
    images.addElement( new Image( getComposite().getDisplay(), 
      this.getClass().getResourceAsStream( "/res/animatedgif1.gif" ) ) );
    images.addElement( new Image( getComposite().getDisplay(), 
      this.getClass().getResourceAsStream( "/res/smith.png" ) ) );
    
    // currentImage must be set before the image page exists, because paintControl reads its bounds
    // on the first paint.
    currentImage = (Image) images.elementAt( 0 );
        // createDialog must run first, since every page is built with dialog.createPage. The call
        // order fixes the page indices 0 to 4 that nextPageCommand cycles through.
        createDialog();
        createFormPage();
        createComboPage();
        createTextPage();
        createSliderPage();
        createImagePage();

        dialog.setSelection( pageIndex );
        // disposeAll follows directly, so open is relied on to return only once the dialog has
        // been closed.
        dialog.open();

        // Workaround for Symbian. Ensure the demo main shell is visible.
        if( symbian ) {
            // handleEvent may have hidden the main shell while the dialog had focus, so it is
            // shown again here.
            getComposite().getShell().setVisible( true );
        }

        disposeAll();
    }

    /**
     * Creates the top level dialog widget.
     */
    void createDialog() {
        dialog = new MultiPageDialog( getComposite().getShell() );
        dialog.setText( ResourceStrings.lookup("MultiPageDialogShowCase.5") );
        dialog.addSelectionListener( this );
    }
    
    /**
     * Call this only after the control has its final size, for example after pack, and its parent
     * is a Composite. Example: parent 240x320, control 200x40 gives location (20,140). A control
     * larger than its parent gets a negative offset.
     */
    void centerControl( Control control ) {
        Point size = control.getSize();
        Composite parent = control.getParent();
        Point parentSize = parent.getSize();
        control.setLocation( new Point( ( parentSize.x - size.x ) / 2, ( parentSize.y - size.y ) / 2 ) );
    }
    
    /**
     * Create the first page that will contain four widgets: a control with
     * a text editor, an editable text box, a date editor and a numeric editor.
     */
    void createFormPage() {
        Composite composite = dialog.createPage( ResourceStrings.lookup("MultiPageDialogShowCase.6"), null );
        
        
    Rectangle clientArea = composite.getClientArea();
    final FormPanel formPanel = new FormPanel( composite, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL );
    formPanel.setLayout( new FormLayout() );
    
    // In portrait, 50 pixels are left free at the bottom of the page. Example: client area 240x300
    // gives a panel 240x250. In landscape the panel takes the whole area.
    if (clientArea.height > clientArea.width) {
      formPanel.setBounds( clientArea.x, clientArea.y, clientArea.width, clientArea.height - 50 );
    } else {
      formPanel.setBounds( clientArea );
    }
    
    Composite holder = new Composite( formPanel, SWT.NONE );
        RowLayout layout = new RowLayout( 2 );
    holder.setLayout( layout );
    

    inputCaption = new CaptionedControl( holder, SWT.LEFT_TO_RIGHT );
        inputCaption.setText( ResourceStrings.lookup("MultiPageDialogShowCase.7") );
        inputText = new Text( inputCaption, SWT.SINGLE );
        inputText.setText( ResourceStrings.lookup("MultiPageDialogShowCase.8") );
        inputText.setEditable( true );
        
        CaptionedControl simpleText = new CaptionedControl( holder, SWT.LEFT_TO_RIGHT );
        simpleText.setText( ResourceStrings.lookup("MultiPageDialogShowCase.9") );
        Text editableText = new Text( simpleText, SWT.SINGLE );
        editableText.setText( ResourceStrings.lookup("MultiPageDialogShowCase.10") );

        // Second: a date editor. We force its size.
        CaptionedControl datePanel = new CaptionedControl( holder, SWT.LEFT_TO_RIGHT );
        datePanel.setSize( 200, 30 );
        datePanel.setText( ResourceStrings.lookup("MultiPageDialogShowCase.11") );
        new DateEditor( datePanel, SWT.NONE, 33 );

        // And the third: a numeric editor.
    CaptionedControl numbericText = new CaptionedControl( holder, SWT.LEFT_TO_RIGHT );
        numbericText.setText( ResourceStrings.lookup("MultiPageDialogShowCase.12") );
        ConstrainedText editable = new ConstrainedText( numbericText, SWT.NONE, ConstrainedText.NUMERIC );
        editable.setText( "5550123456" );
        if( symbian ) {
            // This command is only created in Symbian; it shows the next page.
            nextPageCommand = new Command( composite.getShell(), Command.GENERAL, 3 );
            nextPageCommand.setText( ResourceStrings.lookup( "MultiPageDialogShowCase.47" ) );
            nextPageCommand.addSelectionListener( this );
        }
 
        // This command is the path that closes the dialog; widgetSelected calls dialog.close for
        // it.
        closeCommand = new Command( composite.getShell(), Command.EXIT, 0 );
        closeCommand.setText( ResourceStrings.lookup("MultiPageDialogShowCase.14") );
        closeCommand.addSelectionListener( this );
                // holder is packed before it becomes the panel's content, so the panel sees its
                // preferred size.
                holder.pack();
        formPanel.setContent( holder);
        formPanel.setAutoResize( true );
        composite.layout(); 
    }

    /**
     * Create the second page that will consist on a combo box.
     */
    void createComboPage() {
        // Create the second page.
        Composite composite = dialog.createPage( ResourceStrings.lookup("MultiPageDialogShowCase.15"), null );

        // Add a caption to the page. This is not strictly needed but it is worth
        // showing since it is very common to use this kind of control to show
        // extra information.
        comboCaption = new CaptionedControl( composite, SWT.LEFT_TO_RIGHT | SWT.BORDER );
        comboCaption.setText( ResourceStrings.lookup("MultiPageDialogShowCase.16"));

        // Create the combo box.
        comboBox = new Combo( comboCaption, SWT.BORDER | SWT.DROP_DOWN );

        comboBox.add( ResourceStrings.lookup("MultiPageDialogShowCase.17") );
        comboBox.add( ResourceStrings.lookup("MultiPageDialogShowCase.18") );
        comboBox.add( ResourceStrings.lookup("MultiPageDialogShowCase.19") );
        comboBox.add( ResourceStrings.lookup("MultiPageDialogShowCase.20") );
        comboBox.add( ResourceStrings.lookup("MultiPageDialogShowCase.21") );
        comboBox.add( ResourceStrings.lookup("MultiPageDialogShowCase.22") );
        comboBox.add( ResourceStrings.lookup("MultiPageDialogShowCase.23") );
        comboBox.add( ResourceStrings.lookup("MultiPageDialogShowCase.24") );
        comboBox.add( ResourceStrings.lookup("MultiPageDialogShowCase.25") );
        comboBox.add( ResourceStrings.lookup("MultiPageDialogShowCase.26") );
        comboBox.add( ResourceStrings.lookup("MultiPageDialogShowCase.27") );
        comboBox.add( ResourceStrings.lookup("MultiPageDialogShowCase.28") );
        comboBox.add( ResourceStrings.lookup("MultiPageDialogShowCase.29") );
        comboBox.add( ResourceStrings.lookup("MultiPageDialogShowCase.30") );
        comboBox.add( ResourceStrings.lookup("MultiPageDialogShowCase.31") );
        comboBox.add( ResourceStrings.lookup("MultiPageDialogShowCase.32") );
        comboBox.add( ResourceStrings.lookup("MultiPageDialogShowCase.33") );
        comboBox.add( ResourceStrings.lookup("MultiPageDialogShowCase.34") );
        // Set the initial selection index to 1.
        comboBox.select( 1 );
      comboCaption.pack();
        // Add a command that adds the typed text as a new item of the combo.
        addItemCommand = new Command( comboBox, Command.GENERAL, 3 );
        addItemCommand.setText( ResourceStrings.lookup("MultiPageDialogShowCase.35") );
        addItemCommand.addSelectionListener( this );
        // Center the comboCaption on the page to make it look nicer.      
        centerControl( comboCaption );
    }
    
    /**
     * Create the third page that will a text editor and a progress bar, both in a caption.
     */
    void createTextPage() {
        // Create the third page.
        Composite composite = dialog.createPage( ResourceStrings.lookup("MultiPageDialogShowCase.36"), null );

        Rectangle clientArea = composite.getBounds();

        // Create the first child of the page, a text box.
        limitedText = new Text( composite, SWT.BORDER | SWT.MULTI );
        // There is a 5 pixel margin on each side. Example: page width 240 gives a text width of
        // 230. The progress caption below uses the same margins.
        limitedText.setBounds( 5, 5, clientArea.width - 10, 75 );

        // Set the text limit and add a modify listener to monitor
        // the amount of text that the user introduces.
        limitedText.setTextLimit( textLimit );
        limitedText.addModifyListener( this );

        // Create a controlbox and a progress bar inside.
        progressCaption = new CaptionedControl( composite, SWT.LEFT_TO_RIGHT );
        progressCaption.setText( ResourceStrings.lookup("MultiPageDialogShowCase.37") );
        progressBar = new ProgressBar( progressCaption, SWT.HORIZONTAL );
        progressBar.setMinimum( 0 );
        progressBar.setMaximum( textLimit );
        progressBar.setSelection( 0 );
        // Override bounds for the controlbox below the text box.
        progressCaption.setBounds( 5, 85, clientArea.width - 10, 50 );
    }

    /**
     * Create the fourth page: it will have three captioned sliders.
     * The sliders set with their values the color of a canvas
     * placed beside them.
     */
    void createSliderPage() {
        // Create the fourth page.
        Composite composite = dialog.createPage( ResourceStrings.lookup("MultiPageDialogShowCase.38"), null );
        GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        composite.setLayout( layout );
    //left
        // The left composite stacks three captioned controls which themselves
        // contain a slider each.
        Composite horizontalComposite = new Composite( composite, SWT.NONE );
        GridData gridData = new GridData();
        gridData.horizontalAlignment = GridData.FILL;
        gridData.grabExcessHorizontalSpace = true;
        horizontalComposite.setLayoutData( gridData );
    //right
        // The  canvas fills available space on the right side.
        Composite secondComposite = new Composite( composite, SWT.NONE );
        FillLayout layout2 = new FillLayout();
        layout2.type = SWT.HORIZONTAL;
        secondComposite.setLayout( layout2 );

            horizontalComposite.setLayout( new RowLayout( SWT.VERTICAL ) );
            
            // The page is laid out before the client area is read; otherwise the left composite
            // would still report width 0.
            composite.layout();
    
            // One RowData is shared by all three captions, so they get the same width. Example:
            // client width 120 gives 115. A height of -1 keeps the preferred height.
            RowData captionData = new RowData(horizontalComposite.getClientArea().width-5,-1);
    
            // First slider.
            slider1Caption = new CaptionedControl( horizontalComposite, SWT.LEFT_TO_RIGHT );
            slider1Caption.setText( ResourceStrings.lookup("MultiPageDialogShowCase.39") );
            slider1 = new Slider( slider1Caption, SWT.HORIZONTAL );
            slider1.setMinimum( 0 );
            // A maximum of 11 with a thumb of 1 lets the selection run from 0 to 10. Shown as a
            // percent, 2 reads "20 %".
            slider1.setMaximum( 11 );
            slider1.setThumb( 1 );
            slider1.setSelection( 2 );
            slider1.addSelectionListener( this );
            slider1Caption.setTrailingText( slider1.getSelection() * 10 + " %" );
            slider1Caption.setLayoutData( captionData );
            // Second slider.
            slider2Caption = new CaptionedControl( horizontalComposite, SWT.LEFT_TO_RIGHT );
            slider2Caption.setText( ResourceStrings.lookup("MultiPageDialogShowCase.41") );
            slider2 = new Slider( slider2Caption, SWT.HORIZONTAL );
            slider2.setMinimum( 0 );
            slider2.setMaximum( 11 );
            slider2.setThumb( 1 );
            slider2.setSelection( 3 );
            slider2.addSelectionListener( this );
            slider2Caption.setTrailingText( slider2.getSelection() * 10 + " %" );
            slider2Caption.setLayoutData( captionData );
           // Third slider.
            slider3Caption = new CaptionedControl( horizontalComposite, SWT.LEFT_TO_RIGHT );
            slider3Caption.setText( ResourceStrings.lookup("MultiPageDialogShowCase.43") );
            slider3 = new Slider( slider3Caption, SWT.HORIZONTAL );
            slider3.setMinimum( 0 );
            slider3.setMaximum( 11 );
            slider3.setThumb( 1 );
            slider3.setSelection( 5 );
            slider3.addSelectionListener( this );
            slider3Caption.setTrailingText( slider3.getSelection() * 10 + " %" );
            slider3Caption.setLayoutData( captionData );

            // NO_BACKGROUND is used because paintControl fills the whole canvas itself. The
            // disabled canvas only displays the colour.
            colorCanvas = new Canvas( secondComposite, SWT.BORDER | SWT.NO_BACKGROUND );
            colorCanvas.setEnabled( false );
            colorCanvas.addPaintListener( this );
            colorCanvas.redraw();
        
            horizontalComposite.layout();
            secondComposite.layout();
            composite.layout(); 
    }
    
    //the 5th is the image shower
    void createImagePage(){
      Composite composite = dialog.createPage( ResourceStrings.lookup("MultiPageDialogShowCase.45"), null );
      // The page has no layout; the button and canvas are placed by hand from this size. Example:
      // page 240x200 puts the 100x50 button at (140,75) and makes the canvas 140x200.
      Point size = composite.getSize();
      imageCanvas = new Canvas( composite, SWT.BORDER );
        imageCanvas.setEnabled( false );
        imageCanvas.addPaintListener( this );
        imageCanvas.redraw();
        nextImageButton = new Button( composite , SWT.NONE );
        nextImageButton.setText( ResourceStrings.lookup("MultiPageDialogShowCase.46") );
        nextImageButton.setSize( 100, 50 );
        nextImageButton.addSelectionListener( this );
        nextImageButton.setLocation( size.x - nextImageButton.getSize().x, ( size.y - nextImageButton.getSize().y ) / 2 );
        
        //resize the canvas to fill the rest of the page
        imageCanvas.setSize( size.x - nextImageButton.getSize().x, size.y );
    }

    /**
     * The dialog is disposed first. Every later release is guarded by isDisposed, so widgets
     * already gone with the dialog are skipped, and each field is set to null.
     */
    private void disposeAll() {
        // Close and dispose the dialog.
        dialog.dispose();
        // fillColor is created during painting, so it exists only if the colour page was painted.
        if( fillColor != null && !fillColor.isDisposed() ) {
            fillColor.dispose();
            fillColor = null;
        }
        
        // currentImage is always one of these images, so the currentImage check below finds it
        // disposed and skips it.
        for(int i=0;i<images.size();i++){
          ((Image)images.elementAt( i )).dispose();
        }
        
        // Dispose the resources explicitly.
        if( closeCommand != null && !closeCommand.isDisposed() ) {
            closeCommand.dispose();
            closeCommand = null;
        }
        if( symbian && nextPageCommand != null && !nextPageCommand.isDisposed() ) {
            nextPageCommand.dispose();
            nextPageCommand = null;
        }
        if( currentImage != null && !currentImage.isDisposed() ) {
            currentImage.dispose();
            currentImage = null;
        }
        if( inputText != null && !inputText.isDisposed() ) {
            inputText.dispose();
            inputText = null;
        }
        // This pairs with the addFilter in createContents and must run under the same symbian flag.
        if( symbian ) {
            getComposite().getDisplay().removeFilter( SWT.FocusIn, this );
        }
        if( inputCaption != null && !inputCaption.isDisposed() ) {
            inputCaption.dispose();
            inputCaption = null;
        }
        if( comboCaption != null && !comboCaption.isDisposed() ) {
            comboCaption.dispose();
            comboCaption = null;
        }
        if( comboBox != null && !comboBox.isDisposed() ) {
            comboBox.dispose();
            comboBox = null;
        }
        if( addItemCommand != null && !addItemCommand.isDisposed() ) {
            addItemCommand.dispose();
            addItemCommand = null;
        }
        if( progressCaption != null && !progressCaption.isDisposed() ) {
            progressCaption.dispose();
            progressCaption = null;
        }
        if( progressBar != null && !progressBar.isDisposed() ) {
            progressBar.dispose();
            progressBar = null;
        }
        if( limitedText != null && !limitedText.isDisposed() ) {
            limitedText.dispose();
            limitedText = null;
        }
        if( slider1Caption != null && !slider1Caption.isDisposed() ) {
            slider1Caption.dispose();
            slider1Caption = null;
        }
        if( slider1 != null && !slider1.isDisposed() ) {
            slider1.dispose();
            slider1 = null;
        }
        if( slider2Caption != null && !slider2Caption.isDisposed() ) {
            slider2Caption.dispose();
            slider2Caption = null;
        }
        if( slider2 != null && !slider2.isDisposed() ) {
            slider2.dispose();
            slider2 = null;
        }
        if( slider3Caption != null && !slider3Caption.isDisposed() ) {
            slider3Caption.dispose();
            slider3Caption = null;
        }
        if( slider3 != null && !slider3.isDisposed() ) {
            slider3.dispose();
            slider3 = null;
        }
        if( colorCanvas != null && !colorCanvas.isDisposed() ) {
            colorCanvas.dispose();
            colorCanvas = null;
        }
        if( nextImageButton != null && !nextImageButton.isDisposed() ) {
            nextImageButton.dispose();
            nextImageButton = null;
        }
        if( imageCanvas != null && !imageCanvas.isDisposed() ) {
            imageCanvas.dispose();
            imageCanvas = null;
        }
        // closeShowCase comes last, after every resource of this showcase has been released.
        closeShowCase();
    }
    
    /**
     * <p>
     * Handles selections on the sliders, the commands and the next image button.
     * When a slider is modified, the trailing text of its caption is updated
     * with the value of the slider and the color canvas is redrawn.
     * </p>
     * @param event is the selection event which activated the listener.
     */
    public void widgetSelected( SelectionEvent event ) {
        if( event.widget == slider1 ) {
            // Update the captionedControl and redraw its background color.
            slider1Caption.setTrailingText( slider1.getSelection() * 10 + " %" );
            colorCanvas.redraw();
        } else if( event.widget == slider2 ) {
            // Update the captionedControl and redraw its background color.
            slider2Caption.setTrailingText( slider2.getSelection() * 10 + " %" );
            colorCanvas.redraw();
        } else if( event.widget == slider3 ) {
            // Update the captionedControl and redraw its background color.
            slider3Caption.setTrailingText( slider3.getSelection() * 10 + " %" );
            colorCanvas.redraw();
        } else if( event.widget == closeCommand ) {
            dialog.close();
        } else if( event.widget == addItemCommand ) {
            // Add the current combo content to the list of items.
            String newItemText = comboBox.getText();
            // Text already in the list is not added again, so pressing the command repeatedly adds
            // it only once.
            if( comboBox.indexOf( newItemText ) == -1 ) {
                comboBox.add( newItemText );
            }
        } else if( event.widget == nextImageButton ) {
            // Show the next image.
            int index = images.indexOf( currentImage );
            index++;
            if( index >= images.size() ) {
                index = 0;
            }
            currentImage = (Image) images.elementAt( index );
      imageCanvas.redraw();
        } else if ( event.widget == nextPageCommand ) {
            // Show the next page, going back to the first one after the last.
            pageIndex++;
            // The index wraps back to the first page after the last. Example: with 5 pages, 4 goes
            // to 0.
            if( pageIndex == dialog.getPageCount() ) {
                pageIndex = 0;
            }
            dialog.setSelection( pageIndex );
        }
    }

    /**
     * Does nothing.
     *
     * @param event is the SelectionEvent to be processed.
     */
    public void widgetDefaultSelected( SelectionEvent event ) {
    }
    

    /**
     * <b>paintControl</b>: redraw the controls.
     * <p>
     * Depending on the widget associated with the event,
     * the redraw action will be different.
     * </p><p>
     * The image canvas draws the current image
     * in the middle of the page, scaled down if it is too large.
     * </p><p>
     * The colorCanvas is filled with the color whose red, green
     * and blue components are taken from the three sliders.
     * </p>
     */
    public void paintControl( PaintEvent event ) {
        if( event.widget == imageCanvas ) {
            // This GC is created for each paint and disposed at the end of the branch.
            GC gc = new GC( imageCanvas );
            // The offset centres an unscaled image. Example: canvas 140x200 and image 100x80 give
            // (20,60). It is negative only for oversized images, which take the scaled branch
            // instead.
            Point midPoint = new Point( (imageCanvas.getSize().x - currentImage.getBounds().width) / 2,  ( imageCanvas.getSize().y - currentImage.getBounds().height ) / 2 );
            //the image is too large. draw it scaled
      if( ( currentImage.getBounds().width > imageCanvas.getSize().x ) || ( currentImage.getBounds().height > imageCanvas.getSize().y ) ) { 
        // The whole image is stretched to the canvas size; its aspect ratio is not kept.
        gc.drawImage( currentImage, 0, 0, currentImage.getBounds().width, currentImage.getBounds().height, 0, 0, imageCanvas.getSize().x, imageCanvas.getSize().y );
      } else { //the image isn't too large. draw it in the middle of the screen
        gc.drawImage( currentImage, midPoint.x, midPoint.y );
      }            
      gc.dispose();
        } else if( event.widget == colorCanvas ) {
            // Selections 0 to 10 map onto colour components 0 to 255, and the cast truncates.
            // Example: 2, 3, 5 give (51,76,127).
            RGB color = new RGB( (int) ( slider1.getSelection() * 25.5 ), (int) ( slider2.getSelection() * 25.5 ), (int) ( slider3.getSelection() * 25.5 ) );
            // The previous colour is disposed before it is replaced, so at most one Color is held,
            // and disposeAll frees the last one.
            if( fillColor != null ) {
                fillColor.dispose();
            }
            fillColor = new Color( colorCanvas.getDisplay(), color );
            event.gc.setForeground( fillColor );
            event.gc.setBackground( fillColor );
            event.gc.fillRectangle( new Rectangle( 0, 0, colorCanvas.getBounds().width, colorCanvas.getBounds().height ) );
        }
    }

    /**
     * <b>modifyText</b>
     * <p>
     * Modify the progress bar value depending on the text introduced.
     * </p><p>
     * It monitors the character count on the character input and 
     * updated the progress bar with this value.
     * </p>
     * @param event the modification event which activated this listener.
     */
    public void modifyText( ModifyEvent event ) {
        if( event.widget == limitedText ) {
            // The character count cannot exceed textLimit, so it stays within the bar's range of 0
            // to textLimit.
            progressBar.setSelection( limitedText.getCharCount() );
        }
    }

    /**
     * handleEvent
     * Hide the main window as needed
     * 
     */
    public void handleEvent( Event event ) {  
        // Workaround for Symbian: hide the main shell when one of these widgets gets focus.
        if( event.widget == inputText || event.widget == comboBox
            || event.widget == limitedText || event.widget == slider1 || event.widget == nextImageButton ) {
            getComposite().getShell().setVisible( false );
        } 
    }
}
