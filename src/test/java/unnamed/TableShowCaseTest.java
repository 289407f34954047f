/*
 * Drives TableShowCase through its main window. It checks the table's rows, columns, check style
 * and one cell text, then checks that "Grid lines" flips line visibility and "Back" disposes the
 * window, showing the main list again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.junit.Test;

import ralrelia.UiTestCase;

public class TableShowCaseTest extends UiTestCase {

	@Test
	public void gridLinesToggleAndBackClosesTheWindow() {
		Shell main = openMainWindow(new TableShowCase());
		launch(main, "Table");
		Shell window = shellTitled("Table");
		Table table = (Table) controlOf(window, Table.class);
		assertEquals(7, table.getItemCount());
		assertEquals(3, table.getColumnCount());
		assertTrue((table.getStyle() & SWT.CHECK) != 0);
		assertEquals("item0_1", table.getItem(0).getText(1));
		// Read first, so the test holds whichever way the lines start.
		boolean lines = table.getLinesVisible();
		choose(window, "Grid lines");
		assertEquals(!lines, table.getLinesVisible());
		choose(window, "Back");
		assertTrue(window.isDisposed());
		assertTrue(listOf(main).isVisible());
	}
}
