package unnamed;

import java.util.Hashtable;
import java.util.Vector;

import org.eclipse.ercp.swt.mobile.Command;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.ShellEvent;
import org.eclipse.swt.events.ShellListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import ralrelia.ResourceStrings;
import ralrelia.ShowCase;

/**
 * Draws a moving shape on the composite through a GC. Display.timerExec calls run(), and run()
 * schedules itself again. The menu bar is built when focus is gained and torn down when it is
 * lost.
 */
public class MenuShowCase extends ShowCase implements Runnable, FocusListener, KeyListener, SelectionListener, ShellListener {
	/**
	 * Set when the shell is closed or deactivated, so run() returns without rescheduling. A launch
	 * clears it, and so does activating the shell again while the showcase is shown.
	 */
	boolean closed = false;
	/**
	 * Flag indicating whether menu was created;
	 */
	boolean menuCreated = false;
	/**
	 * Command for submenu testing 
	 */
	Command exitCommand;
	/**
	 * Area of the receiver's client used for drawing.
	 */
	Rectangle bounds;
	/**
	 * Resource for drawing operations.
	 */
	GC gc;

	/**
	 * Shape codes are single bits from 1 << 1 upward, which keeps bit 0 free for fillFlag.
	 * Example: a filled rectangle is 8 | 1 = 9, and 9 & shapeMask gives back 8.
	 */
	final int shapeLine = 1 << 1;
	final int shapeArc = 1 << 2;
	final int shapeRectangle = 1 << 3;
	final int shapeOval = 1 << 4;
	final int shapeMask = shapeLine | shapeArc | shapeRectangle | shapeOval;
	final int fillFlag = 1 << 0;
	final int noShape = 0;
	final int noSelection = -2;

	final int checkStyle = 1 << 0;
	final int radioStyle = 1 << 1;
	final int cascadeStyle = 1 << 2;
	final int pushStyle = 1 << 3;
	final int defaultStyle = 0;

	MenuItem shapesItem;
	MenuItem colorsItem;
	MenuItem lineItem;
	MenuItem modeItem;

	private FocusListener shellFocusListener = null;	

	int backgroundColor;
	int foregroundColor;
	int lineStyle;
	int lineWidth;
	boolean xorMode;
	boolean clearOnMove;

	Point center;

	Point velocity;
	final int maxWidth = 200, maxHeight = 100;
	final int stepSize = 10;

	boolean animated;
	int timerDelay;

	int currentShape;
	Vector images;

	String[] shapeNames = {
		ResourceStrings.lookup("MenuShowCase.0"), //$NON-NLS-1$
		ResourceStrings.lookup("MenuShowCase.1"), //$NON-NLS-1$
		ResourceStrings.lookup("MenuShowCase.2"), //$NON-NLS-1$
		ResourceStrings.lookup("MenuShowCase.3"), //$NON-NLS-1$ 
		ResourceStrings.lookup("MenuShowCase.4") //$NON-NLS-1$
	};
	
	/**
	 * Parallel to shapeNames by index. The separator gets no text or listener, and indices 3 and 4
	 * are cascades that receive a lineNames submenu in createShapesMenu.
	 */
	int[] shapeStyles = {
		SWT.PUSH, SWT.PUSH, SWT.SEPARATOR, SWT.CASCADE, SWT.CASCADE
	};
	
	int[] shapeCodes = {
		shapeLine, shapeArc, shapeRectangle, shapeRectangle, shapeOval
	};
	
	String[] lineNames = {
		ResourceStrings.lookup("MenuShowCase.5"), //$NON-NLS-1$
		ResourceStrings.lookup("MenuShowCase.6")  //$NON-NLS-1$
	};
	
	int[] lineStyles = {
		SWT.PUSH, SWT.PUSH
	};
	 
