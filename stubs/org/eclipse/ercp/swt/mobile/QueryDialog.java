/*
 * Stand-in for the QueryDialog of org.eclipse.ercp.swt.mobile, which no registry serves: a modal
 * desktop SWT shell with a prompt, a text and OK and Cancel buttons.
 */
package org.eclipse.ercp.swt.mobile;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Asks for a line of text.
 */
public class QueryDialog {

	private final Shell parent;

	private final int style;

	private int maximum = -1;

	private String prompt = "";

	private String defaultText = "";

	private String result;

	public QueryDialog(Shell parent, int style) {
		this.parent = parent;
		this.style = style;
	}

	/**
	 * Limits the input to the given number of characters.
	 */
	public void setMaximum(int maximum) {
		this.maximum = maximum;
	}

	public void setPromptText(String prompt, String defaultText) {
		this.prompt = prompt;
		this.defaultText = defaultText;
	}

	/**
	 * Opens the dialog and returns once it is closed.
	 * @return the text entered, or null when cancelled
	 */
	public String open() {
		final Shell shell = new Shell(parent, SWT.DIALOG_TRIM | (style & SWT.APPLICATION_MODAL));
		shell.setLayout(new GridLayout(2, true));
		Label label = new Label(shell, SWT.NONE);
		label.setText(prompt);
		label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		final Text text = new Text(shell, SWT.SINGLE | SWT.BORDER);
		if (maximum > 0) {
			text.setTextLimit(maximum);
		}
		text.setText(defaultText);
		text.selectAll();
		text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		Button ok = new Button(shell, SWT.PUSH);
		ok.setText("OK");
		ok.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		Button cancel = new Button(shell, SWT.PUSH);
		cancel.setText("Cancel");
		cancel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		result = null;
		ok.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				result = text.getText();
				shell.dispose();
			}
		});
		cancel.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				shell.dispose();
			}
		});
		shell.setDefaultButton(ok);
		shell.pack();
		Rectangle area = parent.getBounds();
		Point size = shell.getSize();
		shell.setLocation(area.x + (area.width - size.x) / 2, area.y + (area.height - size.y) / 2);
		Display display = shell.getDisplay();
		shell.open();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		return result;
	}
}
