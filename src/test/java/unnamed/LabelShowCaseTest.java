/*
 * Checks that arrow and page keys scroll the label showcase. The window is made small so the
 * content overflows, and the content's y position, 0 at the start, must fall below 0 after Down
 * and fall further after Page Down.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

import ralrelia.UiTestCase;

public class LabelShowCaseTest extends UiTestCase {

	@Test
	public void arrowAndPageKeysScrollThenBackCloses() {
		Shell main = openMainWindow(new LabelShowCase());
		// At 300 by 200 the labels do not all fit, which leaves room to scroll.
		main.setSize(300, 200);
		launch(main, "Label");
		final Composite content = controlOf(main, Label.class).getParent();
		assertEquals(0, content.getLocation().y);
		runFor(300);
		press(SWT.ARROW_DOWN, (char) 0);
		runUntil("a scroll down", new Condition() {
			public boolean holds() {
				return content.getLocation().y < 0;
			}
		});
		final int afterArrow = content.getLocation().y;
		press(SWT.PAGE_DOWN, (char) 0);
		runUntil("a page down", new Condition() {
			public boolean holds() {
				return content.getLocation().y < afterArrow;
			}
		});
		choose(main, "Back");
		assertTrue(listOf(main).isVisible());
	}
}
