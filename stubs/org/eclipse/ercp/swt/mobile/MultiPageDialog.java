/*
 * Stand-in for the MultiPageDialog of org.eclipse.ercp.swt.mobile, which no registry serves: a
 * modal desktop SWT shell whose pages are the tabs of a TabFolder.
 */
package org.eclipse.ercp.swt.mobile;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

/**
 * A modal dialog of several pages, one shown at a time.
 */
public class MultiPageDialog {

	private final Shell shell;

	private final TabFolder folder;

	/**
	 * Makes the dialog over the parent shell, with the parent's bounds.
	 */
	public MultiPageDialog(Shell parent) {
		shell = new Shell(parent, SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL);
		shell.setLayout(new FillLayout());
		shell.setBounds(parent.getBounds());
		folder = new TabFolder(shell, SWT.TOP);
		folder.setBounds(shell.getClientArea());
	}

	public void setText(String text) {
		shell.setText(text);
	}

	/**
	 * Adds a page and returns it, already sized to the dialog's page area.
	 */
	public Composite createPage(String title, Image image) {
		TabItem item = new TabItem(folder, SWT.NONE);
		item.setText(title);
		item.setImage(image);
		Composite page = new Composite(folder, SWT.NONE);
		item.setControl(page);
		// The folder has no client area of its own until it is shown, so its trim gives the page's.
		Rectangle area = folder.getBounds();
		Rectangle trim = folder.computeTrim(0, 0, 0, 0);
		page.setBounds(0, 0, area.width - trim.width, area.height - trim.height);
		return page;
	}

	public void setSelection(int index) {
		folder.setSelection(index);
	}

	public int getPageCount() {
		return folder.getItemCount();
	}

	/**
	 * The listener hears the selection of another page.
	 */
	public void addSelectionListener(SelectionListener listener) {
		folder.addSelectionListener(listener);
	}

	/**
	 * Opens the dialog and returns once it is closed.
	 */
	public void open() {
		Display display = shell.getDisplay();
		shell.open();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
	}

	public void close() {
		dispose();
	}

	public void dispose() {
		if (!shell.isDisposed()) {
			shell.dispose();
		}
	}
}