	String[] colorNames = {
		ResourceStrings.lookup("MenuShowCase.7"), //$NON-NLS-1$
		ResourceStrings.lookup("MenuShowCase.8"), //$NON-NLS-1$
		ResourceStrings.lookup("MenuShowCase.9"), //$NON-NLS-1$
		ResourceStrings.lookup("MenuShowCase.10"), //$NON-NLS-1$
		ResourceStrings.lookup("MenuShowCase.11"), //$NON-NLS-1$
		ResourceStrings.lookup("MenuShowCase.12"), //$NON-NLS-1$
		ResourceStrings.lookup("MenuShowCase.13"), //$NON-NLS-1$
		ResourceStrings.lookup("MenuShowCase.14"), //$NON-NLS-1$
		ResourceStrings.lookup("MenuShowCase.15"), //$NON-NLS-1$
		ResourceStrings.lookup("MenuShowCase.16"), //$NON-NLS-1$
		ResourceStrings.lookup("MenuShowCase.17"), //$NON-NLS-1$
		ResourceStrings.lookup("MenuShowCase.18"), //$NON-NLS-1$
		ResourceStrings.lookup("MenuShowCase.19"), //$NON-NLS-1$
		ResourceStrings.lookup("MenuShowCase.20"), //$NON-NLS-1$
		ResourceStrings.lookup("MenuShowCase.21"), //$NON-NLS-1$
		ResourceStrings.lookup("MenuShowCase.22")  //$NON-NLS-1$
	};
	
	/**
	 * Parallel to colorNames: sixteen entries, matched by index.
	 */
	int[] colorCodes = {
		SWT.COLOR_BLACK,      SWT.COLOR_BLUE,         SWT.COLOR_DARK_BLUE,  SWT.COLOR_CYAN,
		SWT.COLOR_DARK_CYAN,  SWT.COLOR_GRAY,         SWT.COLOR_DARK_GRAY,  SWT.COLOR_GREEN,
		SWT.COLOR_DARK_GREEN, SWT.COLOR_MAGENTA,      SWT.COLOR_DARK_MAGENTA, SWT.COLOR_RED,
		SWT.COLOR_DARK_RED,   SWT.COLOR_YELLOW,       SWT.COLOR_DARK_YELLOW, SWT.COLOR_WHITE
	};

	String[] colorMenuNames = {
		ResourceStrings.lookup("MenuShowCase.23"), //$NON-NLS-1$
		ResourceStrings.lookup("MenuShowCase.24")  //$NON-NLS-1$
	};
	
	int[] colorMenuStyles = {
		SWT.CASCADE, SWT.CASCADE
	};

	String[] lineStyleNames = {
		ResourceStrings.lookup("MenuShowCase.25"), //$NON-NLS-1$
		ResourceStrings.lookup("MenuShowCase.26"), //$NON-NLS-1$
		ResourceStrings.lookup("MenuShowCase.27"), //$NON-NLS-1$
		ResourceStrings.lookup("MenuShowCase.28")  //$NON-NLS-1$
	};
	
	int[] lineStyleStyles = {
		SWT.CHECK, SWT.CHECK, SWT.CHECK, SWT.CHECK
	};

	String[] modeNames = {
		ResourceStrings.lookup("MenuShowCase.29"), //$NON-NLS-1$
		ResourceStrings.lookup("MenuShowCase.30")  //$NON-NLS-1$
	};
	
	int[] modeStyles = {
		SWT.CHECK, SWT.CASCADE
	};

	String[] optionNames = {
		ResourceStrings.lookup("MenuShowCase.31"), //$NON-NLS-1$
		ResourceStrings.lookup("MenuShowCase.32"), //$NON-NLS-1$
		ResourceStrings.lookup("MenuShowCase.33")  //$NON-NLS-1$
	};
	
	int[] optionStyles = {	
		SWT.RADIO, SWT.RADIO, SWT.RADIO
	};
	
	
	int[] optionValues = { 
		maxWidth, maxHeight, stepSize
	};

	private SelectionListener shapeListener = new ModeMenuListener(this);
	private SelectionListener lineListener = new FlagMenuListener(this);
	private SelectionListener foregroundListener = new PrimaryMenuListener(this);
	private SelectionListener backgroundListener = new SecondaryMenuListener(this);
	private SelectionListener lineStyleListener = new OptionsMenuListener(this);
	private SelectionListener modeListener = new ModeListener(this);
	private SelectionListener optionListener = new OptionListener(this);

	
	/**
	 * Returns the showcase title.
	 * 
	 * @return String
	 */
	public String getTitle() {
		return ResourceStrings.lookup("MenuShowCase.34"); //$NON-NLS-1$
	}

