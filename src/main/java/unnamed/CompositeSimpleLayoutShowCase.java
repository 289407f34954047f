/*
 * Shows five bordered lists inside one container and lets the user cycle the container through
 * FillLayout, RowLayout and GridLayout with soft-key commands. createContents builds the lists and
 * the fixed commands, then calls switchLayout, which installs the next layout and asks
 * createLayoutCommands to rebuild only the commands that fit it. widgetSelected routes every
 * command to a setter. Each setter updates a shared index or flag, writes it into the live layout
 * or a list's GridData, relabels its command, and lays the container out again. The grid settings
 * are kept in fields, so they return when the grid layout comes round again, and restore tears
 * everything down when Back is pressed.
 */
package unnamed;

import ralrelia.ResourceStrings;
import ralrelia.ShowCase;
import org.eclipse.ercp.swt.mobile.Command;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.List;

/**
 * Demonstrates the different layouts available to a Composite
 */
public class CompositeSimpleLayoutShowCase extends ShowCase implements SelectionListener {
	
	/**
	 * Bordered composite that holds the five lists. switchLayout replaces its layout, and
	 * resizeContainer sets its size from the parent's client area.
	 */
	Composite container;
	
	Command backCommand;
	
	Command switchLayoutCommand;
	
	/**
	 * Layout-specific commands. createLayoutCommands creates them, and disposeCommands disposes
	 * them and sets them back to null. While their layout is not active they are null, so no event
	 * in widgetSelected can match them.
	 */
	Command layoutTypeCommand, enlargeCommand, shrinkCommand, columnsCommand;
	
	/**
	 * Parallel to columnLabels. columnIndex indexes both, and the columns command shows the label
	 * of the choice after the current one.
	 */
	int[] columnChoices = new int[] {1, 2, 3};
	String[] columnLabels = {ResourceStrings.lookup("CompositeShowCaseSimpleLayout.0"), ResourceStrings.lookup("CompositeShowCaseSimpleLayout.1"), ResourceStrings.lookup("CompositeShowCaseSimpleLayout.2")};
	int columnIndex = 0;
	
	Command equalWidthCommand;
	
	String[] equalWidthLabels = {ResourceStrings.lookup("CompositeShowCaseSimpleLayout.3"), ResourceStrings.lookup("CompositeShowCaseSimpleLayout.4")};
	
	/**
	 * Survives layout switches. The equal-width command shows label 1 while this is true and label
	 * 0 while it is false.
	 */
	boolean equalWidth = false;
	
	Command alignGroupCommand;
	String alignGroupLabel = ResourceStrings.lookup("CompositeShowCaseSimpleLayout.5");
	
	Command centerAlignCommand, beginningAlignCommand, endAlignCommand, fillAlignCommand;
	String[] alignmentNames = new String[] {"CENTER", "BEGINNING", "END", "FILL"};
	
	int spare = 0;
	
	Command spanGroupCommand;
	
	String spanGroupLabel = ResourceStrings.lookup("CompositeShowCaseSimpleLayout.10");
	
	/**
	 * Shared by the horizontal, list and vertical span indices. Each setter reduces its index
	 * modulo this length, so repeated presses alternate between spans 1 and 2.
	 */
	int[] spanChoices = new int[] {1, 2};
	
	String[] alternateLabels = {ResourceStrings.lookup("CompositeShowCaseSimpleLayout.11"), ResourceStrings.lookup("CompositeShowCaseSimpleLayout.12"), ResourceStrings.lookup("CompositeShowCaseSimpleLayout.13")};
	
	Command horizontalSpanCommand;
	int horizontalSpanIndex = 0;
	String[] horizontalSpanLabels = {ResourceStrings.lookup("CompositeShowCaseSimpleLayout.14"), ResourceStrings.lookup("CompositeShowCaseSimpleLayout.15")};
	
