package ralrelia;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.junit.After;
import org.junit.Before;

/**
 * Runs the showcases in a main window as Demo joins them, with DemoListView, and acts on them as a
 * user does: choosing commands from a shell's menu, pressing keys, answering dialogs.
 */
public abstract class UiTestCase {

	/**
	 * A condition that the event loop is run until.
	 */
	public interface Condition {
		boolean holds();
	}

	/**
	 * Does nothing; a timer running it wakes the event loop.
	 */
	private static final Runnable WAKE = new Runnable() {
		public void run() {
		}
	};

	protected Display display;

	@Before
	public void createDisplay() {
		display = new Display();
	}

	@After
	public void disposeDisplay() {
		if (!display.isDisposed()) {
			display.dispose();
		}
	}

	/**
	 * Opens the main window, as Demo does, listing the given showcase.
	 */
	protected Shell openMainWindow(ShowCase showCase) {
		Shell shell = new Shell(display, 3312);
		shell.setText(ResourceStrings.lookup("Demo.3"));
		Vector items = new Vector();
		items.addElement(showCase);
		new DemoListView(shell, items);
		shell.open();
		return shell;
	}

	/**
	 * @return the list of a window that DemoListView made
	 */
	protected static List listOf(Shell shell) {
		Control[] children = shell.getChildren();
		for (int i = 0; i < children.length; i++) {
			if (children[i] instanceof List) {
				return (List) children[i];
			}
		}
		return null;
	}

	/**
	 * @return the controls of the given class below the composite, in tree order
	 */
	protected static Vector controlsOf(Composite root, Class type) {
		Vector found = new Vector();
		Control[] children = root.getChildren();
		for (int i = 0; i < children.length; i++) {
			if (type.isInstance(children[i])) {
				found.addElement(children[i]);
			}
			if (children[i] instanceof Composite) {
				Vector below = controlsOf((Composite) children[i], type);
				for (int j = 0; j < below.size(); j++) {
					found.addElement(below.elementAt(j));
				}
			}
		}
		return found;
	}

	/**
	 * @return the first control of the given class below the composite
	 */
	protected static Control controlOf(Composite root, Class type) {
		Vector found = controlsOf(root, type);
		assertTrue("no " + type.getName(), found.size() > 0);
		return (Control) found.elementAt(0);
	}

	/**
	 * Selects the named row of the window's list and chooses Launch.
	 */
	protected static void launch(Shell shell, String name) {
		List list = listOf(shell);
		list.setSelection(list.indexOf(name));
		choose(shell, ResourceStrings.lookup("MainMenu.0"));
	}

	/**
	 * @return the detail panel in which a launched showcase runs
	 */
	protected static Composite panelOf(Shell shell) {
		return (Composite) shell.getChildren()[0];
	}

	/**
	 * Opens the shell's commands menu and returns the item with the given text, or null.
	 */
	protected static MenuItem command(Shell shell, String text) {
		Menu menu = shell.getMenuBar().getItem(0).getMenu();
		menu.notifyListeners(SWT.Show, new Event());
		return find(menu, text);
	}

	/**
	 * @return the item with the given text in the menu or its sub-menus, or null
	 */
	protected static MenuItem find(Menu menu, String text) {
		MenuItem[] items = menu.getItems();
		for (int i = 0; i < items.length; i++) {
			if (items[i].getText().equals(text)) {
				return items[i];
			}
			MenuItem below = items[i].getMenu() != null ? find(items[i].getMenu(), text) : null;
			if (below != null) {
				return below;
			}
		}
		return null;
	}

	/**
	 * Chooses the command with the given text from the shell's commands menu.
	 */
	protected static void choose(Shell shell, String text) {
		MenuItem item = command(shell, text);
		assertNotNull("no command " + text, item);
		assertTrue("disabled command " + text, item.isEnabled());
		item.notifyListeners(SWT.Selection, new Event());
	}

	/**
	 * @return the newest open shell with the given title, or null
	 */
	protected Shell shellTitled(String title) {
		Shell[] shells = display.getShells();
		for (int i = shells.length - 1; i >= 0; i--) {
			if (!shells[i].isDisposed() && shells[i].isVisible() && title.equals(shells[i].getText())) {
				return shells[i];
			}
		}
		return null;
	}

	/**
	 * Runs the event loop until the condition holds; fails after ten seconds.
	 */
	protected void runUntil(String what, Condition condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.holds()) {
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			if (!display.readAndDispatch()) {
				display.timerExec(20, WAKE);
				display.sleep();
			}
		}
	}

	/**
	 * Runs the event loop for the given time.
	 */
	protected void runFor(final int milliseconds) {
		final long end = System.currentTimeMillis() + milliseconds;
		runUntil("time", new Condition() {
			public boolean holds() {
				return System.currentTimeMillis() >= end;
			}
		});
	}

	/**
	 * Presses and releases a key, as the keyboard does.
	 */
	protected void press(int keyCode, char character) {
		Event down = new Event();
		down.type = SWT.KeyDown;
		down.keyCode = keyCode;
		down.character = character;
		display.post(down);
		Event up = new Event();
		up.type = SWT.KeyUp;
		up.keyCode = keyCode;
		up.character = character;
		display.post(up);
	}

	/**
	 * Clicks the left mouse button at the given point of the control, as the mouse does.
	 */
	protected void clickAt(Control control, int x, int y) {
		Point at = display.map(control, null, x, y);
		Event move = new Event();
		move.type = SWT.MouseMove;
		move.x = at.x;
		move.y = at.y;
		display.post(move);
		Event down = new Event();
		down.type = SWT.MouseDown;
		down.button = 1;
		display.post(down);
		Event up = new Event();
		up.type = SWT.MouseUp;
		up.button = 1;
		display.post(up);
	}

	/**
	 * Answers the next Yes/No message box with Yes, or with No, from the keyboard: the focus
	 * starts on No.
	 */
	protected void answer(final boolean yes) {
		later(800, new Runnable() {
			public void run() {
				if (yes) {
					press(SWT.ARROW_RIGHT, (char) 0);
				}
				press(SWT.CR, '\r');
			}
		});
	}

	/**
	 * Runs the action once the event loop, maybe a dialog's, has run for the given time.
	 */
	protected void later(int milliseconds, Runnable action) {
		display.timerExec(milliseconds, action);
	}
}
