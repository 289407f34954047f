/*
 * Stand-in for the ListView of org.eclipse.ercp.swt.mobile, which no registry serves: a desktop
 * SWT List.
 */
package org.eclipse.ercp.swt.mobile;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.List;

/**
 * A list of items; a desktop List shows their texts.
 */
public class ListView extends List {

	public ListView(Composite parent, int style) {
		super(parent, style);
	}

	protected void checkSubclass() {
	}

	/**
	 * Adds an item. The desktop List has no room for the image, so the text alone is shown.
	 */
	public void add(String text, Image image) {
		add(text);
	}
}
