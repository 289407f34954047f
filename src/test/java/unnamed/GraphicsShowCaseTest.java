/*
 * Steps the graphics showcase with Next. Three presses advance its demo index from 1 to 3, and a
 * fourth, made once more than ten frames are drawn, returns to the list. Back right after launch
 * also returns and restores the main title.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

import ralrelia.UiTestCase;

public class GraphicsShowCaseTest extends UiTestCase {

	@Test
	public void nextStepsThroughTheImagesAndShapesThenEnds() {
		final GraphicsShowCase showCase = new GraphicsShowCase();
		final Shell main = openMainWindow(showCase);
		launch(main, "Low level graphics");
		controlOf(main, Canvas.class);
		// Lets the first image show for a while before the first Next, and each later step for 300
		// ms more.
		runFor(1000);
		for (int step = 1; step <= 3; step++) {
			runFor(300);
			choose(main, "Next");
			assertEquals(step, showCase.demoIndex);
		}
		runUntil("shapes drawn", new Condition() {
			public boolean holds() {
				return showCase.frameCount > 10;
			}
		});
		choose(main, "Next");
		runUntil("the list back", new Condition() {
			public boolean holds() {
				return listOf(main).isVisible();
			}
		});
	}

	@Test
	public void backEndsAtOnce() {
		Shell main = openMainWindow(new GraphicsShowCase());
		launch(main, "Low level graphics");
		choose(main, "Back");
		assertTrue(listOf(main).isVisible());
		assertEquals("ralreLia", main.getText());
	}
}
