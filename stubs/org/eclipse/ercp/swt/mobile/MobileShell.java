/*
 * Stand-in for the MobileShell of org.eclipse.ercp.swt.mobile, which no registry serves: a desktop
 * SWT Shell.
 */
package org.eclipse.ercp.swt.mobile;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * A top-level window.
 */
public class MobileShell extends Shell {

	public MobileShell(Display display, int style) {
		super(display, style);
	}

	protected void checkSubclass() {
	}

	/**
	 * Switches to or from full-screen mode.
	 */
	public void setFullScreenMode(boolean mode) {
		setFullScreen(mode);
	}
}