	/**
	 * Called when the composite gains focus. Creates the menus and
	 * sets the menu bar of the shell, unless they were already created.
	 */
	public void focusGained(FocusEvent e) {
		// Don't recreate the menu once it has been set
		if (this.menuCreated) {
			return;
		}
		
		// Reuses the shell's existing menu bar if it has one and only creates a new bar when none
		// is set.
		Menu menuBar = this.getComposite().getShell().getMenuBar();

		if (menuBar == null) {
			menuBar = new Menu(this.getComposite().getShell(), SWT.BAR);
		}

		// The call order fixes the order of the cascade items in the bar. These calls also set the
		// drawing defaults that applyGcSettings and timerExec later read.
		createShapesMenu(menuBar);
		createColorMenu(menuBar);
		createLineStyleMenu(menuBar);
		createModeMenu(menuBar);

		this.getComposite().getShell().setMenuBar(menuBar);

		// focusLost disposes the exit command, so it is rebuilt here. On the first call from
		// createContents the command already exists and this is skipped.
		if (exitCommand == null) {
			exitCommand = new Command(getComposite(), Command.EXIT, 5);
			exitCommand.setText(ResourceStrings.lookup("MenuShowCase.35")); //$NON-NLS-1$
			exitCommand.setLongLabel(ResourceStrings.lookup("MenuShowCase.36")); //$NON-NLS-1$
			exitCommand.addSelectionListener(this);
		}
		menuCreated = true;
	}

	/**
	 * Called when the composite loses focus.
	 * Disposes the menu items and the exit command and resets them to null,
	 * so that they are created again when focus is gained.
	 */
	public void focusLost(FocusEvent e) {

		// Nothing to undo if the menus were never built. The references are nulled so that the
		// next focusGained rebuilds everything.
		if (!menuCreated) {
			return;
		}

		if (shapesItem != null) {
			if (!shapesItem.isDisposed()) {
				shapesItem.dispose();
			}
			shapesItem = null;
		}

		if (colorsItem != null) {
			if (!colorsItem.isDisposed()) {
				colorsItem.dispose();
			}
			colorsItem = null;
		}

		if (lineItem != null) {
			if (!lineItem.isDisposed()) {
				lineItem.dispose();
			}
			lineItem = null;
		}

		if (modeItem != null) {
			if (!modeItem.isDisposed()) {
				modeItem.dispose();
			}
			modeItem = null;
		}

		if (exitCommand != null) {
			if (!exitCommand.isDisposed()) {
				exitCommand.dispose();
			}
			exitCommand = null;
		}
		menuCreated = false;
	}

	/**
	 * Create the contents of the showcase.
	 */
	public void createContents() {
		this.closed = false;
		this.getComposite().getShell().addShellListener(this);
		this.images = new Vector();
		this.exitCommand = new Command(getComposite(), Command.EXIT, 1);
		exitCommand.setText(ResourceStrings.lookup("MenuShowCase.35")); //$NON-NLS-1$
		exitCommand.setLongLabel(ResourceStrings.lookup("MenuShowCase.36")); //$NON-NLS-1$
		exitCommand.addSelectionListener(this);
		/* induce creation of the Menu */
		this.focusGained(null);
		// Must precede applyGcSettings, which dereferences gc.
		this.initGc();
		// Listeners go on the composite and all its descendants, so ESC reaches keyPressed
		// whichever control has focus.
		this.addKeyListenerRecursively(getComposite(), this);
		this.applyGcSettings();
		this.getComposite().addFocusListener(this);
		this.getComposite().forceFocus();
		// Starts the animation loop; run() keeps it going by scheduling itself again.
		this.getComposite().getDisplay().timerExec(timerDelay, this);
		shellFocusListener = new ShellFocusListener(this);
		super.getComposite().getShell().addFocusListener(shellFocusListener);
	}

