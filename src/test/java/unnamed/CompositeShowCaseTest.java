/*
 * Runs the composite showcase, which opens its own window listing two layout showcases, and steps
 * through both from that window's commands. The simple one moves through FillLayout, RowLayout and
 * GridLayout, and the test reads the lists' GridData to see the span and alignment commands take
 * effect. The complex one grows the window and removes and changes a picture. Back from each
 * returns to the window's list, and a last Back disposes the window.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

import ralrelia.UiTestCase;

public class CompositeShowCaseTest extends UiTestCase {

	@Test
	public void bothLayoutShowCasesRunInTheCompositeWindow() {
		Shell main = openMainWindow(new CompositeShowCase());
		launch(main, "Composite");
		Shell window = shellTitled("Composite Layouts");
		assertArrayEquals(new String[] { "Simple layouts", "Complex layout" }, listOf(window).getItems());

		// Launching from the layouts window runs the showcase in that same window, whose title
		// becomes the current layout's name.
		launch(window, "Simple layouts");
		assertEquals("FillLayout", window.getText());
		assertNull(command(window, "Back to Menu"));
		choose(window, "RowLayout");
		choose(window, "GridLayout");
		assertEquals("GridLayout", window.getText());
		choose(window, "Element: horizontalSpan to 2");
		choose(window, "Fruit: horizontalSpan to 2");
		choose(window, "Center");
		// In tree order the element list is second, the fruit list third and the animal list
		// fifth, hence the indices 1, 2 and 4.
		Vector lists = controlsOf(panelOf(window), List.class);
		GridData animal = (GridData) ((List) lists.elementAt(4)).getLayoutData();
		GridData element = (GridData) ((List) lists.elementAt(1)).getLayoutData();
		GridData fruit = (GridData) ((List) lists.elementAt(2)).getLayoutData();
		assertEquals(2, element.horizontalSpan);
		assertEquals(1, animal.horizontalSpan);
		assertEquals(2, fruit.verticalSpan);
		assertEquals(GridData.CENTER, animal.horizontalAlignment);
		assertEquals(GridData.CENTER, element.horizontalAlignment);
		choose(window, "Animal: horizontalSpan to 2");
		assertEquals(2, animal.horizontalSpan);
		assertEquals(1, fruit.horizontalSpan);
		assertEquals(1, animal.verticalSpan);
		choose(window, "Back");
		assertEquals("Composite Layouts", window.getText());
		assertTrue(listOf(window).isVisible());

		launch(window, "Complex layout");
		// The panel's second label holds the picture that Remove clears and Change sets again.
		Label picture = (Label) controlsOf(panelOf(window), Label.class).elementAt(1);
		assertNotNull(picture.getImage());
		Point size = window.getSize();
		choose(window, "Grow");
		assertEquals(size.x + 20, window.getSize().x);
		choose(window, "Remove");
		assertNull(picture.getImage());
		choose(window, "Change");
		assertNotNull(picture.getImage());
		choose(window, "Back");
		assertTrue(listOf(window).isVisible());

		choose(window, "Back");
		assertTrue(window.isDisposed());
		assertTrue(listOf(main).isVisible());
	}
}