	Command listSpanCommand;
	int listSpanIndex = 0;
	String[] listSpanLabels = {ResourceStrings.lookup("CompositeShowCaseSimpleLayout.16"), ResourceStrings.lookup("CompositeShowCaseSimpleLayout.17")};
	
	Command verticalSpanCommand;
	int verticalSpanIndex = 0;
	String[] verticalSpanLabels = {ResourceStrings.lookup("CompositeShowCaseSimpleLayout.18"), ResourceStrings.lookup("CompositeShowCaseSimpleLayout.19")};
	
	Command grabHorizontalCommand;
	String[] grabHorizontalLabels = {ResourceStrings.lookup("CompositeShowCaseSimpleLayout.20"), ResourceStrings.lookup("CompositeShowCaseSimpleLayout.21")};
	boolean grabHorizontal = false;
	
	Command grabVerticalCommand;
	String[] grabVerticalLabels = {ResourceStrings.lookup("CompositeShowCaseSimpleLayout.22"), ResourceStrings.lookup("CompositeShowCaseSimpleLayout.23")};
	boolean grabVertical = false;
	
	List[] lists;
	String[] firstListItems = {ResourceStrings.lookup("CompositeShowCaseSimpleLayout.24"), ResourceStrings.lookup("CompositeShowCaseSimpleLayout.25"), ResourceStrings.lookup("CompositeShowCaseSimpleLayout.26")};
	String[] secondListItems = {ResourceStrings.lookup("CompositeShowCaseSimpleLayout.27"), ResourceStrings.lookup("CompositeShowCaseSimpleLayout.28"), ResourceStrings.lookup("CompositeShowCaseSimpleLayout.29")};
	String[] thirdListItems = {ResourceStrings.lookup("CompositeShowCaseSimpleLayout.30"), ResourceStrings.lookup("CompositeShowCaseSimpleLayout.31"), ResourceStrings.lookup("CompositeShowCaseSimpleLayout.32")};
	String[] fourthListItems = {ResourceStrings.lookup("CompositeShowCaseSimpleLayout.33"), ResourceStrings.lookup("CompositeShowCaseSimpleLayout.34"), ResourceStrings.lookup("CompositeShowCaseSimpleLayout.35")};
	String[] fifthListItems = {ResourceStrings.lookup("CompositeShowCaseSimpleLayout.36"), ResourceStrings.lookup("CompositeShowCaseSimpleLayout.37"), ResourceStrings.lookup("CompositeShowCaseSimpleLayout.38")};
	
	/**
	 * Holds 0, 1 or 2 and indexes layoutNames. It is compared against the three constants below to
	 * pick the layout and decide which commands exist.
	 */
	int layoutIndex = FILL_LAYOUT;
	String[] layoutNames = {"FillLayout", "RowLayout", "GridLayout"};
	
	static int FILL_LAYOUT = 0;
	static int ROW_LAYOUT = 1;
	static int GRID_LAYOUT = 2;
	
	/**
	 * Selects SWT.HORIZONTAL when 1 and SWT.VERTICAL when 0. createLayoutCommands resets it to
	 * horizontal, to match the horizontal Fill or Row layout that switchLayout has just installed.
	 */
	int fillModeIndex = HORIZONTAL_MODE;
	static int VERTICAL_MODE = 0;
	static int HORIZONTAL_MODE = 1;
	String[] fillModeLabels = {ResourceStrings.lookup("CompositeShowCaseSimpleLayout.42"), ResourceStrings.lookup("CompositeShowCaseSimpleLayout.43")};
	
	/**
	 * Ranges from MIN_SIZE to FULL_SIZE. enlarge and shrink step it by one, and resizeContainer
	 * turns it into a container size.
	 */
	int sizeStep = FULL_SIZE;
	static int MIN_SIZE = 0;
	static int HALF_SIZE = 1;
	static int FULL_SIZE = 2;
	
	public String getTitle() {
		
		return ResourceStrings.lookup("CompositeShowCaseSimpleLayout.44");
	}

