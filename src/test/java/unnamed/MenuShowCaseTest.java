package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

import ralrelia.UiTestCase;

public class MenuShowCaseTest extends UiTestCase {

	/**
	 * Clicks the menu item as GTK does: a radio item's old choice hears its deselection first.
	 */
	private void click(Menu bar, String text) {
		MenuItem item = find(bar, text);
		if ((item.getStyle() & SWT.RADIO) != 0) {
			MenuItem[] siblings = item.getParent().getItems();
			for (int i = 0; i < siblings.length; i++) {
				if (siblings[i].getSelection()) {
					siblings[i].setSelection(false);
					siblings[i].notifyListeners(SWT.Selection, null);
				}
			}
			item.setSelection(true);
		} else if ((item.getStyle() & SWT.CHECK) != 0) {
			item.setSelection(!item.getSelection());
		}
		item.notifyListeners(SWT.Selection, null);
	}

	private void waitForAMove(final MenuShowCase showCase) {
		final Point from = showCase.center;
		runUntil("a move", new Condition() {
			public boolean holds() {
				return showCase.center != from;
			}
		});
	}

	/**
	 * Opens another window over the main one and closes it, so that the main window is
	 * deactivated and then activated again.
	 */
	private void deactivateAndActivate(final Shell main) {
		final Shell other = new Shell(display);
		other.open();
		runUntil("the other window active", new Condition() {
			public boolean holds() {
				return display.getActiveShell() == other;
			}
		});
		// The window manager may still be taking the focus in; a window closed meanwhile leaves none.
		runFor(300);
		other.dispose();
		runUntil("the main window active again", new Condition() {
			public boolean holds() {
				return display.getActiveShell() == main;
			}
		});
	}

	/**
	 * @return how many pixels on the screen within the control have the system colour
	 */
	private int pixelsOf(Composite control, int color) {
		Rectangle area = display.map(control, null, control.getClientArea());
		Image shot = new Image(display, area.width, area.height);
		GC gc = new GC(display);
		gc.copyArea(shot, area.x, area.y);
		gc.dispose();
		ImageData data = shot.getImageData();
		shot.dispose();
		RGB wanted = display.getSystemColor(color).getRGB();
		int count = 0;
		for (int y = 0; y < data.height; y++) {
			for (int x = 0; x < data.width; x++) {
				if (data.palette.getRGB(data.getPixel(x, y)).equals(wanted)) {
					count++;
				}
			}
		}
		return count;
	}

	@Test
	public void menusChangeTheMovingShapeAndEscEnds() {
		MenuShowCase showCase = new MenuShowCase();
		final Shell main = openMainWindow(showCase);
		launch(main, "Menu");
		Menu bar = main.getMenuBar();
		assertEquals(5, bar.getItemCount());
		assertEquals("Motion", bar.getItem(4).getText());
		runFor(500);
		// The shape leaves a trail as it moves; one shape alone would be 100 pixels.
		assertTrue("the shape's trail is drawn", pixelsOf(panelOf(main), SWT.COLOR_DARK_CYAN) > 300);

		click(bar, "Arc");
		assertEquals(showCase.shapeArc, showCase.currentShape);
		click(find(bar, "Background").getMenu(), "Red");
		assertEquals(SWT.COLOR_RED, showCase.backgroundColor);
		click(bar, "Thick");
		assertEquals(3, showCase.lineWidth);

		click(bar, "Stopped");
		assertFalse(showCase.animated);
		Point stopped = showCase.center;
		click(find(bar, "Foreground").getMenu(), "Red");
		runFor(300);
		assertEquals(stopped, showCase.center);
		assertTrue("the stopped shape is drawn in red", pixelsOf(panelOf(main), SWT.COLOR_RED) > 0);
		click(bar, "Stopped");
		assertTrue(showCase.animated);
		click(bar, "Slow");
		assertEquals(showCase.maxWidth, showCase.timerDelay);
		waitForAMove(showCase);
		deactivateAndActivate(main);
		waitForAMove(showCase);

		press(SWT.ESC, (char) SWT.ESC);
		runUntil("the list back", new Condition() {
			public boolean holds() {
				return listOf(main).isVisible();
			}
		});
		assertEquals(1, bar.getItemCount());

		deactivateAndActivate(main);
		launch(main, "Menu");
		waitForAMove(showCase);
		main.close();
	}
}
