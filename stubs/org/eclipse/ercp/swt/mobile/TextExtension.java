/*
 * Stand-in for the TextExtension of org.eclipse.ercp.swt.mobile, which no registry serves: a
 * desktop SWT Text.
 */
package org.eclipse.ercp.swt.mobile;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * A one-line text.
 */
public class TextExtension extends Text {

	/**
	 * The input type is taken but not used: any text is taken.
	 */
	public TextExtension(Composite parent, int style, int type) {
		super(parent, style | SWT.SINGLE);
	}

	protected void checkSubclass() {
	}
}