	/** 
	 * Create a sub-menu representing the shape choices
	 */
	private void createShapesMenu(Menu menu) {
		this.shapesItem = new MenuItem(menu, SWT.CASCADE);
		this.shapesItem.setText(ResourceStrings.lookup("MenuShowCase.37")); //$NON-NLS-1$

		// The returned table is keyed by item text, so the lookups below depend on the shape names
		// being distinct.
		Hashtable map = this.createSubMenu(
				shapesItem,
				shapeNames,
				shapeStyles,
				shapeListener);
		// Entries 3 and 4 are cascades that each get a lineNames submenu. Only the first submenu's
		// table is kept, for the initial check mark.
		MenuItem lines =
			(MenuItem) map.get(shapeNames[3]);
		Hashtable flags = this.createSubMenu(lines, lineNames, lineStyles, lineListener);
		lines = (MenuItem) map.get(shapeNames[4]);
		this.createSubMenu(lines, lineNames, lineStyles, lineListener);

		// Kept in the images vector so that disposeResources can dispose them. setImage below
		// reads elements 0..3.
		images.addElement(
			new Image(
				getComposite().getDisplay(),
				getClass().getResourceAsStream("/res/iconLine.gif"))); //$NON-NLS-1$
		images.addElement(
			new Image(
				getComposite().getDisplay(),
				getClass().getResourceAsStream("/res/iconArc.gif"))); //$NON-NLS-1$
		images.addElement(
			new Image(
				getComposite().getDisplay(),
				getClass().getResourceAsStream("/res/iconRectangle.gif")));
		images.addElement(
			new Image(
				getComposite().getDisplay(),
				getClass().getResourceAsStream("/res/iconOval.gif")));
		
		((MenuItem) map.get(shapeNames[0])).setImage((Image) images.elementAt(0));
		((MenuItem) map.get(shapeNames[1])).setImage((Image) images.elementAt(1));
		((MenuItem) map.get(shapeNames[3])).setImage((Image) images.elementAt(2));
		((MenuItem) map.get(shapeNames[4])).setImage((Image) images.elementAt(3));
		
		((MenuItem) flags.get(lineNames[0])).setSelection(true);

		// Starts as a filled rectangle: shapeCodes[3] | fillFlag = 8 | 1 = 9.
		this.currentShape = shapeCodes[3];
		this.currentShape |= fillFlag;
	}

	/**
	 * Disposes the drawing resources, the menu items and the images.
	 */
	private void disposeResources() {
		// Clearing gc turns run() into a no-op that no longer reschedules, which ends the timer
		// loop.
		gc.dispose();
		gc = null;
		menuCreated = false;

		if (shapesItem != null && !shapesItem.isDisposed()) {
			shapesItem.dispose();
		}

		if (colorsItem != null && !colorsItem.isDisposed()) {
			colorsItem.dispose();
		}

		if (lineItem != null && !lineItem.isDisposed()) {
			lineItem.dispose();
		}

		if (modeItem != null && !modeItem.isDisposed()) {
			modeItem.dispose();
		}

		// The shell listeners are only removed while the composite is still alive.
		if (getComposite() != null) {
			if (!getComposite().isDisposed()) {
				getComposite().getShell().removeFocusListener(shellFocusListener);
				getComposite().getShell().removeShellListener(this);
			}
		}
		
		closeShowCase();

		for (int index = 0; index < images.size(); index++) {
			((Image) images.elementAt(index)).dispose();
		}
		images = null;
	}

	// *********************************************
	// *********************************************
	// PRIMARY and SECONDARY methods
	// *********************************************
	// *********************************************
	/**
	 * Creates the sub menu for the background color
	 */
	private void createBackgroundMenu(MenuItem item) {
		// All color entries are radio items, so only one color per submenu is selected at a time.
		int[] colorStyles = new int[colorNames.length];
		
		for (int i = 0; i < colorStyles.length; i++) {
			colorStyles[i] = SWT.RADIO;
		}
		
		Hashtable map = this.createSubMenu(item, colorNames, colorStyles, backgroundListener);
		// Entry 4 is preselected. The stored value is the SWT color code, which applyGcSettings
		// passes to getSystemColor.
		MenuItem thisItem = (MenuItem) map.get(colorNames[4]);
		thisItem.setSelection(true);
		this.backgroundColor = colorCodes[4];
	}

