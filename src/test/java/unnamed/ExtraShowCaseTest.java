package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.eclipse.swt.SWT;
import org.eclipse.swt.internal.Converter;
import org.eclipse.swt.internal.gtk.GTK;
import org.eclipse.swt.internal.gtk.OS;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

import ralrelia.UiTestCase;

public class ExtraShowCaseTest extends UiTestCase {

	/**
	 * The messages of the boxes answered, in turn.
	 */
	private final Vector messages = new Vector();

	/**
	 * @return the message of the open message box, read from its GTK dialog, or null
	 */
	private static String openMessage() {
		String message = null;
		long windows = GTK.gtk_window_list_toplevels();
		for (long node = windows; node != 0; node = OS.g_list_next(node)) {
			long window = OS.g_list_data(node);
			if (GTK.gtk_widget_get_visible(window)
					&& Converter.cCharPtrToJavaString(OS.G_OBJECT_TYPE_NAME(window), false).equals("GtkMessageDialog")) {
				long[] text = new long[1];
				OS.g_object_get(window, Converter.javaStringToCString("secondary-text"), text, 0);
				message = Converter.cCharPtrToJavaString(text[0], true);
			}
		}
		OS.g_list_free(windows);
		return message;
	}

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
				messages.addElement(String.valueOf(openMessage()));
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
		assertEquals("Information\n\nThis is the MessageBox showcase", messages.elementAt(0));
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
