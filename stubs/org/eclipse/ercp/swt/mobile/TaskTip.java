/*
 * Stand-in for the TaskTip of org.eclipse.ercp.swt.mobile, which no registry serves: a small
 * desktop SWT tool shell with a text and a progress bar, near the bottom of its shell.
 */
package org.eclipse.ercp.swt.mobile;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Shell;

/**
 * Shows the progress of a task over its shell.
 */
public class TaskTip {

	private final Shell parent;

	private final Shell tip;

	private final Label label;

	private final ProgressBar bar;

	public TaskTip(Shell parent, int style) {
		this.parent = parent;
		tip = new Shell(parent, SWT.TOOL | SWT.ON_TOP);
		tip.setLayout(new GridLayout());
		label = new Label(tip, SWT.NONE);
		label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		bar = new ProgressBar(tip, SWT.HORIZONTAL | (style & SWT.SMOOTH));
		bar.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
	}

	public void setText(String text) {
		label.setText(text);
	}

	public void setMinimum(int value) {
		bar.setMinimum(value);
	}

	public void setMaximum(int value) {
		bar.setMaximum(value);
	}

	public void setSelection(int value) {
		bar.setSelection(value);
	}

	/**
	 * Showing places the tip across the lower part of its shell.
	 */
	public void setVisible(boolean visible) {
		if (visible) {
			Rectangle area = parent.getBounds();
			Point size = tip.computeSize(area.width * 3 / 4, SWT.DEFAULT);
			tip.setBounds(area.x + (area.width - size.x) / 2, area.y + area.height - size.y * 2, size.x, size.y);
		}
		tip.setVisible(visible);
	}

	public boolean isDisposed() {
		return tip.isDisposed();
	}

	public void dispose() {
		tip.dispose();
	}
}
