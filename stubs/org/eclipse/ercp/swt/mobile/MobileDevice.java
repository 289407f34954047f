/*
 * Stand-in for the MobileDevice of org.eclipse.ercp.swt.mobile, which no registry serves: a device
 * stand-in that reports the display's monitors as its screens, none of them a touch screen.
 */
package org.eclipse.ercp.swt.mobile;

import org.eclipse.swt.widgets.Display;

/**
 * The device the program runs on.
 */
public class MobileDevice {

	private static MobileDevice device;

	private MobileDevice() {
	}

	public static MobileDevice getMobileDevice() {
		if (device == null) {
			device = new MobileDevice();
		}
		return device;
	}

	/**
	 * @return one screen for each monitor of the current display
	 */
	public Screen[] getScreens() {
		Screen[] screens = new Screen[Display.getCurrent().getMonitors().length];
		for (int i = 0; i < screens.length; i++) {
			screens[i] = new Screen();
		}
		return screens;
	}
}
