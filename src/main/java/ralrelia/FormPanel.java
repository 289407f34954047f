package ralrelia;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.ScrollBar;

/**
 * A scrolling panel. Its content composite is placed by the panel's FormLayout and moves with the
 * scroll bars once the panel is scrollable.
 */
public class FormPanel extends Composite implements Listener {

	private Composite content;

	private boolean scrollable;

	private boolean autoResize;

	/**
	 * @param parent the parent composite
	 * @param style the style, with SWT.H_SCROLL and SWT.V_SCROLL for the bars
	 */
	public FormPanel(Composite parent, int style) {
		super(parent, style);
		setLayout(new FormLayout());
		addListener(SWT.Resize, this);
		if (getHorizontalBar() != null) {
			getHorizontalBar().addListener(SWT.Selection, this);
		}
		if (getVerticalBar() != null) {
			getVerticalBar().addListener(SWT.Selection, this);
		}
	}

	/**
	 * Sets the composite that the panel shows and scrolls.
	 */
	public void setContent(Composite content) {
		this.content = content;
		place(true);
	}

	/**
	 * Lets the scroll bars move the content.
	 */
	public void setScrollable(boolean scrollable) {
		this.scrollable = scrollable;
		place(true);
	}

	/**
	 * Makes the content follow the panel's width.
	 */
	public void setAutoResize(boolean autoResize) {
		this.autoResize = autoResize;
		place(true);
	}

	/**
	 * A resize sets the bars again, and a bar's selection moves the content.
	 */
	public void handleEvent(Event event) {
		place(event.type == SWT.Resize);
	}

	/**
	 * Places the content at the bars' selections, after fitting the bars to the content when
	 * resized is set.
	 */
	private void place(boolean resized) {
		if (content == null || content.isDisposed()) {
			return;
		}
		Rectangle area = getClientArea();
		Point size = content.getSize();
		if (autoResize && resized) {
			size = new Point(area.width, content.computeSize(area.width, SWT.DEFAULT).y);
		}
		if (resized) {
			fitBar(getHorizontalBar(), size.x, area.width);
			fitBar(getVerticalBar(), size.y, area.height);
		}
		FormData data = new FormData(size.x, size.y);
		data.left = new FormAttachment(0, -selection(getHorizontalBar()));
		data.top = new FormAttachment(0, -selection(getVerticalBar()));
		content.setLayoutData(data);
		layout(true);
	}

	private void fitBar(ScrollBar bar, int contentLength, int visibleLength) {
		if (bar != null) {
			bar.setValues(bar.getSelection(), 0, Math.max(contentLength, 1), Math.max(Math.min(visibleLength, contentLength), 1),
					Math.max(visibleLength / 10, 1), Math.max(visibleLength, 1));
			bar.setEnabled(scrollable && contentLength > visibleLength);
		}
	}

	private int selection(ScrollBar bar) {
		return bar != null && scrollable ? bar.getSelection() : 0;
	}
}
