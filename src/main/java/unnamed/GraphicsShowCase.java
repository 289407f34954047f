package unnamed;

import java.util.Random;

import org.eclipse.ercp.swt.mobile.Command;
import ralrelia.ResourceStrings;
import ralrelia.ShowCase;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Canvas;

/**
 * 
 * This is showcase of the different graphics functions
 * of eSWT:
 * 
 * - images (gif, jpeg, png)
 * - drawing lines, rectangles, gradient fill etc.
 *
 */
public class GraphicsShowCase extends ShowCase implements KeyListener, PaintListener, Runnable, SelectionListener {

	/**
	 * The drawing surface
	 */
	Canvas canvas;
	
	/**
	 * Randomness for the generated shapes
	 */
	Random random;
	
	/**
	 * the index of currently(next) shown demo.
	 */
	int demoIndex;
	
	/**
	 * The number of shapes drawn in the shape demo
	 */
	int frameCount;
	
	/**
	 * Whether or not the screen should be cleared before next drawing.
	 */
	boolean clearPending;

	/**
	 * Limit for generated shapes so that the demo will stop.
	 */
	final int maxFrames = 1000;
	
	/**
	 * reset command. stops the demo
	 */
	Command resetCommand;
	
	/**
	 * next command
	 */
	Command nextCommand;

	/**
	 * Kept in a field so release() can remove the same listener instance from the shell.
	 */
	private FocusListener focusListener = null;

	/**
	 * Color for the current shape being drawn
	 */
	Color strokeColor;
	
	/**
	 * Second color for the gradient fill
	 */
	Color fillColor;
	
	/**
	 * Constructor.
	 */
	public GraphicsShowCase() {
		super();
		random = new Random();
		// frameCount is set to 0 again whenever the gif demo paints and on reset, so each pass
		// through the shape demo gets the full maxFrames budget.
		frameCount = 0;
	}

	/**
	 * @see ralrelia.ShowCase#getTitle()
	 */
	public String getTitle() {
		return ResourceStrings.lookup("GraphicsShowCase.0");
	}

	/**
	 * Initialize the showcase
	 * 
	 * @see ralrelia.ShowCase#createContents()
	 */
	public void createContents() {
		
		// Create the canvas as a drawing surface.
		canvas = new Canvas(getComposite(), SWT.NO_BACKGROUND);
		
		// make the canvas cover the whole available client area.
		canvas.setBounds(getComposite().getClientArea());
		
		// ask to receive paint events
		canvas.addPaintListener(this);

		// key listener.
		canvas.addKeyListener(this);
		
		// set the first demo to be shown
		demoIndex = 0;
		
		// make sure the screen is cleared before the demo
		clearPending = true;
		
		// Selections of this command reach widgetSelected, which tells it apart from resetCommand
		// by identity.
		nextCommand = new Command(canvas, 2, 3);
		nextCommand.setText(ResourceStrings.lookup("GraphicsShowCase.1"));
		nextCommand.addSelectionListener(this);
		// make next command as the default command
		nextCommand.setDefaultCommand();
		
		resetCommand = new Command(canvas, Command.EXIT, 1);
		resetCommand.setText(ResourceStrings.lookup("GraphicsShowCase.2"));
		resetCommand.setLongLabel(ResourceStrings.lookup("GraphicsShowCase.3"));
		resetCommand.addSelectionListener(this);
		
		// set the focus to the canvas
		canvas.setFocus();
		
		// Whenever the shell regains focus while the canvas is alive, this listener advances
		// demoIndex, the same as the next command does.
		focusListener = new GraphicsFocusListener(this);
		
		// focus listener is added at the application shell
		getComposite().getShell().addFocusListener(focusListener);
		
	}
	
	/**
	 * 
	 * @return A random boolean value.
	 */
	private boolean randomBoolean() {
		// nextInt(2) returns 0 or 1 with equal odds.
		if (random.nextInt(2) == 1) return true;
		return false;
	}
	
	/**
	 * 
	 * This method will be called by the framework when the canvas needs to be repainted.
	 * 
	 * @see org.eclipse.swt.events.PaintListener#paintControl(org.eclipse.swt.events.PaintEvent)
	 */
	public void paintControl( final PaintEvent e ) {

		// Set by init, the next command and shell focus gain. It is cleared after one fill, so
		// later shape frames pile up on top of each other.
		if (clearPending) {
			// we need to clear first. fill the graphics context with background color
			e.gc.fillRectangle(canvas.getClientArea());
			clearPending = false;
		}
		
		// gif, jpeg, png, then random shapes.
		switch (demoIndex) {
			// Resetting here lets the shape demo at index 3 start counting again from 0.
			case 0:
				frameCount = 0;
				drawImage(e, "/res/gif.gif");
				break;
			case 1:
				drawImage(e, "/res/jpeg.jpg");
				break;
			case 2:
				drawImage(e, "/res/png.png");
				break;
			case 3:
				// Each paint draws one shape and asks for another redraw, so the canvas repaints
				// itself in a loop until 1000 shapes are drawn. After that, paints draw nothing
				// until the demo advances.
				if (frameCount < maxFrames) {
					drawRandomShape(e);
					canvas.redraw();
					frameCount++;
				}
				break;
			// A demoIndex of 4 or more means the shape demo was passed, so painting releases the
			// showcase once the paint is over: the canvas can't be disposed inside its own paint.
			default:
				// we're done. release the showcase
				canvas.getDisplay().asyncExec(this);
				break;
		}
	}

