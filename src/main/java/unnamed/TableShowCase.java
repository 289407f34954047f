/*
 * Builds a demonstration table in a shell with the same bounds as the parent shell: three columns
 * by seven rows, with text, images, random colours, and one font and alignment per column. Every
 * image, colour and font it creates is kept in a vector or field, so the back command can dispose
 * them all before closing the show case. The other command flips the grid lines. Both commands and
 * the disposal code use widgets made in createContents, which must run first.
 */
package unnamed;

import java.util.Random;
import java.util.Vector;

import org.eclipse.ercp.swt.mobile.Command;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

import ralrelia.ResourceStrings;
import ralrelia.ShowCase;

public class TableShowCase extends ShowCase implements SelectionListener {
	Display display;

	Shell shell;

	Command backCommand;

	Command toggleLinesCommand;

	Table table;

	/**
	 * Columns in creation order; a column's position here is the index passed to setText, setFont
	 * and setAlignment.
	 */
	Vector columns;

	Vector items;

	/**
	 * Every loaded image, kept so disposeResources can free it.
	 */
	Vector images;

	Font arialFont;

	Font courierFont;

	/**
	 * All 42 cell colours, one background and one foreground for each of 7 rows by 3 columns, kept
	 * for disposal.
	 */
	Vector colors;

	private static Random random = new Random();

	public String getTitle() {
		return ResourceStrings.lookup("TableShowCase.0"); //$NON-NLS-1$
	}

	/**
	 * Returns a value in [0, 1) from the one shared generator; the colour code scales it by 128
	 * and truncates, giving 0 to 127.
	 */
	public static double nextRandom() {
		return random.nextDouble();
	}

