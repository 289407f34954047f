/*
 * Stand-in for the ListBox of org.eclipse.ercp.swt.mobile, which no registry serves: a desktop
 * SWT Table of two columns, heading and detail.
 */
package org.eclipse.ercp.swt.mobile;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * Shows each item of its data model as a row: heading image and text, then detail image and text.
 */
public class ListBox extends Table {

	/**
	 * The layout style is taken but not used: every style shows the same two columns.
	 */
	public ListBox(Composite parent, int style, int layoutStyle) {
		super(parent, style);
		new TableColumn(this, SWT.NONE);
		new TableColumn(this, SWT.NONE);
	}

	protected void checkSubclass() {
	}

	public void setDataModel(ListBoxItem[] items) {
		removeAll();
		for (int i = 0; i < items.length; i++) {
			TableItem row = new TableItem(this, SWT.NONE);
			row.setText(new String[] { items[i].headingText, items[i].detailText });
			row.setImage(new Image[] { items[i].headingImage, items[i].detailImage });
		}
		TableColumn[] columns = getColumns();
		for (int i = 0; i < columns.length; i++) {
			columns[i].pack();
		}
	}
}