	/**
	 * @see org.eclipse.swt.events.KeyListener#keyPressed
	 */
	public void keyPressed(KeyEvent e) {
		// not used.
	}

	/**
	 * @see org.eclipse.swt.events.KeyListener#keyReleased
	 */
	public void keyReleased(KeyEvent e) {
		// not used.
	}
	
	/**
	 * 
	 * This method is for showing images. the given image is centered to the canvas
	 * and finally drawn to the canvas.
	 * 
	 * @param e the paintevent
	 * @param imageName image name.
	 */
	private void drawImage(PaintEvent e, String imageName) {

		// create the image
		Image image = new Image(canvas.getDisplay(), getClass().getResourceAsStream(imageName));

		// measure the image
		Rectangle imageSize = image.getBounds();
		
		
		// center the image and fill the rest of the screen with background color.
		Rectangle canvasSize = canvas.getBounds();

		// This is negative when the image is larger than the canvas, and the image then overhangs
		// evenly on both sides. For example, a canvas 240 wide and an image 300 wide give x = -30.
		int imageDrawX = (canvasSize.width - imageSize.width)/2;
		int imageDrawY = (canvasSize.height - imageSize.height)/2;
		
		// This draws through its own GC on the canvas rather than e.gc. The image is also loaded
		// again on every paint of an image demo.
		GC gc = new GC(canvas, SWT.NONE);
		// fill all the screen
		gc.fillRectangle(canvas.getClientArea());
		
		// draw the image
		gc.drawImage(image, imageDrawX, imageDrawY);

		// The GC and the image are native resources. Both are disposed on every paint so no
		// repaint keeps one alive.
		gc.dispose();
		image.dispose();
		
	}
	
