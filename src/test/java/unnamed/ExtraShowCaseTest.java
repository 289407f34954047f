package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

import ralrelia.UiTestCase;

public class ExtraShowCaseTest extends UiTestCase {

	/**
	 * Answers each message box in turn while the panel lives: "yes" with Yes, "no" with No and
	 * "ok" with OK; a box past the answers is closed with Enter and counted all the same.
	 */
	private Vector boxesAnswered(String[] answers) {
		final Shell main = openMainWindow(new ExtraShowCase());
		final Vector queue = new Vector();
		for (int i = 0; i < answers.length; i++) {
			queue.addElement(answers[i]);
		}
		final Vector answered = new Vector();
		final Composite[] panel = new Composite[1];
		later(700, new Runnable() {
			public void run() {
				if (panel[0] == null) {
					panel[0] = panelOf(main);
				}
				if (panel[0].isDisposed()) {
					return;
				}
				String answer = queue.isEmpty() ? "enter" : (String) queue.remove(0);
				if (answer.equals("yes")) {
					press(SWT.ARROW_RIGHT, (char) 0);
				}
				press(SWT.CR, '\r');
				answered.addElement(answer);
				later(700, this);
			}
		});
		launch(main, "MessageBox");
		assertTrue(listOf(main).isVisible());
		return answered;
	}

	@Test
	public void showsTheWholeSeries() {
		assertEquals(6, boxesAnswered(new String[] { "ok", "ok", "yes", "yes", "ok", "ok" }).size());
	}

	@Test
	public void noAtTheFirstQuestionEndsTheSeries() {
		assertEquals(3, boxesAnswered(new String[] { "ok", "ok", "no" }).size());
	}

	@Test
	public void noAtTheSecondQuestionSkipsTheError() {
		assertEquals(5, boxesAnswered(new String[] { "ok", "ok", "yes", "no", "ok" }).size());
	}
}
