/*
 * Stand-in for the ListBox of org.eclipse.ercp.swt.mobile, which no registry serves: a desktop
 * SWT Table that shows each item as its layout style says.
 */
package org.eclipse.ercp.swt.mobile;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * Shows each item of its data model in the columns its layout style asks for: the item's number,
 * the heading, the detail, with or without their images.
 */
public class ListBox extends Table {

	/** Layout bit: one line per item, the heading text and then the detail text on one row. */
	private static final int ONE_LINE = 1;

	/** Layout bit: two lines per item, the detail text on a row below the heading text. */
	private static final int TWO_LINES = 2;

	/** Layout bit: each item shows its number, counted from 1. */
	private static final int NUMBERED = 16;

	/** Layout bit: the heading image is shown. */
	private static final int HEADING_IMAGE = 32;

	/** Layout bit: the detail image is shown. */
	private static final int DETAIL_IMAGE = 64;

	private final int layoutStyle;

	/**
	 * With neither ONE_LINE nor TWO_LINES, an item shows no heading, only its detail.
	 */
	public ListBox(Composite parent, int style, int layoutStyle) {
		super(parent, style);
		this.layoutStyle = layoutStyle;
		if ((layoutStyle & NUMBERED) != 0) {
			new TableColumn(this, SWT.RIGHT);
		}
		new TableColumn(this, SWT.NONE);
		if ((layoutStyle & ONE_LINE) != 0) {
			new TableColumn(this, SWT.NONE);
		}
	}

	protected void checkSubclass() {
	}

	public void setDataModel(ListBoxItem[] items) {
		removeAll();
		int first = (layoutStyle & NUMBERED) != 0 ? 1 : 0;
		for (int i = 0; i < items.length; i++) {
			TableItem row = new TableItem(this, SWT.NONE);
			int column = first;
			if (first == 1) {
				row.setText(0, String.valueOf(i + 1));
			}
			if ((layoutStyle & ONE_LINE) != 0 || (layoutStyle & TWO_LINES) != 0) {
				row.setText(column, items[i].headingText);
				if ((layoutStyle & HEADING_IMAGE) != 0) {
					row.setImage(column, items[i].headingImage);
				}
				if ((layoutStyle & ONE_LINE) != 0) {
					column++;
				} else {
					row = new TableItem(this, SWT.NONE);
				}
			}
			row.setText(column, items[i].detailText);
			if ((layoutStyle & DETAIL_IMAGE) != 0) {
				row.setImage(column, items[i].detailImage);
			}
		}
		TableColumn[] columns = getColumns();
		for (int i = 0; i < columns.length; i++) {
			columns[i].pack();
		}
	}
}
