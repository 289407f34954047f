package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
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

	@Test
	public void menusChangeTheMovingShapeAndEscEnds() {
		MenuShowCase showCase = new MenuShowCase();
		final Shell main = openMainWindow(showCase);
		launch(main, "Menu");
		Menu bar = main.getMenuBar();
		assertEquals(5, bar.getItemCount());
		assertEquals("Motion", bar.getItem(4).getText());
		waitForAMove(showCase);

		click(bar, "Arc");
		assertEquals(showCase.shapeArc, showCase.currentShape);
		click(find(bar, "Background").getMenu(), "Red");
		assertEquals(SWT.COLOR_RED, showCase.backgroundIndex);
		click(bar, "Thick");
		assertEquals(3, showCase.lineWidth);

		click(bar, "Stopped");
		assertFalse(showCase.animated);
		Point stopped = showCase.center;
		runFor(300);
		assertEquals(stopped, showCase.center);
		click(bar, "Stopped");
		assertTrue(showCase.animated);
		click(bar, "Slow");
		assertEquals(showCase.maxWidth, showCase.timerDelay);
		waitForAMove(showCase);

		press(SWT.ESC, (char) SWT.ESC);
		runUntil("the list back", new Condition() {
			public boolean holds() {
				return listOf(main).isVisible();
			}
		});
		assertEquals(1, bar.getItemCount());
	}
}