	/**
	 * Builds the container and its lists first, because switchLayout and resizeContainer read
	 * container, its children and the enlarge and shrink commands. The fixed commands must exist
	 * before the first switchLayout call.
	 */
	public void createContents() {
		
		// create container of items
		container = new Composite( getComposite(), SWT.BORDER);
		container.setLocation(0, 0);
		
		// fill with childs
		lists = new List[5];
		for (int i = 0; i < lists.length; i++) {
			
			// Every child of container is one of these lists, so container.getChildren() in
			// switchLayout returns exactly these five controls.
			lists[i] = new List( container, SWT.BORDER | SWT.V_SCROLL);
		}
		
		for (int i = 0; i < firstListItems.length; i++) {
			
			lists[0].add(firstListItems[i]);
		}

		for (int i = 0; i < secondListItems.length; i++) {
			
			lists[1].add(secondListItems[i]);
		}

		for (int i = 0; i < thirdListItems.length; i++) {
			
			lists[2].add(thirdListItems[i]);
		}

		for (int i = 0; i < fourthListItems.length; i++) {
			
			lists[3].add(fourthListItems[i]);
		}

		for (int i = 0; i < fifthListItems.length; i++) {
			
			lists[4].add(fifthListItems[i]);
		}
		
		getComposite().layout();		
		getComposite().setFocus();
		
		// add commands to leave
		backCommand = new Command( getComposite(), Command.EXIT, 0);
		backCommand.setText(ResourceStrings.lookup("CompositeShowCaseSimpleLayout.45"));
		backCommand.setLongLabel(ResourceStrings.lookup("CompositeShowCaseSimpleLayout.46"));
				
		backCommand.addSelectionListener( this );

		// Hides the shared close button while this show case is active; restore makes it visible
		// again.
		CompositeShowCase.getInstance().setCloseButtonVisible(false);
		
		// adds all commands
		switchLayoutCommand = new Command( getComposite(), 2, 20);
		// The label names the layout the command will switch to, not the current one. For example,
		// layoutIndex 0 gives (0+1)%3 = 1, so the command reads RowLayout.
		switchLayoutCommand.setText( layoutNames[(layoutIndex + 1) % 3] );
		switchLayoutCommand.setDefaultCommand();
		switchLayoutCommand.addSelectionListener( this );
		
		enlargeCommand = new Command( getComposite(), Command.GENERAL, 19);
		enlargeCommand.setText( ResourceStrings.lookup("CompositeShowCaseSimpleLayout.47") );
		enlargeCommand.addSelectionListener( this );

		shrinkCommand = new Command( getComposite(), Command.GENERAL, 18);
		shrinkCommand.setText( ResourceStrings.lookup("CompositeShowCaseSimpleLayout.48") );
		shrinkCommand.addSelectionListener( this );
		
		// switch to fill layout and init commands
		layoutIndex--;
		// layoutIndex was just dropped from 0 to -1, so switchLayout computes (-1+1)%3 = 0 and
		// installs FillLayout. Doing it this way runs all of switchLayout's setup for the first
		// layout.
		switchLayout();
		
		// look to see how commands show up
		createLayoutCommands();
		
		// show container
		resizeContainer();
		// Lays out the lists once the container has its final size from resizeContainer.
		container.layout();
		
		// select title
		getComposite().getShell().setText( layoutNames[layoutIndex]);
	}

	/**
	 * Disposes every command this class created except backCommand, shows the close button again,
	 * and closes the show case.
	 */
	private void restore() {
		
		// This disposes the layout-specific commands and the three fixed ones. backCommand is not
		// disposed here.
		disposeCommands();
		
		// disposeCommands covers only the layout-specific commands, so these three fixed ones are
		// disposed separately.
		switchLayoutCommand.dispose();
		enlargeCommand.dispose();
		shrinkCommand.dispose();
		
		CompositeShowCase.getInstance().setCloseButtonVisible(true);
		
		closeShowCase();
	}