	/**
	 * Creates the sub menu for the foreground color
	 */
	private void createForegroundMenu(MenuItem item) {
		int[] colorStyles = new int[colorNames.length];
		
		for (int i = 0; i < colorStyles.length; i++) {
			colorStyles[i] = SWT.RADIO;
		}

		Hashtable map = this.createSubMenu(item, colorNames, colorStyles, foregroundListener);
		MenuItem thisItem = (MenuItem) map.get(colorNames[1]);
		thisItem.setSelection(true);
		this.foregroundColor = colorCodes[1];
	}

	/**
	 * Create a submenu representing the color choices, including
	 * foreground and background
	 * 
	 * @param menu Predecessor menu
	 */
	private void createColorMenu(Menu menu) {
		this.colorsItem = new MenuItem(menu, SWT.CASCADE);
		colorsItem.setText(ResourceStrings.lookup("MenuShowCase.42")); //$NON-NLS-1$
		// No listener: these two entries only open their color submenus.
		Hashtable map = this.createSubMenu(
						this.colorsItem,
						colorMenuNames,
						colorMenuStyles,
						null);
		this.createBackgroundMenu((MenuItem) map.get(colorMenuNames[0]));
		this.createForegroundMenu((MenuItem) map.get(colorMenuNames[1]));
	}

	/**
	 * Create a menu representing line style choices
	 */
	private void createLineStyleMenu(Menu menu) {
		this.lineItem = new MenuItem(menu, SWT.CASCADE);
		lineItem.setText(ResourceStrings.lookup("MenuShowCase.43")); //$NON-NLS-1$

		Hashtable map = this.createSubMenu(
					lineItem, lineStyleNames, lineStyleStyles, lineStyleListener);

		// The check items start unchecked, matching the defaults: solid line, width 1, no XOR, no
		// clearing on move.
		MenuItem flagItem = (MenuItem) map.get(lineStyleNames[0]);

		flagItem.setSelection(false);
		this.lineStyle = SWT.LINE_SOLID;

		flagItem = (MenuItem) map.get(lineStyleNames[1]);
		flagItem.setSelection(false);
		this.lineWidth = 1;

		flagItem = (MenuItem) map.get(lineStyleNames[2]);
		flagItem.setSelection(false);
		this.xorMode = false;

		this.clearOnMove = false;
	}

	/**
	 * Create a menu representing drawing mode choices
	 */
	private void createModeMenu(Menu menu) {
		this.modeItem = new MenuItem(menu, SWT.CASCADE);
		modeItem.setText(ResourceStrings.lookup("MenuShowCase.44")); //$NON-NLS-1$

		Hashtable map = this.createSubMenu(
												modeItem,
												modeNames,
												modeStyles,
												modeListener);
		Hashtable options = this.createSubMenu(
								(MenuItem) map.get(modeNames[1]),
								optionNames,
								optionStyles,
								optionListener);
		// The third option is preselected. timerExec takes milliseconds, so the animation ticks
		// every 10 ms.
		MenuItem option = (MenuItem) options.get(optionNames[2]);
		option.setSelection(true);
		this.timerDelay = 10;
		MenuItem thisItem = ((MenuItem) map.get(modeNames[0]));
		thisItem.setSelection(false);
		this.animated = true;
		((MenuItem) options.get(optionNames[0]))
			.getParent()
			.getParentItem()
			.setEnabled(true);
	}

	/**
	 * <dt><b>see</b><dd>KeyListener#keyPressed(KeyEvent)</dd>
	 */
	public void keyPressed(KeyEvent e) {
		// ESC tears down the drawing resources and the showcase, the same as the exit command.
		if (e.character == SWT.ESC) {
			this.disposeResources();
		}
	}

	/**
	 * <dt><b>see</b><dd>KeyListener#keyReleased(KeyEvent)</dd>
	 */
	public void keyReleased(KeyEvent e) {
	}

