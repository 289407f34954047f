package unnamed;

import org.eclipse.ercp.swt.mobile.Command;
import org.eclipse.ercp.swt.mobile.MobileShell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Label;

import ralrelia.ResourceStrings;
import ralrelia.ShowCase;

/**
 * The full-screen showcase: opens a full-screen MobileShell that shows the code of each key
 * pressed. The select key closes it, and so does its Select command when it has one.
 */
public class AdditionalShowCase extends ShowCase
		implements DisposeListener, KeyListener, PaintListener, SelectionListener {

	Label label;

	Command fullScreenCommand, fullScreenWithCommand, backCommand;

	MobileShell fullScreen;

	Canvas canvas;

	Command selectCommand;

	/**
	 * The code of the last key pressed in the full-screen window, or -1 before any.
	 */
	int lastKeyCode;

	public String getTitle() {
		return ResourceStrings.lookup("MobileShellShowCase.2");
	}

	public void createContents() {
		getComposite().setLayout(new FillLayout());
		label = new Label(getComposite(), SWT.WRAP);
		label.setText(ResourceStrings.lookup("MobileShellShowCase.7"));

		fullScreenCommand = new Command(getComposite(), Command.GENERAL, 2);
		fullScreenCommand.setText(ResourceStrings.lookup("MobileShellShowCase.14"));
		fullScreenCommand.addSelectionListener(this);

		fullScreenWithCommand = new Command(getComposite(), Command.GENERAL, 1);
		fullScreenWithCommand.setText(ResourceStrings.lookup("MobileShellShowCase.15"));
		fullScreenWithCommand.addSelectionListener(this);

		backCommand = new Command(getComposite(), Command.EXIT, 0);
		backCommand.setText(ResourceStrings.lookup("MobileShellShowCase.16"));
		backCommand.setLongLabel(ResourceStrings.lookup("MobileShellShowCase.17"));
		backCommand.addSelectionListener(this);

		getComposite().layout();
	}

	/**
	 * Opens the full-screen window, with a Select command when withCommand is set.
	 */
	private void openFullScreen(boolean withCommand) {
		lastKeyCode = -1;
		fullScreen = new MobileShell(getComposite().getDisplay(), SWT.SHELL_TRIM);
		fullScreen.setText(ResourceStrings.lookup("MobileShellShowCase.3"));
		fullScreen.setLayout(new FillLayout());
		canvas = new Canvas(fullScreen, SWT.NONE);
		canvas.addPaintListener(this);
		canvas.addKeyListener(this);
		fullScreen.addDisposeListener(this);
		if (withCommand) {
			selectCommand = new Command(fullScreen, 2, 1);
			selectCommand.setText(ResourceStrings.lookup("MobileShellShowCase.4"));
			selectCommand.addSelectionListener(this);
		}
		fullScreen.setFullScreenMode(true);
		fullScreen.open();
		canvas.setFocus();
	}

	public void widgetSelected(SelectionEvent e) {
		if (e.widget == fullScreenCommand) {
			openFullScreen(false);
		} else if (e.widget == fullScreenWithCommand) {
			openFullScreen(true);
		} else if (e.widget == selectCommand) {
			fullScreen.dispose();
		} else if (e.widget == backCommand) {
			closeShowCase();
		}
	}

	public void widgetDefaultSelected(SelectionEvent e) {
	}

	/**
	 * Paints the three lines of help and, once a key is pressed, its code.
	 */
	public void paintControl(PaintEvent e) {
		int lineHeight = e.gc.getFontMetrics().getHeight();
		e.gc.drawText(ResourceStrings.lookup("MobileShellShowCase.8"), 10, 10);
		e.gc.drawText(ResourceStrings.lookup("MobileShellShowCase.9"), 10, 10 + lineHeight);
		e.gc.drawText(ResourceStrings.lookup("MobileShellShowCase.10"), 10, 10 + 2 * lineHeight);
		if (lastKeyCode != -1) {
			e.gc.drawText(ResourceStrings.lookup("MobileShellShowCase.6") + lastKeyCode, 10, 10 + 4 * lineHeight);
		}
	}

	/**
	 * The select key closes the window; any other key is shown.
	 */
	public void keyPressed(KeyEvent e) {
		if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) {
			fullScreen.dispose();
		} else {
			lastKeyCode = e.keyCode;
			canvas.redraw();
		}
	}

	public void keyReleased(KeyEvent e) {
	}

	/**
	 * When the full-screen window closes, the panel shows the last key code.
	 */
	public void widgetDisposed(DisposeEvent e) {
		if (!label.isDisposed()) {
			label.setText(ResourceStrings.lookup("MobileShellShowCase.0") + lastKeyCode);
		}
	}
}