	/**
	 * Matches the event source by identity against each command field. Fields that disposeCommands
	 * has nulled can never match.
	 */
	public void widgetSelected(SelectionEvent e) {
				
		if (e.widget == backCommand ) {
			restore();
		}
		else if (e.widget == switchLayoutCommand) {
			// go to next layout
			switchLayout();
		}
		else if (e.widget == layoutTypeCommand) {
			// switch fill type
			toggleFillType();
		}
		else if (e.widget == enlargeCommand) {
			enlarge();	
		}
		else if (e.widget == shrinkCommand) {
			shrink();
		}
		else if (e.widget == columnsCommand) {
			// The index is incremented with no bound here, and setColumns wraps it. For example, 2
			// becomes 3, and 3 % 3 = 0 selects one column.
			columnIndex++;
			setColumns(columnIndex);
		}
		else if (e.widget == equalWidthCommand) {
			// setEqualWidth stores the flag again itself and ignores the call outside the grid
			// layout. Because the toggle above happens first, the field flips even then.
			equalWidth = !equalWidth;
			setEqualWidth(equalWidth);
		}
		// if the user pressed fill
		else if (e.widget == fillAlignCommand) {
			setHorizontalAlignment(GridData.FILL);
		}
		// if the user pressed center
		else if (e.widget == centerAlignCommand) {
			setHorizontalAlignment(GridData.CENTER);
		}
		// if the user pressed align end
		else if (e.widget == endAlignCommand) {
			setHorizontalAlignment(GridData.END);
		}
		// if the user pressed align beginning
		else if (e.widget == beginningAlignCommand) {
			setHorizontalAlignment(GridData.BEGINNING);
		}
		// if the user pressed horizontal span
		else if (e.widget == horizontalSpanCommand) {
			horizontalSpanIndex ++;
			setHorizontalSpan(horizontalSpanIndex);
		}
		else if (e.widget == listSpanCommand) {
			listSpanIndex++;
			setListSpan(listSpanIndex);
		}
		// if the user pressed vertical span
		else if (e.widget == verticalSpanCommand) {
			verticalSpanIndex++;
			setVerticalSpan(verticalSpanIndex);
		}
		// if the user pressed grab horizontal
		else if (e.widget == grabHorizontalCommand) {
			// toggle
			setGrabHorizontal(!grabHorizontal);
		}
		else if (e.widget == grabVerticalCommand ) {
			setGrabVertical(!grabVertical);
		}
		
	}

	/**
	 * Applies only under GridLayout, where lists[2] carries GridData. It stores the flag, sets
	 * grabExcessVerticalSpace on that list, and relabels the command by the new state.
	 */
	private void setGrabVertical(boolean vertical) {
		
		if (layoutIndex != GRID_LAYOUT) {
			
			return;
		}

		grabVertical = vertical;

		// set value in layoutdata
		GridData data = ( GridData) lists[2].getLayoutData();
		data.grabExcessVerticalSpace = grabVertical;
		// setLayoutData is called with the same object so the change is registered before the
		// layout pass below.
		lists[2].setLayoutData(data);
		
		// change label
		grabVerticalCommand.setText( grabVerticalLabels[grabVertical ? 1 : 0]);

		// Lays out again so the new grab setting takes effect, then repaints the parent.
		container.layout();
		getComposite().redraw();
		
	}

	/**
	 * Same as setGrabVertical, but sets grabExcessHorizontalSpace on lists[2].
	 */
	private void setGrabHorizontal(boolean grab) {
		
		if (layoutIndex != GRID_LAYOUT) {
			
			return;
		}

		grabHorizontal = grab;
		
		// set value in layoutdata
		GridData data = ( GridData) lists[2].getLayoutData();
		data.grabExcessHorizontalSpace = grabHorizontal;
		lists[2].setLayoutData(data);
		
		// change label
		grabHorizontalCommand.setText( grabHorizontalLabels[grabHorizontal ? 1 : 0]);

		container.layout();
		getComposite().redraw();
	}