	/**
	 * Adds the given KeyListener to the given composite and all subcomposites of it
	 * and their children as well.
	 * 
	 */
	private void addKeyListenerRecursively(Composite c, KeyListener listener) {
		if (c == null) {
			return;
		}

		c.addKeyListener(listener);
		Control[] children = c.getChildren();
		for (int index = 0; index < children.length; index++) {
			// Composites are recursed into so that nested children also get the listener; other
			// controls get it directly.
			if (Composite.class.isAssignableFrom(children[index].getClass())) {
				this.addKeyListenerRecursively((Composite) children[index], this);
			} else {
				children[index].addKeyListener(listener);
			}
		}
	}

	// *********************************************
	// *********************************************
	// UTILITY methods
	// *********************************************
	// *********************************************

	/**
	 * Create a sub-menu for the given SWT.CASCADE MenuItem, given a set of 
	 * names and SWT item styles.
	 * 
	 * @param item SWT.CASCADE MenuItem
	 * @param names Array of Strings
	 * @param styles Array of Integer flags
	 * @param listener selection listener for the items, may be null
	 * @return Table mapping the item texts to the created items
	 */
	private Hashtable createSubMenu(MenuItem item, String[] names, int[] styles, SelectionListener listener) {
		// names and styles are parallel arrays; styles must have at least names.length entries.
		// Items with equal text replace each other in the returned table.
		Hashtable itemMap = new Hashtable();

		// The drop-down menu is parented on the shell and attached to the cascade item by setMenu
		// below.
		Menu subMenu = new Menu(this.getComposite().getShell(), SWT.DROP_DOWN);
		MenuItem subItem;

		for (int index = 0; index < names.length; index++) {
			subItem = new MenuItem(subMenu, styles[index]);
			if (styles[index] != SWT.SEPARATOR) {
				if (listener != null) {
					subItem.addSelectionListener(listener);
				}
				subItem.setText(names[index]);
			}
			itemMap.put(subItem.getText(), subItem);
		}

		item.setMenu(subMenu);
		return itemMap;
	}

	/**
	 * Draws the specified shape using the specified center-point
	 * 
	 * @param shape SWT shape code
	 * @param center Center where the shape should be drawn
	 */
	private void drawShape(int shape, Point center) {
		Rectangle bounds = this.shapeBounds(shape, center);

		// The mask strips fillFlag, so the fill bit only matters for rectangles and ovals. Unknown
		// codes draw a 10x10 outline at the center.
		switch (shape & shapeMask) {
			case shapeLine :
				{
					gc.drawLine(
						bounds.x,
						bounds.y,
						bounds.x + bounds.width,
						bounds.y + bounds.height);
				}
				break;
			case shapeArc :
				// SWT angles are in degrees, counterclockwise from 3 o'clock; this arc starts at
				// -20 and spans 130.
				gc.drawArc(
					bounds.x,
					bounds.y,
					bounds.width,
					bounds.height,
					0 - 20,
					180 - 50);
				break;
			case shapeRectangle :
				if ((shape & fillFlag) == 0) {
					gc.drawRectangle(bounds);
				} else {
					gc.fillRectangle(bounds);
				}
				break;
			case shapeOval :
				if ((shape & fillFlag) == 0) {
					gc.drawOval(bounds.x, bounds.y, bounds.width, bounds.height);
				} else {
					gc.fillOval(bounds.x, bounds.y, bounds.width, bounds.height);
				}
				break;
			default :
				gc.drawRectangle(center.x, center.y, 10, 10);
				break;
		}
	}

	/**
	 * Applies the gc current settings used for all the drawing operations
	 */
	void applyGcSettings() {
		gc.setForeground(this.getComposite()
						.getDisplay()
						.getSystemColor(this.foregroundColor));
		gc.setBackground(this.getComposite()
						.getDisplay()
						.getSystemColor(this.backgroundColor));
		gc.setLineStyle(this.lineStyle);
		gc.setLineWidth(this.lineWidth);
		gc.setXORMode(this.xorMode);
	}

