/*
 * Follows a link in the browser showcase and walks its history with the Back and Forward commands,
 * checking after each page load which of the two commands is enabled; Menu then disposes the
 * browser and shows the list again.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

import ralrelia.UiTestCase;

public class BrowserDemoItemTest extends UiTestCase {

	/**
	 * Waits until the browser's URL ends with the page name, then runs the loop half a second more
	 * so the page can finish loading before the next step acts on it.
	 */
	private void waitForPage(final Browser browser, final String page) {
		runUntil(page, new Condition() {
			public boolean holds() {
				return browser.getUrl().endsWith(page);
			}
		});
		runFor(500);
	}

	@Test
	public void followsTheLinkAndTheHistory() {
		Shell main = openMainWindow(new BrowserDemoItem());
		launch(main, "Browser");
		Browser browser = (Browser) controlOf(main, Browser.class);
		waitForPage(browser, "start.html");
		assertFalse(command(main, "Back").isEnabled());
		assertFalse(command(main, "Forward").isEnabled());

		browser.execute("document.getElementById('next').click()");
		waitForPage(browser, "second.html");
		assertTrue(command(main, "Back").isEnabled());

		choose(main, "Back");
		waitForPage(browser, "start.html");
		assertTrue(command(main, "Forward").isEnabled());

		choose(main, "Forward");
		waitForPage(browser, "second.html");
		choose(main, "Menu");
		assertTrue(browser.isDisposed());
		assertTrue(listOf(main).isVisible());
	}
}