	/**
	 * Wraps the given index into spanChoices and applies that span to lists[4]'s GridData. The
	 * command then shows the label for the following choice.
	 */
	private void setHorizontalSpan(int span) {
		
		if (layoutIndex != GRID_LAYOUT) {
			
			return;
		}
		
		horizontalSpanIndex = span;
		// Example: index 1 becomes 2, 2 % 2 = 0, so the span returns to 1 and the label shows
		// entry 1.
		horizontalSpanIndex %= spanChoices.length;
		
		// set value in the layoutdata of the child
		GridData data = ( GridData) lists[4].getLayoutData();
		data.horizontalSpan = spanChoices[horizontalSpanIndex];
		
		lists[4].setLayoutData( data);
		
		// display relavent commands
		horizontalSpanCommand.setText( horizontalSpanLabels[ (horizontalSpanIndex + 1) % horizontalSpanLabels.length]);
		
		container.layout();
		getComposite().redraw();
	}

	/**
	 * Same pattern as setHorizontalSpan, but for lists[1], with its own index and labels.
	 */
	private void setListSpan(int span) {

		if (layoutIndex != GRID_LAYOUT) {
			return;
		}
		
		listSpanIndex = span;
		listSpanIndex %= spanChoices.length;
		
		// set value in the layoutdata of the child
		GridData data = (GridData) lists[1].getLayoutData();
		data.horizontalSpan = spanChoices[listSpanIndex];
		
		lists[1].setLayoutData(data);
		
		// display relavent commands
		listSpanCommand.setText( listSpanLabels[ (listSpanIndex + 1) % listSpanLabels.length]);
		
		container.layout();
		getComposite().redraw();
	}

	/**
	 * Wraps the index and sets verticalSpan, not horizontalSpan, on lists[2].
	 */
	private void setVerticalSpan(int span) {

		if (layoutIndex != GRID_LAYOUT) {
			
			return;
		}
		
		verticalSpanIndex = span;
		verticalSpanIndex %= spanChoices.length;
		
		// set value in the layoutdata of the child
		GridData data = ( GridData) lists[2].getLayoutData();
		data.verticalSpan = spanChoices[verticalSpanIndex];
		
		lists[2].setLayoutData( data);
		
		// display relavent commands
		verticalSpanCommand.setText( verticalSpanLabels[ ( verticalSpanIndex + 1) % verticalSpanLabels.length]);
		
		container.layout();
		getComposite().redraw();
		
	}

	/**
	 * Writes the same horizontal alignment into the GridData of all five lists, so they always
	 * share one alignment.
	 */
	private void setHorizontalAlignment(int align) {

		if (layoutIndex != GRID_LAYOUT) {
			
			return;
		}
		
		// set it in the layout data of each list
		for (int i = 0; i < lists.length; i++) {
			
			GridData data = ( GridData) lists[i].getLayoutData();
			data.horizontalAlignment = align;
			lists[i].setLayoutData( data);
		}
		
		container.layout();
		getComposite().redraw();
		
	}

	/**
	 * Does nothing at FULL_SIZE. Otherwise it steps up and re-enables shrink, because the size
	 * just left cannot be the minimum.
	 */
	private void enlarge() {
		if (sizeStep == FULL_SIZE) {
			return;
		}
		
		sizeStep++;
		// resizeContainer disables enlarge on reaching FULL_SIZE but never re-enables it, so it is
		// re-enabled here.
		shrinkCommand.setEnabled( true);
		
		resizeContainer();
		
	}

	/**
	 * Mirror of enlarge. For example, stepping from 1 to 0 re-enables enlarge, and resizeContainer
	 * then disables shrink.
	 */
	private void shrink() {
		
		if (sizeStep == MIN_SIZE) {
			
			return;
		}
		
		sizeStep--;
		enlargeCommand.setEnabled( true);
		
		resizeContainer();
		
	}

