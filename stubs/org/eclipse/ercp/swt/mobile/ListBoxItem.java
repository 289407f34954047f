/*
 * Stand-in for the ListBoxItem of org.eclipse.ercp.swt.mobile, which no registry serves: the data
 * of one ListBox row.
 */
package org.eclipse.ercp.swt.mobile;

import org.eclipse.swt.graphics.Image;

/**
 * The texts and images of one ListBox item.
 */
public class ListBoxItem {

	final String detailText;

	final Image detailImage;

	final String headingText;

	final Image headingImage;

	public ListBoxItem(String detailText, Image detailImage, String headingText, Image headingImage) {
		this.detailText = detailText;
		this.detailImage = detailImage;
		this.headingText = headingText;
		this.headingImage = headingImage;
	}
}
