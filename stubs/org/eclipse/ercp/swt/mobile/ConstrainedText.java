/*
 * Stand-in for the ConstrainedText of org.eclipse.ercp.swt.mobile, which no registry serves: a
 * desktop SWT Text that, under the numeric constraint, takes digits only.
 */
package org.eclipse.ercp.swt.mobile;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

/**
 * A one-line text limited by a constraint.
 */
public class ConstrainedText extends Text {

	/** The constraint that takes digits only. */
	public static final int NUMERIC = 4;

	public ConstrainedText(Composite parent, int style, int constraint) {
		super(parent, style | SWT.SINGLE);
		if (constraint == NUMERIC) {
			addListener(SWT.Verify, new Listener() {
				public void handleEvent(Event event) {
					for (int i = 0; i < event.text.length(); i++) {
						if (!Character.isDigit(event.text.charAt(i))) {
							event.doit = false;
						}
					}
				}
			});
		}
	}

	protected void checkSubclass() {
	}
}