	/**
	 * Left empty: every command is handled in widgetSelected.
	 */
	public void widgetDefaultSelected(SelectionEvent e) {

	}

	// go to next layout style
	private void switchLayout() {
		
		// Cycles through 0, 1, 2 and back to 0. For example, from GRID_LAYOUT (2) it goes to
		// (2+1)%3 = 0, FillLayout.
		layoutIndex = (layoutIndex + 1) % 3;

		// set new command text for switching layout
		switchLayoutCommand.setText( layoutNames[(layoutIndex + 1) % 3]);
		
		// remove the layout data entries
		Control[] childs = container.getChildren();
		
		for (int i = 0; i < childs.length; i++) {
			
			// Clears each list's layout data so the new layout never meets data left over from a
			// previous one, such as GridData under RowLayout.
			childs[i].setLayoutData(null);
		}
		
		container.setLayoutData(null);

		// set the new layout
		if (layoutIndex == FILL_LAYOUT) {
			
			container.setLayout(new FillLayout(SWT.HORIZONTAL));
		}
		else if (layoutIndex == ROW_LAYOUT) {
			
			RowLayout layout = new RowLayout(SWT.HORIZONTAL);
			
			layout.wrap = true;
			layout.justify = false;
			container.setLayout(layout);
		}
		else if (layoutIndex == GRID_LAYOUT) {
			
			GridLayout layout = new GridLayout();
			// Rebuilds the grid from the stored equalWidth and columnIndex, so earlier grid
			// choices survive a full cycle through the other layouts.
			layout.makeColumnsEqualWidth = equalWidth;
			layout.numColumns = columnChoices[columnIndex];
			container.setLayout(layout);
		}

		// Must come after setLayout, because the grid setters cast container.getLayout() to
		// GridLayout.
		createLayoutCommands();
		
		getComposite().getShell().setText( layoutNames[layoutIndex]);
		getComposite().layout();
		
		// forcing it to resize
		container.setSize(0, 0);  // resets the size to take it to a known state
		// resizeContainer also sets the enable state of enlarge and shrink to match sizeStep.
		resizeContainer();  // resizes again to whatever resize is
		
	}

	/**
	 * Disposes each layout-specific command that exists and sets its field to null. The null
	 * checks let this run any number of times, including before any command exists.
	 */
	private void disposeCommands() {
		
		if (layoutTypeCommand != null) {
			
			layoutTypeCommand.dispose();
			layoutTypeCommand = null;
			getComposite().redraw();
		}
		
		if (columnsCommand != null) {
			
			columnsCommand.dispose();
			columnsCommand = null;
			getComposite().redraw();
		}
		
		if (equalWidthCommand != null) {
			
			equalWidthCommand.dispose();
			equalWidthCommand = null;
			getComposite().redraw();
		}

		if (alignGroupCommand != null) {
			
			alignGroupCommand.dispose();
			alignGroupCommand = null;
			getComposite().redraw();
		}

		if (centerAlignCommand != null) {
			
			centerAlignCommand.dispose();
			centerAlignCommand = null;
			getComposite().redraw();
		}

		if (beginningAlignCommand != null) {
			
			beginningAlignCommand.dispose();
			beginningAlignCommand = null;
			getComposite().redraw();
		}
		
		if (fillAlignCommand != null) {
			
			fillAlignCommand.dispose();
			fillAlignCommand = null;
			getComposite().redraw();
		}
		
		if (endAlignCommand != null) {
			
			endAlignCommand.dispose();
			endAlignCommand = null;
			getComposite().redraw();
		}

		if (spanGroupCommand != null) {
			
			spanGroupCommand.dispose();
			spanGroupCommand = null;
			getComposite().redraw();
		}
		
		if (horizontalSpanCommand != null) {
			
			horizontalSpanCommand.dispose();
			horizontalSpanCommand = null;
			getComposite().redraw();
		}
		
		if (listSpanCommand != null) {
			
			listSpanCommand.dispose();
			listSpanCommand = null;
			getComposite().redraw();
		}
		
		if (verticalSpanCommand != null) {
			
			verticalSpanCommand.dispose();
			verticalSpanCommand = null;
			getComposite().redraw();
		}
		
		if (grabHorizontalCommand != null) {
			
			grabHorizontalCommand.dispose();
			grabHorizontalCommand = null;
			getComposite().redraw();
		}

		if (grabVerticalCommand != null) {
			
			grabVerticalCommand.dispose();
			grabVerticalCommand = null;
			getComposite().redraw();
		}		
	}

