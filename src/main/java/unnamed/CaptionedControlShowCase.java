/*
 * Shows a five-page eSWT MultiPageDialog in which every widget sits inside a CaptionedControl,
 * over the host composite's shell. createContents first checks the platform. On Symbian it
 * installs a display-wide FocusIn filter. It then builds the pages in a fixed order, selects
 * pageIndex, opens the dialog and finally releases everything through disposeResources. The first
 * page builder measures clientArea and creates closeCommand, and the later page builders and the
 * disposal rely on both. widgetSelected reacts to the close and next commands. handleEvent hides
 * the host shell when one of the five field-held controls takes focus, and createContents shows
 * the shell again once open returns.
 */
package unnamed;

import java.util.Date;

import ralrelia.FormPanel;
import ralrelia.ResourceStrings;
import ralrelia.ShowCase;
import org.eclipse.ercp.swt.mobile.CaptionedControl;
import org.eclipse.ercp.swt.mobile.Command;
import org.eclipse.ercp.swt.mobile.ConstrainedText;
import org.eclipse.ercp.swt.mobile.DateEditor;
import org.eclipse.ercp.swt.mobile.HyperLink;
import org.eclipse.ercp.swt.mobile.ListBox;
import org.eclipse.ercp.swt.mobile.ListBoxItem;
import org.eclipse.ercp.swt.mobile.ListView;
import org.eclipse.ercp.swt.mobile.MultiPageDialog;
import org.eclipse.ercp.swt.mobile.SortedList;
import org.eclipse.ercp.swt.mobile.TextExtension;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Slider;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Serves as the SelectionListener for the close and next commands and as the Listener for the
 * display FocusIn filter, so both callbacks go through the same instance.
 */