	/**
	 * Draw a random drawing primitive.
	 * 
	 * @param e
	 */
	private void drawRandomShape(PaintEvent e) {

		// Random.nextInt throws IllegalArgumentException for a bound of 0 or less, so this needs a
		// client area with nonzero width and height.
		final Rectangle surface = canvas.getClientArea();
		final int sx = random.nextInt(surface.width);
		final int tx = random.nextInt(surface.width);
		final int sy = random.nextInt(surface.height);
		final int ty = random.nextInt(surface.height);
		// dx and dy are signed and range from -(size-1) to size-1, so the shapes below may extend
		// left of or above their start point.
		final int dx = tx - sx;
		final int dy = ty - sy; 
		
		
		// In XOR mode a shape is combined with the pixels under it instead of covering them.
		// Roughly half of the shapes use it.
		e.gc.setXORMode(randomBoolean());
		final boolean fill = randomBoolean();

		
		// color is given to gc either by
		// .setBackground() or .setForeground()
		// which one depends on the style of the shape being drawn.

		// dispose the old color
		if  (strokeColor != null) strokeColor.dispose();

		// create a new random color
		strokeColor = this.randomColor();

		// The previous strokeColor is disposed before a new one is made, so only one stroke color
		// is alive at a time.
		if (fill == false) {
			
			// do not fill the shape, just draw border.
			e.gc.setForeground(strokeColor);

			// random line style.
			e.gc.setLineStyle(random.nextInt(5)+1);
			
			// Seven outline kinds, 0 to 6, each equally likely.
			switch (random.nextInt(7)) {
				case 0 : {
					// line drawing
					e.gc.drawLine(sx, sy, tx, ty);
					break;
				}
				case 1: {
					// rectangle
					e.gc.drawRectangle(sx, sy, dx, dy);
					break;
				}
				case 2 : {
					// oval. notice that dx and dy can be also negative.
					e.gc.drawOval(sx, sy, dx, dy);
					break;
				}
				case 3 : {
					// arc
					int start = random.nextInt();
					// The arc angle ranges from 0 to 360 inclusive, while the start angle is any
					// int.
					int angle = random.nextInt(361);
					e.gc.drawArc(sx, sy, dx, dy, start, angle);
					break;
				}
				case 4 : {
					// polygon
					e.gc.drawPolygon(randomPoints());
					break;
				}
				case 5 : {
					// polyline
					e.gc.drawPolyline(randomPoints());
					break;
				}
				case 6 : {
					// round rectangle
					int maxArcWidth = Math.abs(dx)/2;
					int maxArcHeight = Math.abs(dy)/2;

					// random.nextInt(0) throws, so the 0 case needs to be checked.
					int rx = maxArcWidth != 0 ? random.nextInt(maxArcWidth) : 0;
					int ry = maxArcHeight != 0 ? random.nextInt(maxArcHeight) : 0;
					
					// rx and ry stay below half the extent. For example, dx = -90 gives
					// maxArcWidth 45 and rx in 0..44.
					e.gc.drawRoundRectangle(sx, sy, dx, dy, rx, ry);
					break;
				}
			}

		} else {
			
			// fill the shape. this means not drawing the border.
			// round rectangles and case 5 are followed by a gradient rectangle.
			e.gc.setBackground(strokeColor);

			// Cases 0 to 3 return, so only the round rectangle (4) and case 5 go on to the
			// gradient rectangle below.
			switch (random.nextInt(6)) {
				case 0 : {
					// rectangle. dx and dy can be also negative.
					e.gc.fillRectangle(sx, sy, dx, dy);
					return;
				}
				case 1 : {
					// oval
					e.gc.fillOval(sx, sy, dx, dy);
					return;
				}
				case 2 : {
					// arc
					int start = random.nextInt();
					int angle = random.nextInt(361);
					e.gc.fillArc(sx, sy, dx, dy, start, angle);
					return;
				}
				case 3 : {
					// polygon
					e.gc.fillPolygon(randomPoints());
					return;
				}
				
				case 4 : {
					// round rectangle
					int maxArcWidth = Math.abs(dx)/2;
					int maxArcHeight = Math.abs(dy)/2;

					// random.nextInt(0) throws, so the 0 case needs to be checked.
					int rx = maxArcWidth != 0 ? random.nextInt(maxArcWidth) : 0;
					int ry = maxArcHeight != 0 ? random.nextInt(maxArcHeight) : 0;
					
					e.gc.fillRoundRectangle(sx, sy, dx, dy, rx, ry);
					
					break;
				}
				// Draws nothing of its own; only the gradient rectangle is drawn.
				case 5 : {
					break;
				}
			}

			// dispose old color
			if  (fillColor != null) fillColor.dispose();

			// create a new random color
			fillColor = this.randomColor();
			
			// fillGradientRectangle runs from foreground to background, so fillColor and
			// strokeColor are the two ends of the gradient. The last argument picks vertical or
			// horizontal at random.
			e.gc.setForeground(fillColor);
			
			// gradient rectangle.
			e.gc.fillGradientRectangle(sx, sy, dx, dy, randomBoolean());
		}
	}
	
	/**
	 * Generate an array of points to a temporary array
	 * 
	 * The number of points are from 2 to 101.
	 * Coordinates are limited by the size of canvas.
	 * @return
	 */
	private int[] randomPoints() {
		
		final Rectangle surface = canvas.getClientArea();
		// Gives 2 to 101 points. The array holds x,y pairs, so its length is 4 to 202.
		final int items = random.nextInt(100)+2;
		final int[] array = new int[items*2];
		
		// Even indexes hold x and odd indexes hold y, each kept inside the client area.
		for (int i=0; i<array.length; i+=2) {
			array[i] = random.nextInt(surface.width);
			array[i+1] = random.nextInt(surface.height);
		}
		return array;
	}

	/**
	 * Generate a random color.
	 * 
	 * @return new random RGB color.
	 */
	private Color randomColor() {
		
		// generate the random color components.
		int r = random.nextInt(256);
		int g = random.nextInt(256);
		int b = random.nextInt(256);
		
		// the caller disposes the color when it is replaced or released.
		return new Color(canvas.getDisplay(), r,g,b);	
	}

	/**
	 * Handles the reset and next commands.
	 * 
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e) {
		// release the showcase if reset command selected
		if (e.widget == this.resetCommand) {
			// Puts the shape count back to 0 before the canvas and the showcase are released.
			frameCount = 0;
			release();
		} else if (e.widget == this.nextCommand) {
			// Once demoIndex passes 3, the next paint releases the showcase.
			demoIndex++;
			clearPending = true;
			canvas.redraw();
		}
	}

	/**
	 * Releases the showcase after the paint that found the demo over.
	 */
	public void run() {
		release();
	}

	/**
	 * Releases the colors, the focus listener, the canvas and the showcase.
	 */
	public void release() {

		// release the colors. these colors are only used internally here.
		if  (strokeColor != null) strokeColor.dispose();
		if  (fillColor != null) fillColor.dispose();

		// remove the listener
		if (getComposite() != null && !getComposite().isDisposed())
			getComposite().getShell().removeFocusListener(focusListener);
		
		// release the canvas and the content of it
		canvas.dispose();

		// release the container
		closeShowCase();
	}

	/**
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
		// nothing to do
	}

}