	/**
	 * Replaces the current layout-specific commands with those for layoutIndex. Fill and Row get
	 * only the fill-type toggle; Grid gets columns, equal width, the alignment and span groups,
	 * and the two grab toggles.
	 */
	private void createLayoutCommands() {
		
		// Disposing first means that calling this again, as createContents does after
		// switchLayout, never leaves duplicate commands.
		disposeCommands();
		// Matches the horizontal FillLayout or RowLayout that switchLayout creates, so the toggle
		// label offers vertical first.
		fillModeIndex = HORIZONTAL_MODE;
		
		if ((layoutIndex == FILL_LAYOUT) || (layoutIndex == ROW_LAYOUT)) {
			
			layoutTypeCommand = new Command( getComposite(), Command.GENERAL, 10);
			layoutTypeCommand.setText( fillModeLabels[ ( fillModeIndex + 1) % 2]);
			layoutTypeCommand.addSelectionListener( this);
		}
		
		if (layoutIndex == GRID_LAYOUT) {
			
			columnsCommand = new Command( getComposite(), Command.GENERAL, 9);
			columnsCommand.addSelectionListener( this);
			
			// Keep setColumns before the span, grab and alignment setters. Its container.layout()
			// is the layout pass under the new GridLayout that runs before those setters cast each
			// list's layout data to GridData.
			setColumns( columnIndex);
			
			equalWidthCommand = new Command( getComposite(), Command.GENERAL, 8);
			equalWidthCommand.addSelectionListener( this);
			
			setEqualWidth( equalWidth);
			
			// The four alignment commands are children of this group command rather than of the
			// composite.
			alignGroupCommand = new Command( getComposite(), Command.COMMANDGROUP, 2);
			alignGroupCommand.setText( alignGroupLabel);
			
			alignGroupCommand.addSelectionListener( this);

			beginningAlignCommand = new Command( alignGroupCommand, Command.GENERAL, 0);
			beginningAlignCommand.setText(ResourceStrings.lookup("CompositeShowCaseSimpleLayout.49")); 
			beginningAlignCommand.addSelectionListener( this);
			
			endAlignCommand = new Command( alignGroupCommand, Command.GENERAL, 0);
			endAlignCommand.setText(ResourceStrings.lookup("CompositeShowCaseSimpleLayout.50"));
			endAlignCommand.addSelectionListener( this);
			
			fillAlignCommand = new Command( alignGroupCommand, Command.GENERAL, 0);
			fillAlignCommand.setText(ResourceStrings.lookup("CompositeShowCaseSimpleLayout.51"));
			fillAlignCommand.addSelectionListener( this);
			
			centerAlignCommand = new Command( alignGroupCommand, Command.GENERAL, 0);
			centerAlignCommand.setText(ResourceStrings.lookup("CompositeShowCaseSimpleLayout.52"));
			centerAlignCommand.addSelectionListener( this);
			
			spanGroupCommand = new Command( getComposite(), Command.COMMANDGROUP, 2);
			spanGroupCommand.setText( spanGroupLabel);
			spanGroupCommand.addSelectionListener( this);
			
			horizontalSpanCommand = new Command( spanGroupCommand, Command.GENERAL, 0);
			horizontalSpanCommand.addSelectionListener( this);
			// Passing the stored index leaves it unchanged, because it is already below
			// spanChoices.length. The call gives the new command its label and reapplies the
			// stored span to the list.
			setHorizontalSpan( horizontalSpanIndex);

			listSpanCommand = new Command( spanGroupCommand, Command.GENERAL, 0);
			listSpanCommand.addSelectionListener( this);
			setListSpan( listSpanIndex);
			
			verticalSpanCommand = new Command( spanGroupCommand, Command.GENERAL, 0);
			verticalSpanCommand.addSelectionListener( this);
			setVerticalSpan( verticalSpanIndex);
			
			grabHorizontalCommand = new Command( getComposite(), Command.GENERAL, 0);
			grabHorizontalCommand.addSelectionListener( this);
			setGrabHorizontal(grabHorizontal);
			
			grabVerticalCommand = new Command( getComposite(), Command.GENERAL, 0);
			grabVerticalCommand.addSelectionListener( this);
			setGrabVertical( grabVertical);
		}
	}