public class CaptionedControlShowCase extends ShowCase implements
		SelectionListener, Listener {
	/**
	 * Owns all five pages. It is built in createContents and disposed first in disposeResources.
	 */
	MultiPageDialog pageDialog;
	/**
	 * An EXIT command whose selection closes the dialog. disposeResources disposes it without a
	 * null check, so createControlsPage must have run.
	 */
	Command closeCommand;
	/**
	 * Stays null when symbianDevice is false. widgetSelected compares event.widget to it by
	 * identity, so that branch is simply never taken off Symbian.
	 */
	Command nextCommand;
	CaptionedControl listControl;
	/**
	 * Loaded on the list box page. It is an SWT Image, so it holds native resources until
	 * disposeResources calls dispose on it.
	 */
	Image detailsImage;
	/**
	 * Measured once on the first page and reused to size the panels and controls of every later
	 * page. It is null until createControlsPage runs, so page building must start with that
	 * method.
	 */
	Rectangle clientArea;
	/**
	 * Index of the page that is shown. It starts at 0 and is advanced and wrapped in
	 * widgetSelected.
	 */
	int pageIndex = 0;
	/**
	 * This is set in createContents only when os.name names a Symbian or EPOC32 platform. It gates the focus
	 * filter, the next command and their cleanup.
	 */
	boolean symbianDevice = false;
	/**
	 * The lower-cased os.name value, or null when the property is not set.
	 */
	String osName;
	// controls whose gaining focus hides the host shell:
	List sampleList;
	Slider slider;
	ConstrainedText constrainedText;
	Text textField;
	Table table;

	/**
	 * The same resource key also titles the dialog in createContents, so the show case and its
	 * dialog carry one title.
	 */
	public String getTitle() {
		return ResourceStrings.lookup("CaptionedControlShowCase.1");
	}

	protected void createContents() {
		// a filter to hide the host shell when one of the controls gains focus
		osName = System.getProperty("os.name");
		if (osName != null) {
			osName = osName.toLowerCase();
			if (osName.indexOf("symbian") >= 0
					|| osName.indexOf("epoc32") >= 0) {
				symbianDevice = true;
			}
		}
		if (symbianDevice) {
			// A display filter receives FocusIn for every widget on the display, so handleEvent
			// sees focus changes inside the dialog pages without a listener on each control.
			getComposite().getDisplay().addFilter(SWT.FocusIn, this);
		}
		// Parented to the host composite's shell, so the dialog and the host share that shell's
		// display.
		pageDialog = new MultiPageDialog(getComposite().getShell());
		pageDialog.setText(ResourceStrings
				.lookup("CaptionedControlShowCase.1"));
		// The call order fixes the page indexes used by pageIndex and the next command: 0
		// controls, 1 slider, 2 editor, 3 list box, 4 table. createControlsPage must come first
		// because it sets clientArea and creates closeCommand.
		createControlsPage();
		createSliderPage();
		createEditorPage();
		createListBoxPage();
		createTablePage();
		// Chosen before open, so the dialog appears on that page. On entry pageIndex still holds
		// its initial 0.
		pageDialog.setSelection(pageIndex);
		pageDialog.open();
		if (symbianDevice) {
			// handleEvent may have hidden the host shell while the dialog was up, so it is made
			// visible again before cleanup.
			getComposite().getShell().setVisible(true);
		}
		// Runs only after open has returned, so all disposal happens after the dialog's show.
		disposeResources();
	}

	/**
	 * The order here matters. nextCommand exists only on a Symbian device, so disposing it without
	 * the same check would throw a NullPointerException elsewhere. closeCommand and detailsImage
	 * are created while the pages are built, so createContents must have built them first.
	 */
	private void disposeResources() {
		// The dialog is disposed before the commands and the image that its pages used.
		pageDialog.dispose();
		closeCommand.dispose();
		if (symbianDevice) {
			nextCommand.dispose();
		}
		detailsImage.dispose();
		if (symbianDevice) {
			getComposite().getDisplay().removeFilter(SWT.FocusIn, this);
		}
		// Called last, after this class has released every resource it created.
		closeShowCase();
	}

	/**
	 * Builds page 0 as a three-column grid of nine captioned controls, and creates the commands
	 * that act on the whole dialog.
	 */
	private void createControlsPage() {
		Composite page = pageDialog.createPage(ResourceStrings
				.lookup("CaptionedControlShowCase.2"), null);
		// Taken from the first page only. The later pages assume they get the same client area.
		clientArea = page.getClientArea();
		FormPanel panel = new FormPanel(page, SWT.BORDER | SWT.V_SCROLL
				| SWT.H_SCROLL);
		panel.setLayout(new FormLayout());

		// In portrait the panel leaves 50 pixels free at the bottom. For example, a 240x320 area
		// gives a 240x270 panel, while a landscape area is used whole.
		if (clientArea.height > clientArea.width) {
			// portrait mode
			panel.setBounds(clientArea.x, clientArea.y, clientArea.width,
					clientArea.height - 50);
		} else {
			// landscape mode
			panel.setBounds(clientArea);
		}

		Composite content = new Composite(panel, SWT.NONE);
		GridLayout layout = new GridLayout();
		// Nine captioned controls in three columns fill three rows, laid out in creation order.
		layout.numColumns = 3;
		content.setLayout(layout);

		listControl = new CaptionedControl(content, SWT.NONE);
		listControl.setText(ResourceStrings
				.lookup("CaptionedControlShowCase.3"));
		// Kept in a field so handleEvent can recognise it by identity when it gains focus.
		sampleList = new List(listControl,
				SWT.BORDER | SWT.V_SCROLL | SWT.SINGLE);
		sampleList.add(ResourceStrings.lookup("CaptionedControlShowCase.4"));
		sampleList.add(ResourceStrings.lookup("CaptionedControlShowCase.5"));
		sampleList.add(ResourceStrings.lookup("CaptionedControlShowCase.6"));

		CaptionedControl comboControl = new CaptionedControl(content, SWT.NONE);
		comboControl.setText(ResourceStrings
				.lookup("CaptionedControlShowCase.7"));
		Combo combo = new Combo(comboControl, SWT.NONE);
		combo.add(ResourceStrings.lookup("CaptionedControlShowCase.8"));
		combo.add(ResourceStrings.lookup("CaptionedControlShowCase.9"));
		combo.add(ResourceStrings.lookup("CaptionedControlShowCase.10"));

		CaptionedControl readOnlyControl = new CaptionedControl(content,
				SWT.NONE);
		readOnlyControl.setText(ResourceStrings
				.lookup("CaptionedControlShowCase.11"));
		Combo readOnlyCombo = new Combo(readOnlyControl, SWT.BORDER
				| SWT.READ_ONLY);
		readOnlyCombo.add(ResourceStrings.lookup("CaptionedControlShowCase.12"));
		readOnlyCombo.add(ResourceStrings.lookup("CaptionedControlShowCase.13"));
		readOnlyCombo.add(ResourceStrings.lookup("CaptionedControlShowCase.14"));

		CaptionedControl pushControl = new CaptionedControl(content, SWT.NONE);
		pushControl.setText(ResourceStrings
				.lookup("CaptionedControlShowCase.15"));
		Button push = new Button(pushControl, SWT.PUSH);
		push.setText(ResourceStrings.lookup("CaptionedControlShowCase.16"));

		CaptionedControl checkControl = new CaptionedControl(content, SWT.NONE);
		checkControl.setText(ResourceStrings
				.lookup("CaptionedControlShowCase.17"));
		Button check = new Button(checkControl, SWT.CHECK);
		check.setText(ResourceStrings.lookup("CaptionedControlShowCase.18"));

		CaptionedControl radioControl = new CaptionedControl(content, SWT.NONE);
		radioControl.setText(ResourceStrings
				.lookup("CaptionedControlShowCase.19"));
		Button radio = new Button(radioControl, SWT.RADIO);
		radio.setText(ResourceStrings.lookup("CaptionedControlShowCase.20"));

		CaptionedControl labelControl = new CaptionedControl(content, SWT.NONE);
		labelControl.setText(ResourceStrings
				.lookup("CaptionedControlShowCase.21"));
		Label label = new Label(labelControl, SWT.NONE);
		label.setText(ResourceStrings.lookup("CaptionedControlShowCase.22"));

		CaptionedControl plainTextControl = new CaptionedControl(content,
				SWT.NONE);
		plainTextControl.setText(ResourceStrings
				.lookup("CaptionedControlShowCase.23"));
		Text text = new Text(plainTextControl, SWT.NONE);

		CaptionedControl readOnlyTextControl = new CaptionedControl(content,
				SWT.NONE);
		readOnlyTextControl.setText(ResourceStrings
				.lookup("CaptionedControlShowCase.24"));
		Text readOnlyText = new Text(readOnlyTextControl, SWT.READ_ONLY);
		readOnlyText.setText(ResourceStrings.lookup("CaptionedControlShowCase.25"));

		// An EXIT-type command with priority 0, created on the page's shell. widgetSelected maps
		// it to closing the dialog.
		closeCommand = new Command(page.getShell(), Command.EXIT, 0);
		closeCommand.setText(ResourceStrings
				.lookup("CaptionedControlShowCase.26"));
		closeCommand.addSelectionListener(this);
		if (symbianDevice) {
			// cycles through the pages:
			nextCommand = new Command(page.getShell(), Command.GENERAL, 3);
			nextCommand.setText(ResourceStrings
					.lookup("CaptionedControlShowCase.98"));
			nextCommand.addSelectionListener(this);
		}

		// The content is packed to its preferred size before it is handed to the scrollable panel,
		// so the panel gets a content that already has a size.
		content.pack();
		panel.setContent(content);
		panel.setScrollable(true);
	}

	/**
	 * Builds page 1, a two-column grid holding a slider, a progress bar, a blue canvas and a
	 * composite that itself holds three captioned text fields.
	 */
	private void createSliderPage() {
		Composite page = pageDialog.createPage(ResourceStrings
				.lookup("CaptionedControlShowCase.27"), null);
		FormPanel panel = new FormPanel(page, SWT.BORDER | SWT.V_SCROLL
				| SWT.H_SCROLL);
		panel.setLayout(new FormLayout());

		if (clientArea.height > clientArea.width) {
			// portrait mode
			panel.setBounds(clientArea.x, clientArea.y, clientArea.width,
					clientArea.height - 50);
		} else {
			// landscape mode
			panel.setBounds(clientArea);
		}

		Composite content = new Composite(panel, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.makeColumnsEqualWidth = false;
		layout.numColumns = 2;
		content.setLayout(layout);

		CaptionedControl sliderControl = new CaptionedControl(content, SWT.NONE);
		sliderControl.setText(ResourceStrings
				.lookup("CaptionedControlShowCase.28"));
		slider = new Slider(sliderControl, SWT.HORIZONTAL);
		// With minimum 0, maximum 10 and thumb 1, an SWT Slider can select 0 to 9 (maximum minus
		// thumb), and 5 sits near the middle.
		slider.setMinimum(0);
		slider.setMaximum(10);
		slider.setThumb(1);
		slider.setSelection(5);

		CaptionedControl progressControl = new CaptionedControl(content,
				SWT.NONE);
		progressControl.setText(ResourceStrings
				.lookup("CaptionedControlShowCase.29"));
		// A selection of 5 in the range 0 to 10 shows the bar half filled.
		ProgressBar bar = new ProgressBar(progressControl, SWT.HORIZONTAL);
		bar.setMinimum(0);
		bar.setMaximum(10);
		bar.setSelection(5);

		CaptionedControl canvasControl = new CaptionedControl(content, SWT.NONE);
		canvasControl.setText(ResourceStrings
				.lookup("CaptionedControlShowCase.30"));
		Canvas canvas = new Canvas(canvasControl, SWT.BORDER);
		canvas.setBackground(Display.getDefault().getSystemColor(
				SWT.COLOR_BLUE));

		CaptionedControl nestedControl = new CaptionedControl(content, SWT.NONE);
		nestedControl.setText(ResourceStrings
				.lookup("CaptionedControlShowCase.31"));
		Composite nested = new Composite(nestedControl, SWT.BORDER);
		// CaptionedControls placed inside a composite that is itself captioned, to show captions
		// nested two levels deep.
		CaptionedControl nestedControl1 = new CaptionedControl(nested, SWT.NONE);
		nestedControl1.setText(ResourceStrings
				.lookup("CaptionedControlShowCase.32"));
		Text nestedText1 = new Text(nestedControl1, SWT.NONE);
		CaptionedControl nestedControl2 = new CaptionedControl(nested, SWT.NONE);
		nestedControl2.setText(ResourceStrings
				.lookup("CaptionedControlShowCase.33"));
		Text nestedText2 = new Text(nestedControl2, SWT.NONE);
		CaptionedControl nestedControl3 = new CaptionedControl(nested, SWT.NONE);
		nestedControl3.setText(ResourceStrings
				.lookup("CaptionedControlShowCase.34"));
		Text nestedText3 = new Text(nestedControl3, SWT.NONE);

		// Explicit sizes are set first, then the nested grid and the outer grid are laid out, so
		// the sizes read below reflect the layout.
		canvas.setSize(70, 100);
		nested.setSize(150, 100);
		nested.setLayout(new GridLayout());
		nested.layout();
		content.layout();

		// In the two-column grid the slider sits above the canvas and the progress bar above the
		// nested composite. Each upper control is given the width of the one below it while
		// keeping its own height.
		sliderControl.setSize(canvasControl.getSize().x, sliderControl
				.getSize().y);
		progressControl.setSize(nestedControl.getSize().x, progressControl
				.getSize().y);
		content.pack();
		panel.setContent(content);
		panel.setScrollable(true);
	}

	/**
	 * Builds page 2, a two-column grid of editor widgets. Unlike the other grid pages, its panel
	 * always takes the whole clientArea, with no portrait trim.
	 */
	private void createEditorPage() {
		Composite page = pageDialog.createPage(ResourceStrings
				.lookup("CaptionedControlShowCase.35"), null);
		FormPanel panel = new FormPanel(page, SWT.BORDER | SWT.V_SCROLL
				| SWT.H_SCROLL);
		panel.setLayout(new FormLayout());
		panel.setBounds(clientArea);

		Composite content = new Composite(panel, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		content.setLayout(layout);

		CaptionedControl textControl = new CaptionedControl(content, SWT.NONE);
		textControl.setText(ResourceStrings
				.lookup("CaptionedControlShowCase.36"));
		// Created with the NUMERIC constraint and kept in a field so the focus filter can match
		// it.
		constrainedText = new ConstrainedText(textControl, SWT.NONE, ConstrainedText.NUMERIC);

		CaptionedControl dateControl = new CaptionedControl(content, SWT.NONE);
		dateControl.setText(ResourceStrings
				.lookup("CaptionedControlShowCase.37"));
		DateEditor date = new DateEditor(dateControl, SWT.NONE, 1);
		// Starts at the time the page is built, not at a fixed date.
		date.setDate(new Date());

		CaptionedControl linkControl = new CaptionedControl(content, SWT.NONE);
		linkControl.setText(ResourceStrings
				.lookup("CaptionedControlShowCase.38"));
		HyperLink link = new HyperLink(linkControl, SWT.NONE, 4);
		link.setText(ResourceStrings.lookup("CaptionedControlShowCase.39"));

		CaptionedControl extensionControl = new CaptionedControl(content,
				SWT.NONE);
		extensionControl.setText(ResourceStrings
				.lookup("CaptionedControlShowCase.40"));
		TextExtension extension = new TextExtension(extensionControl, SWT.NONE,
				2);

		// Both sorted lists receive their strings in an order that the widget, not this code,
		// arranges.
		CaptionedControl sortedControl = new CaptionedControl(content, SWT.NONE);
		sortedControl.setText(ResourceStrings
				.lookup("CaptionedControlShowCase.41"));
		SortedList sortedList = new SortedList(sortedControl, SWT.SINGLE
				| SWT.BORDER);
		sortedList.add(ResourceStrings.lookup("CaptionedControlShowCase.42"));
		sortedList.add(ResourceStrings.lookup("CaptionedControlShowCase.43"));
		sortedList.add(ResourceStrings.lookup("CaptionedControlShowCase.44"));

		CaptionedControl sortedControl1 = new CaptionedControl(content,
				SWT.NONE);
		sortedControl1.setText(ResourceStrings
				.lookup("CaptionedControlShowCase.45"));
		SortedList sortedList1 = new SortedList(sortedControl1, SWT.SINGLE
				| SWT.BORDER, 1);
		sortedList1.add(ResourceStrings.lookup("CaptionedControlShowCase.46"));
		sortedList1.add(ResourceStrings.lookup("CaptionedControlShowCase.47"));

		content.pack();
		panel.setContent(content);
		panel.setScrollable(true);
	}

	/**
	 * Builds page 3. Its content has no layout manager, so the positions set below by setLocation
	 * stay where they are put.
	 */
	private void createListBoxPage() {
		Composite page = pageDialog.createPage(ResourceStrings
				.lookup("CaptionedControlShowCase.48"), null);
		FormPanel panel = new FormPanel(page, SWT.BORDER | SWT.V_SCROLL
				| SWT.H_SCROLL);
		panel.setLayout(new FormLayout());

		if (clientArea.height > clientArea.width) {
			// portrait mode
			panel.setBounds(clientArea.x, clientArea.y, clientArea.width,
					clientArea.height - 50);
		} else {
			// landscape mode
			panel.setBounds(clientArea);
		}

		Composite content = new Composite(panel, SWT.NONE);

		// anchor the text control at the top of the form
		CaptionedControl textControl = new CaptionedControl(content, SWT.NONE);
		// Kept in a field so the focus filter can match it. It starts with a looked-up default
		// text.
		textField = new Text(textControl, SWT.NONE);
		textField.setText(ResourceStrings.lookup("CaptionedControlShowCase.49"));
		textControl.setText(ResourceStrings
				.lookup("CaptionedControlShowCase.50"));
		textControl
				.setTrailingText(ResourceStrings
						.lookup("CaptionedControlShowCase.51"));
		// The leading slash makes getResourceAsStream resolve from the classpath root. The image
		// must load here, because disposeResources disposes detailsImage without a null check.
		detailsImage = new Image(content.getDisplay(), this.getClass()
				.getResourceAsStream("/res/lb1details.png")); //$NON-NLS-1$
		textControl.setImage(detailsImage);

		// anchor the listbox under the text control, at the left
		CaptionedControl listBoxControl = new CaptionedControl(content,
				SWT.NONE);
		listBoxControl.setText(ResourceStrings
				.lookup("CaptionedControlShowCase.53"));
		ListBox listBox = new ListBox(listBoxControl, SWT.BORDER
				| SWT.V_SCROLL, 18);
		// Six items, each built from a pair of looked-up strings with no images.
		listBox.setDataModel(new ListBoxItem[] {
				new ListBoxItem(ResourceStrings.lookup("CaptionedControlShowCase.54"), null,
						ResourceStrings.lookup("CaptionedControlShowCase.55"), null),
				new ListBoxItem(ResourceStrings.lookup("CaptionedControlShowCase.56"), null,
						ResourceStrings.lookup("CaptionedControlShowCase.57"), null),
				new ListBoxItem(ResourceStrings.lookup("CaptionedControlShowCase.58"), null,
						ResourceStrings.lookup("CaptionedControlShowCase.59"), null),
				new ListBoxItem(ResourceStrings.lookup("CaptionedControlShowCase.60"), null,
						ResourceStrings.lookup("CaptionedControlShowCase.61"), null),
				new ListBoxItem(ResourceStrings.lookup("CaptionedControlShowCase.62"), null,
						ResourceStrings.lookup("CaptionedControlShowCase.63"), null),
				new ListBoxItem(ResourceStrings.lookup("CaptionedControlShowCase.64"), null,
						ResourceStrings.lookup("CaptionedControlShowCase.65"), null) });

		CaptionedControl listViewControl = new CaptionedControl(content,
				SWT.NONE);
		listViewControl.setText(ResourceStrings
				.lookup("CaptionedControlShowCase.66"));
		ListView view = new ListView(listViewControl, SWT.BORDER
				| SWT.H_SCROLL);
		view.add(ResourceStrings.lookup("CaptionedControlShowCase.67"), null);
		view.add(ResourceStrings.lookup("CaptionedControlShowCase.68"), null);
		view.add(ResourceStrings.lookup("CaptionedControlShowCase.69"), null);
		view.add(ResourceStrings.lookup("CaptionedControlShowCase.70"), null);
		view.add(ResourceStrings.lookup("CaptionedControlShowCase.71"), null);
		view.add(ResourceStrings.lookup("CaptionedControlShowCase.72"), null);
		view.add(ResourceStrings.lookup("CaptionedControlShowCase.73"), null);
		view.add(ResourceStrings.lookup("CaptionedControlShowCase.74"), null);
		// Each control is packed first so that the sizes read just below are real preferred sizes
		// rather than zero.
		textControl.pack();
		listBoxControl.pack();
		listViewControl.pack();

		// The listbox and the list view are centred on one horizontal line below the text control.
		// For example, a text height of 30 with listbox and list view heights of 120 and 80 gives
		// extraOffset 120 and offset 30+60=90. The listbox top is then 30, directly under the
		// text, and the list view top is 50.
		int extraOffset = Math.max(listBoxControl.getSize().y,
				listViewControl.getSize().y);
		int offset = textControl.getBounds().height + extraOffset / 2;
		textControl.setLocation(0, 0);
		placeCentered(listBoxControl, 0, offset);
		// The list view starts at the listbox's right edge, so the two sit side by side.
		placeCentered(listViewControl, listBoxControl.getSize().x, offset);

		content.pack();
		panel.setContent(content);
		panel.setScrollable(true);
	}

	/**
	 * Treats y as the vertical centre line and moves the control's top up by half its height.
	 * Integer division rounds down, so a height of 81 moves it up 40.
	 */
	private void placeCentered(Control control, int x, int y) {
		control.setLocation(x, y - control.getSize().y / 2);
	}

	/**
	 * Builds page 4 with no layout manager, placing a checkable table and a tree side by side,
	 * each taking about half of clientArea.
	 */
	private void createTablePage() {
		Composite page = pageDialog.createPage(ResourceStrings
				.lookup("CaptionedControlShowCase.75"), null);
		FormPanel panel = new FormPanel(page, SWT.BORDER | SWT.V_SCROLL
				| SWT.H_SCROLL);
		panel.setLayout(new FormLayout());
		panel.setBounds(clientArea);

		Composite content = new Composite(panel, SWT.NONE);

		// anchor the table control at the left
		CaptionedControl tableControl = new CaptionedControl(content, SWT.NONE);
		tableControl.setText(ResourceStrings
				.lookup("CaptionedControlShowCase.76"));
		// The CHECK style gives each row a checkbox. The table is kept in a field for the focus
		// filter.
		table = new Table(tableControl, SWT.BORDER | SWT.H_SCROLL | SWT.CHECK
				| SWT.SINGLE);
		TableColumn column1 = new TableColumn(table, SWT.BORDER);
		TableColumn column2 = new TableColumn(table, SWT.BORDER);
		TableColumn column3 = new TableColumn(table, SWT.BORDER);
		TableColumn column4 = new TableColumn(table, SWT.BORDER);
		TableColumn column5 = new TableColumn(table, SWT.BORDER);
		// Six rows are added. Each cell's text is a looked-up prefix, the row number from 1 to 6
		// and a looked-up suffix. The rows for i equal to 1 and 4, that is the second and fifth,
		// start checked.
		for (int i = 0; i < 6; i++) {
			TableItem item = new TableItem(table, SWT.BORDER);
			item.setText(0, ResourceStrings.lookup("CaptionedControlShowCase.77") + (i + 1)
					+ ResourceStrings.lookup("CaptionedControlShowCase.78"));
			item.setText(1, ResourceStrings.lookup("CaptionedControlShowCase.79") + (i + 1)
					+ ResourceStrings.lookup("CaptionedControlShowCase.80"));
			item.setText(2, ResourceStrings.lookup("CaptionedControlShowCase.81") + (i + 1)
					+ ResourceStrings.lookup("CaptionedControlShowCase.82"));
			item.setText(3, ResourceStrings.lookup("CaptionedControlShowCase.83") + (i + 1)
					+ ResourceStrings.lookup("CaptionedControlShowCase.84"));
			item.setText(4, ResourceStrings.lookup("CaptionedControlShowCase.85") + (i + 1)
					+ ResourceStrings.lookup("CaptionedControlShowCase.86"));
			if (i == 1 || i == 4) {
				item.setChecked(true);
			}
		}
		// The columns are packed only after the rows exist, so each column fits its widest cell
		// text.
		column1.pack();
		column2.pack();
		column3.pack();
		column4.pack();
		column5.pack();

		// anchor the tree control at the right
		CaptionedControl treeControl = new CaptionedControl(content, SWT.NONE);
		treeControl.setText(ResourceStrings
				.lookup("CaptionedControlShowCase.87"));
		Tree tree = new Tree(treeControl, SWT.BORDER | SWT.V_SCROLL
				| SWT.SINGLE);
		// The tree has a root with five children. The second child holds two children, the first
		// of which has one child of its own, and the fourth child holds one child.
		TreeItem rootItem = new TreeItem(tree, SWT.NONE);
		TreeItem element1 = new TreeItem(rootItem, SWT.NONE);
		TreeItem element2 = new TreeItem(rootItem, SWT.NONE);
		TreeItem element3 = new TreeItem(rootItem, SWT.NONE);
		TreeItem element4 = new TreeItem(rootItem, SWT.NONE);
		TreeItem element5 = new TreeItem(rootItem, SWT.NONE);
		TreeItem element21 = new TreeItem(element2, SWT.NONE);
		TreeItem element211 = new TreeItem(element21, SWT.NONE);
		TreeItem element22 = new TreeItem(element2, SWT.NONE);
		TreeItem element41 = new TreeItem(element4, SWT.NONE);
		rootItem.setText(ResourceStrings
				.lookup("CaptionedControlShowCase.88")); //$NON-NLS-1$
		element1.setText(ResourceStrings
				.lookup("CaptionedControlShowCase.89")); //$NON-NLS-1$
		element2.setText(ResourceStrings
				.lookup("CaptionedControlShowCase.90")); //$NON-NLS-1$
		element3.setText(ResourceStrings.lookup("CaptionedControlShowCase.91")); //$NON-NLS-1$
		element4.setText(ResourceStrings
				.lookup("CaptionedControlShowCase.92")); //$NON-NLS-1$
		element5.setText(ResourceStrings
				.lookup("CaptionedControlShowCase.93")); //$NON-NLS-1$
		element21.setText(ResourceStrings
				.lookup("CaptionedControlShowCase.94")); //$NON-NLS-1$
		element211.setText(ResourceStrings
				.lookup("CaptionedControlShowCase.95")); //$NON-NLS-1$
		element22.setText(ResourceStrings
				.lookup("CaptionedControlShowCase.96")); //$NON-NLS-1$
		element41.setText(ResourceStrings.lookup("CaptionedControlShowCase.97")); //$NON-NLS-1$
		// Only the root is expanded, so its five children show while the deeper levels start
		// collapsed.
		rootItem.setExpanded(true);

		tableControl.setLocation(0, 0);
		// Each half is 5 pixels narrower than half the width and 25 pixels shorter than the
		// height. For example, a 240x320 area puts the table at x 0 and the tree at x 120, each
		// 115x295, leaving a 5 pixel gap between them.
		tableControl.setSize(clientArea.width / 2 - 5, clientArea.height - 25);
		treeControl.setLocation(clientArea.width / 2, 0);
		treeControl
				.setSize(clientArea.width / 2 - 5, clientArea.height - 25);

		content.pack();
		panel.setContent(content);
		panel.setScrollable(true);
	}

	/**
	 * The close command closes the dialog. The next command advances pageIndex and wraps it to 0
	 * when it reaches the page count, so with five pages it goes 4 to 5 to 0 and shows page 0.
	 */
	public void widgetSelected(SelectionEvent event) {
		if (event.widget == closeCommand) {
			pageDialog.close();
		} else if (event.widget == nextCommand) {
			pageIndex++;
			if (pageIndex == pageDialog.getPageCount()) {
				pageIndex = 0;
			}
			pageDialog.setSelection(pageIndex);
		}
	}

	/**
	 * Default selection carries no meaning for the commands, so it is ignored.
	 */
	public void widgetDefaultSelected(SelectionEvent event) {
		// nothing to do here
	}

	/**
	 * Receives every FocusIn on the display while the filter is installed, which happens only on
	 * Symbian. Only the five controls held in fields are matched, by identity. Focus on any other
	 * widget leaves the host shell as it is, and the shell is shown again after the dialog
	 * returns.
	 */
	public void handleEvent(Event event) {
		// one of the controls gained focus, so hide the host shell:
		if (event.widget == sampleList || event.widget == slider
				|| event.widget == constrainedText || event.widget == textField
				|| event.widget == table) {
			getComposite().getShell().setVisible(false);
		}
	}
}
