/*
 * Stand-in for the HyperLink of org.eclipse.ercp.swt.mobile, which no registry serves: a desktop
 * SWT Link.
 */
package org.eclipse.ercp.swt.mobile;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Link;

/**
 * Shows its text as a link.
 */
public class HyperLink extends Link {

	/**
	 * The format is taken but not used: the text is shown as given.
	 */
	public HyperLink(Composite parent, int style, int format) {
		super(parent, style);
	}

	protected void checkSubclass() {
	}

	public void setText(String text) {
		super.setText("<a>" + text + "</a>");
	}
}