	/**
	 * Flips fillModeIndex between 0 and 1, and the label then offers the other mode. The new
	 * orientation is written into the live layout.
	 */
	private void toggleFillType() {
		
		// toggle fill index
		fillModeIndex = ((fillModeIndex + 1) % 2);
		layoutTypeCommand.setText( fillModeLabels[ ( fillModeIndex + 1) % 2]);
		
		// set new fill type
		int type = fillModeIndex == HORIZONTAL_MODE ? SWT.HORIZONTAL : SWT.VERTICAL;
		
		// layoutTypeCommand exists only under Fill or Row, so the layout is always one of these
		// two when this runs.
		if (layoutIndex == FILL_LAYOUT) {
			
			((FillLayout) container.getLayout()).type = type;
		}
		else if (layoutIndex == ROW_LAYOUT) {
			
			((RowLayout) container.getLayout()).type = type;
		}
	
		container.layout();
		getComposite().redraw();
	}

	/**
	 * Wraps the index into columnChoices and writes the column count into the live GridLayout. The
	 * command then offers the next count, for example (0+1)%3 = 1.
	 */
	private void setColumns(int index) {
	
		if (layoutIndex != GRID_LAYOUT) {
			
			return;
		}
		
		columnIndex = index;
		columnIndex %= columnChoices.length;
		( ( GridLayout) container.getLayout()).numColumns = columnChoices[columnIndex];
		
		columnsCommand.setText( columnLabels[ ( columnIndex + 1) % columnChoices.length]);
		
		container.layout();
		getComposite().redraw();
		
	}

	/**
	 * Stores the flag, applies makeColumnsEqualWidth to the live GridLayout, and labels the
	 * command by the current state.
	 */
	private void setEqualWidth(boolean equalWidth) {
		
		if (layoutIndex != GRID_LAYOUT) {
			
			return;
		}
		
		this.equalWidth = equalWidth;
		( (GridLayout) container.getLayout()).makeColumnsEqualWidth = this.equalWidth;
		equalWidthCommand.setText( equalWidthLabels[ this.equalWidth ? 1 : 0]);

		// draw
		container.layout();
		getComposite().redraw();
		
	}

	/**
	 * Sizes the container from the parent's client area. FULL is the whole area, HALF is half the
	 * width at full height, and MIN is half the width and half the height. It disables enlarge at
	 * FULL and shrink at MIN.
	 */
	private void resizeContainer() {
		
		if (sizeStep == FULL_SIZE) {
			
			container.setSize(getComposite().getClientArea().width, getComposite().getClientArea().height);
			enlargeCommand.setEnabled( false);
		}
		else if (sizeStep == HALF_SIZE) {
			
			container.setSize( getComposite().getClientArea().width / 2, getComposite().getClientArea().height);
		}
		else if (sizeStep == MIN_SIZE) {
			
			container.setSize( getComposite().getClientArea().width / 2,
												 getComposite().getClientArea().height / 2);
			shrinkCommand.setEnabled( false);
		}
	}
}
