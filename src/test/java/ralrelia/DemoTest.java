package ralrelia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.util.Iterator;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.After;
import org.junit.Test;
import org.microemu.app.Headless;

/**
 * Starts the MIDlet in MicroEmulator's Headless host, as the run command does, and acts on its
 * main window from another thread.
 */
public class DemoTest {

	/**
	 * The names file that Demo reads, in the working folder.
	 */
	private final File namesFile = new File("c:\\ralreLia.txt");

	/**
	 * What the action saw, or the error it met.
	 */
	private String[] shownNames;

	private Throwable failure;

	@After
	public void removeNamesFile() {
		namesFile.delete();
	}

	/**
	 * Acts on the main window once the MIDlet has opened it, then closes the window.
	 */
	private abstract class WindowAction implements Runnable {

		Shell shell;

		abstract void act() throws Exception;

		public void run() {
			try {
				shell = Display.getCurrent().getShells()[0];
				shownNames = UiTestCase.listOf(shell).getItems();
				act();
			} catch (Throwable e) {
				failure = e;
			} finally {
				if (!shell.isDisposed()) {
					shell.close();
				}
			}
		}
	}

	/**
	 * Starts the MIDlet and returns once the action has closed its window and startApp returned.
	 */
	private void runDemo(final WindowAction action) throws Throwable {
		Thread watcher = new Thread() {
			public void run() {
				Display display = null;
				while (display == null) {
					for (Iterator i = Thread.getAllStackTraces().keySet().iterator(); i.hasNext();) {
						Display found = Display.findDisplay((Thread) i.next());
						if (found != null) {
							display = found;
						}
					}
					pause();
				}
				// The Display is found while it is being made; it takes runnables once made.
				pause();
				display.asyncExec(action);
			}
		};
		watcher.setDaemon(true);
		watcher.start();
		Headless.main(new String[] { "--appclassloader", "system", "ralrelia.Demo" });
		watcher.join(20000);
		if (failure != null) {
			throw failure;
		}
	}

	private static void pause() {
		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
		}
	}

	@Test
	public void listsEveryShowCaseAndLaunchesOne() throws Throwable {
		runDemo(new WindowAction() {
			void act() {
				assertEquals("ralreLia", shell.getText());
				UiTestCase.launch(shell, "Label");
				assertEquals("Label", shell.getText());
				assertFalse(UiTestCase.listOf(shell).isVisible());
				UiTestCase.choose(shell, "Back");
				assertEquals("ralreLia", shell.getText());
				assertTrue(UiTestCase.listOf(shell).isVisible());
				UiTestCase.choose(shell, "Exit");
				assertTrue(shell.isDisposed());
			}
		});
		assertArrayEquals(new String[] { "Browser", "CaptionedControl", "Command", "Composite", "Low level graphics",
				"Label", "MVC list widget", "Menu", "MessageBox", "Full Screen Window", "Multiple Page Window",
				"PhoneBook", "Table", "Tree" }, shownNames);
	}

	private void writeNamesFile(String text) throws Exception {
		FileWriter writer = new FileWriter(namesFile);
		writer.write(text);
		writer.close();
	}

	@Test
	public void namesFileChoosesAndOrdersTheShowCases() throws Throwable {
		writeNamesFile("tree\n Label \n");
		runDemo(new WindowAction() {
			void act() {
			}
		});
		assertArrayEquals(new String[] { "Tree", "Label" }, shownNames);
	}

	@Test
	public void namesFileWithNoMatchShowsEveryShowCase() throws Throwable {
		writeNamesFile("Calendar\n");
		runDemo(new WindowAction() {
			void act() {
			}
		});
		assertEquals(14, shownNames.length);
	}
}
