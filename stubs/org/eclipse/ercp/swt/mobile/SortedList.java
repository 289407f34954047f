/*
 * Stand-in for the SortedList of org.eclipse.ercp.swt.mobile, which no registry serves: a desktop
 * SWT List that keeps its items sorted.
 */
package org.eclipse.ercp.swt.mobile;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.List;

/**
 * A list whose items stay in sorted order.
 */
public class SortedList extends List {

	public SortedList(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * The mode is taken but not used: the list is always sorted.
	 */
	public SortedList(Composite parent, int style, int mode) {
		this(parent, style);
	}

	protected void checkSubclass() {
	}

	/**
	 * Inserts the item before the first item that sorts after it.
	 */
	public void add(String item) {
		String[] items = getItems();
		int index = 0;
		while (index < items.length && items[index].compareTo(item) <= 0) {
			index++;
		}
		add(item, index);
	}
}
