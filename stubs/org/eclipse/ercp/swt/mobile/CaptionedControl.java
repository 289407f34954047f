/*
 * Stand-in for the CaptionedControl of org.eclipse.ercp.swt.mobile, which no registry serves: a
 * desktop SWT composite that lays out an image, a caption, its one control and a trailing text in
 * a row.
 */
package org.eclipse.ercp.swt.mobile;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Layout;

/**
 * Shows a caption around the one control made in it.
 */
public class CaptionedControl extends Composite {

	/** The space between the parts of the row. */
	private static final int SPACING = 4;

	private final Label imageLabel;

	private final Label caption;

	private final Label trailing;

	public CaptionedControl(Composite parent, int style) {
		super(parent, style & SWT.BORDER);
		imageLabel = new Label(this, SWT.NONE);
		caption = new Label(this, SWT.NONE);
		trailing = new Label(this, SWT.NONE);
		setLayout(new RowOfParts());
	}

	public void setText(String text) {
		caption.setText(text);
		layout();
	}

	public void setTrailingText(String text) {
		trailing.setText(text);
		layout();
	}

	public void setImage(Image image) {
		imageLabel.setImage(image);
		layout();
	}

	/**
	 * Lays out the image, the caption, the control and the trailing text left to right; the
	 * control takes the width left over and the whole height.
	 */
	private class RowOfParts extends Layout {

		private Control[] parts(Composite composite) {
			Control control = null;
			Control[] children = composite.getChildren();
			for (int i = 0; i < children.length; i++) {
				if (children[i] != imageLabel && children[i] != caption && children[i] != trailing) {
					control = children[i];
				}
			}
			return new Control[] { imageLabel, caption, control, trailing };
		}

		private Point sizeOf(Control part, boolean flushCache) {
			if (part == null) {
				return new Point(0, 0);
			}
			return part.computeSize(SWT.DEFAULT, SWT.DEFAULT, flushCache);
		}

		protected Point computeSize(Composite composite, int wHint, int hHint, boolean flushCache) {
			Control[] parts = parts(composite);
			int width = 0;
			int height = 0;
			for (int i = 0; i < parts.length; i++) {
				Point size = sizeOf(parts[i], flushCache);
				width += size.x + SPACING;
				height = Math.max(height, size.y);
			}
			return new Point(wHint == SWT.DEFAULT ? width : wHint, hHint == SWT.DEFAULT ? height : hHint);
		}

		protected void layout(Composite composite, boolean flushCache) {
			Rectangle area = composite.getClientArea();
			Control[] parts = parts(composite);
			Point[] sizes = new Point[parts.length];
			int fixed = 0;
			for (int i = 0; i < parts.length; i++) {
				sizes[i] = sizeOf(parts[i], flushCache);
				if (i != 2) {
					fixed += sizes[i].x + SPACING;
				}
			}
			sizes[2].x = Math.max(0, area.width - fixed);
			int x = area.x;
			for (int i = 0; i < parts.length; i++) {
				if (parts[i] != null) {
					int height = i == 2 ? area.height : Math.min(sizes[i].y, area.height);
					parts[i].setBounds(x, area.y + (area.height - height) / 2, sizes[i].x, height);
					x += sizes[i].x + SPACING;
				}
			}
		}
	}
}