	protected void createContents() {
		shell = new Shell(getComposite().getShell(), SWT.MAX | SWT.TITLE);
		shell.setBounds(getComposite().getShell().getBounds());
		shell.setText(ResourceStrings.lookup("TableShowCase.1")); //$NON-NLS-1$
		display = getComposite().getShell().getDisplay();
		items = new Vector();
		columns = new Vector();
		images = new Vector();
		colors = new Vector();
		final int NUM_COLUMNS = 3;
		final int NUM_ITEMS = 7;
		final boolean SHOW_HEADERS = true;
		// Splits the client width evenly and truncates; a 240-pixel client area gives each column
		// 80 pixels.
		int columnWidth = shell.getClientArea().width / NUM_COLUMNS;

		// backcommand
		backCommand = new Command(shell, Command.EXIT, 0);
		backCommand.setText(ResourceStrings.lookup("TableShowCase.2")); //$NON-NLS-1$
		backCommand.setLongLabel(ResourceStrings.lookup("TableShowCase.3")); //$NON-NLS-1$
		backCommand.addSelectionListener(this);

		toggleLinesCommand = new Command(shell, Command.GENERAL, 1);
		toggleLinesCommand.setText(ResourceStrings.lookup("TableShowCase.4")); //$NON-NLS-1$
		toggleLinesCommand.addSelectionListener(this);

		// table
		table = new Table(shell, SWT.MULTI | SWT.CHECK | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.HIDE_SELECTION);
		// The table stays hidden while it is filled and is only shown, with its header, after the
		// shell opens at the end of this method.
		table.setVisible(false);
		table.setBounds(getComposite().getBounds());
		table.setLocation(0, 0);
		// create columns
		for (int i = 0; i < NUM_COLUMNS; ++i) {
			TableColumn column = new TableColumn(table, SWT.NONE);
			column.setWidth(columnWidth);
			String title = ResourceStrings.lookup("TableShowCase.5") + i; //$NON-NLS-1$
			if (SHOW_HEADERS) {
				column.setText(title);
			}
			columns.addElement(column);
		}
		// create items
		for (int i = 0; i < NUM_ITEMS; ++i) {
			TableItem item = new TableItem(table, SWT.NONE);
			for (int j = 0; j < columns.size(); ++j) {
				// Each cell text is a looked-up prefix followed by row and column, so row 2,
				// column 1 ends in 2_1.
				item.setText(j, ResourceStrings.lookup("TableShowCase.6") + i + "_" + j); //$NON-NLS-1$ //$NON-NLS-2$
			}
			items.addElement(item);
		}
		// create images and assign to columns
		String[] imagePath = { "/res/lb2heading.png", "/res/point.png", "/res/flower.png", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				"/res/lb3heading.png", "/res/lb3details.png" }; //$NON-NLS-1$ //$NON-NLS-2$
		// The three arrays run in parallel: image i goes to row imageItem[i], column
		// imageColumn[i], so for i = 3 that is row 2, column 1. Row 0, column 1 is set twice, and
		// the third image replaces the first there.
		int[] imageColumn = new int[] { 1, 0, 1, 1, 0 };
		int[] imageItem = new int[] { 0, 0, 0, 2, 2 };

		for (int i = 0; i < imagePath.length; ++i) {
			Image image = new Image(display, getClass().getResourceAsStream(imagePath[i]));
			TableItem item = (TableItem) items.elementAt(imageItem[i]);
			item.setImage(imageColumn[i], image);
			images.addElement(image);
		}

		// set images in all columns of the second item
		Image[] imageArray = new Image[images.size()];
		for (int i = 0; i < imageArray.length; ++i) {
			imageArray[i] = (Image) images.elementAt(i);
		}
		((TableItem) items.elementAt(1)).setImage(imageArray);

		// set item/column colors
		for (int i = 0; i < items.size(); ++i) {
			TableItem item = (TableItem) items.elementAt(i);
			for (int j = 0; j < columns.size(); ++j) {
				// set background colour
				int red = (int) (128 * nextRandom());
				int green = (int) (128 * nextRandom());
				int blue = (int) (128 * nextRandom());
				Color color = new Color(display, red, green, blue);
				item.setBackground(j, color);
				colors.addElement(color);

				// set foreground colour
				red = (int) (128 * nextRandom()) + 128;
				green = (int) (128 * nextRandom()) + 128;
				blue = (int) (128 * nextRandom()) + 128;
				Color color2 = new Color(display, red, green, blue);
				item.setForeground(j, color2);
				colors.addElement(color2);
			}
		}

		// set item/column fonts
		FontData arialFontData = new FontData("arial", 7, SWT.BOLD); //$NON-NLS-1$
		FontData courierFontData = new FontData("courrier", 15, SWT.ITALIC); //$NON-NLS-1$
		arialFont = new Font(display, arialFontData);
		courierFont = new Font(display, courierFontData);

		// Column 0 gets the bold Arial font and column 1 the italic one. Column 2 gets a null
		// font, which returns that cell to the table's default font.
		for (int i = 0; i < items.size(); ++i) {
			TableItem item = (TableItem) items.elementAt(i);
			for (int j = 0; j < columns.size(); ++j) {
				switch (j) {
				case 0:
					item.setFont(j, arialFont);
					break;
				case 1:
					item.setFont(j, courierFont);
					break;
				case 2:
					item.setFont(j, null);
					break;
				}
			}

		}

		// set column alignment
		for (int i = 0; i < columns.size(); ++i) {
			TableColumn column = (TableColumn) columns.elementAt(i);
			switch (i) {
			case 0:
				column.setAlignment(SWT.LEAD);
				break;
			case 1:
				column.setAlignment(SWT.CENTER);
				break;
			case 2:
				column.setAlignment(SWT.TRAIL);
				break;
			}
		}

		shell.open();
		table.setHeaderVisible(SHOW_HEADERS);
		table.setVisible(true);
		table.setFocus();
	}

	/**
	 * Frees everything createContents made, then calls closeShowCase. The table goes first, so no
	 * cell still refers to a font, colour or image freed after it; the shell goes last, after its
	 * commands.
	 */
	private void disposeResources() {
		table.dispose();
		arialFont.dispose();
		courierFont.dispose();
		for (int i = 0; i < colors.size(); ++i) {
			Color color = (Color) colors.elementAt(i);
			color.dispose();
		}
		for (int i = 0; i < images.size(); ++i) {
			Image image = (Image) images.elementAt(i);
			image.dispose();
		}
		backCommand.dispose();
		toggleLinesCommand.dispose();
		shell.dispose();
		closeShowCase();
	}

	/**
	 * The lines command inverts the current grid-line state each time, so two selections restore
	 * the starting look.
	 */
	public void widgetSelected(SelectionEvent e) {
		if (e.widget == backCommand) {
			disposeResources();
		} else if (e.widget == toggleLinesCommand) {
			table.setLinesVisible(!table.getLinesVisible());
		}
	}

	public void widgetDefaultSelected(SelectionEvent e) {
	}
}
