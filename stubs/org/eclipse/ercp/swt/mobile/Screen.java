/*
 * Stand-in for the Screen of org.eclipse.ercp.swt.mobile, which no registry serves: a screen of
 * the device stand-in MobileDevice, never a touch screen.
 */
package org.eclipse.ercp.swt.mobile;

/**
 * A screen of the device.
 */
public class Screen {

	/**
	 * @return false: the desktop's screens are taken as having no touch input
	 */
	public boolean isTouchScreen() {
		return false;
	}
}