	/**
	 * Compute which bounds of the drawing area have been dirtied.
	 * 
	 * @param shape Current shape code
	 * @param center Shape center
	 * @return dirty mask: 8 left, 1 top, 2 right, 4 bottom
	 */
	private int computeDirtyFlags(int shape, Point center) {
		// The union differs from the client area only where the shape pokes out. Example: area
		// 0,0,200,100 and a 10x10 shape centered at (197,50) spans x 192..202, so the union is 202
		// wide and flag 2 is set. A left overflow also widens the union, so it sets both 8 and 2.
		int dirtyMask = 0;
		Rectangle thisBounds = this.shapeBounds(shape, center);
		Rectangle unionBounds = this.bounds.union(thisBounds);
		if (!unionBounds.equals(this.bounds)) {
			if (unionBounds.x != this.bounds.x) {
				dirtyMask |= 8;
			}
			if (unionBounds.y != this.bounds.y) {
				dirtyMask |= 1;
			}
			if (unionBounds.width != this.bounds.width) {
				dirtyMask |= 2;
			}
			if (unionBounds.height != this.bounds.height) {
				dirtyMask |= 4;
			}
		}

		return dirtyMask;
	}

	/**
	 * Computes the boundaries of the specified shape and center-point
	 * 
	 * @param shape SWT shape code
	 * @param point Center point
	 * @return Rectangle
	 */
	private Rectangle shapeBounds(int shape, Point point) {
		Rectangle shapeBounds = new Rectangle(0, 0, 0, 0);

		// Centered on point with integer division. Example: a 20x10 oval at (100,50) gives x 90, y
		// 45.
		shapeBounds.x = point.x - (this.shapeSize(shape).x / 2);
		shapeBounds.y = point.y - (this.shapeSize(shape).y / 2);
		shapeBounds.width = this.shapeSize(shape).x;
		shapeBounds.height = this.shapeSize(shape).y;

		return shapeBounds;
	}

	/**
	 * Returns the size of the bounding rectangle of the specified shape
	 * 
	 * @param shape SWT shape code
	 * @return size of the bounding rectangle
	 */
	private Point shapeSize(int shape) {
		Point shapeSize = new Point(0, 0);

		// Ovals are 20x10; every other shape is 10x10.
		switch (shape & shapeMask) {
			case shapeOval :
				shapeSize.x = 20;
				shapeSize.y = 10;
				break;
			default :
				shapeSize.x = 10;
				shapeSize.y = 10;
				break;
		}

		return shapeSize;
	}

	/**
	 * Initializes variables used for drawing
	 */
	private void initGc() {
		// The client area is read once, so later resizes are not reflected in the bounce limits.
		this.bounds = this.getComposite().getClientArea();
		this.gc = new GC(this.getComposite());
		// The shape moves 3 px on each axis per tick.
		this.velocity = new Point(3, 3);
		this.center = new Point(this.bounds.width / 2, this.bounds.height / 2);
	}

	/**
	 * Returns the color code of the currently selected item of the given menu
	 * 
	 * @param menu Menu to inspect
	 * @return Selected SWT color code or <tt>SWT.NONE</tt>
	 */
	int selectedColorCode(Menu menu) {
		MenuItem[] items = menu.getItems();
		int colorCode = SWT.NONE;

		for (int i = 0; i < items.length; i++) {
			if (items[i].getSelection()) {
				if (i < colorCodes.length) {
					colorCode = colorCodes[i];
				}
				break;
			}
		}

		return colorCode;
	}

	/**
	 * Performs drawing operations for the current shape
	 */
	public void run() {
		if (this.closed) {
			return;
		}
		Point newCenter;
		int dirtyFlags;

		if (gc != null) {
			this.applyGcSettings();
			if (this.animated) {
				newCenter =
					new Point(center.x + velocity.x, center.y + velocity.y);
				dirtyFlags = this.computeDirtyFlags(currentShape, newCenter);

				// The shape is only moved when it stays inside the area. Otherwise the center is
				// kept and the velocity flips, so the next tick moves away from the border. At a
				// corner both axes flip in the same tick.
				if (dirtyFlags == 0) {
					if (this.clearOnMove) {
						this.eraseShape();
					}
					this.drawShape(currentShape, newCenter);
					this.center = newCenter;
				} else {
					// left or right border reached
					if ((dirtyFlags & (8 | 2)) != 0) {
						this.velocity =
							new Point(0 - velocity.x, velocity.y);
					}
					// top or bottom border reached
					if ((dirtyFlags & (1 | 4)) != 0) {
						this.velocity =
							new Point(velocity.x, 0 - velocity.y);
					}
				}
			} else {
				this.drawShape(currentShape, this.center);
			}
			// Rescheduling continues only while gc exists, so the loop ends once disposeResources
			// clears it.
			if (gc != null) {
				this.getComposite().getDisplay().timerExec(this.timerDelay, this);
			}
		}
	}

	/**
	 * Recursively sets the SELECTED attribute of the menu-item hierarchy to the given value.
	 */
	void setAllSelected(Menu item, boolean flag) {
		if (item == null)
			return;

		MenuItem[] items = item.getItems();

		for (int i = 0; i < items.length; i++) {
			if (items[i].getMenu() != null) {
				setAllSelected(items[i].getMenu(), flag);
			} else {
				items[i].setSelection(flag);
			}
		}
	}

	public void widgetSelected(SelectionEvent e) {
		if (e.widget == exitCommand) {
			disposeResources();
		}
	}

	public void widgetDefaultSelected(SelectionEvent e) {
	}

	/**
	 * Erases the currently selected shape
	 */
	void eraseShape() {
		// Covers twice the shape size plus lineWidth - 1. Example: a 10x10 shape at (100,50) with
		// lineWidth 1 gives 95,45,20,20.
		Rectangle bounds =
			new Rectangle(
				center.x - shapeSize(currentShape).x / 2 - (lineWidth - 1),
				center.y - shapeSize(currentShape).y / 2 - (lineWidth - 1),
				shapeSize(currentShape).x * 2 + (lineWidth - 1),
				shapeSize(currentShape).y * 2 + (lineWidth - 1));
		gc.setBackground(this.getComposite().getDisplay().getSystemColor(SWT.COLOR_WHITE));
		gc.setForeground(this.getComposite().getDisplay().getSystemColor(SWT.COLOR_WHITE));
		// XOR is switched off so the white fill really overwrites the pixels; applyGcSettings then
		// restores the user's colors and mode.
		gc.setXORMode(false);
		gc.fillRectangle(bounds);
		this.applyGcSettings();
	}

	/**
	 * Erases the whole drawing area.
	 */
	void eraseAll() {
		gc.setBackground(this.getComposite().getDisplay().getSystemColor(SWT.COLOR_WHITE));
		gc.setForeground(this.getComposite().getDisplay().getSystemColor(SWT.COLOR_WHITE));
		gc.setXORMode(false);
		gc.fillRectangle(bounds);
		this.applyGcSettings();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.ShellListener#shellActivated(org.eclipse.swt.events.ShellEvent)
	 */
	public void shellActivated(ShellEvent e) {
		// Resumes the animation that deactivation stopped, while the showcase is shown. timerExec
		// replaces a pending run of this runnable, so only one timer loop runs.
		if (closed && gc != null) {
			closed = false;
			this.getComposite().getDisplay().timerExec(timerDelay, this);
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.ShellListener#shellClosed(org.eclipse.swt.events.ShellEvent)
	 */
	public void shellClosed(ShellEvent e) {
		closed = true;
	}
	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.ShellListener#shellDeactivated(org.eclipse.swt.events.ShellEvent)
	 */
	public void shellDeactivated(ShellEvent e) {
		// Deactivation stops the animation until the shell is activated again.
		closed = true;
	}
	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.ShellListener#shellDeiconified(org.eclipse.swt.events.ShellEvent)
	 */
	public void shellDeiconified(ShellEvent e) {
	}
	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.ShellListener#shellIconified(org.eclipse.swt.events.ShellEvent)
	 */
	public void shellIconified(ShellEvent e) {
	}
}
