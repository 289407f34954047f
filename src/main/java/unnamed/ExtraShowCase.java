package unnamed;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;

import ralrelia.ResourceStrings;
import ralrelia.ShowCase;

/**
 * The MessageBox showcase: a series of modal message boxes, one after another. No at the first
 * question ends the series early.
 */
public class ExtraShowCase extends ShowCase {

	public String getTitle() {
		return ResourceStrings.lookup("MessageBoxShowCase.0");
	}

	public void createContents() {
		getComposite().setLayout(new FillLayout());
		Label label = new Label(getComposite(), SWT.WRAP);
		label.setText(ResourceStrings.lookup("MessageBoxShowCase.1"));
		getComposite().layout();

		showMessage(SWT.ICON_INFORMATION | SWT.OK, "MessageBoxShowCase.2");
		showMessage(SWT.ICON_WORKING | SWT.OK, "MessageBoxShowCase.3");
		if (showMessage(SWT.ICON_QUESTION | SWT.YES | SWT.NO, "MessageBoxShowCase.4") == SWT.YES) {
			if (showMessage(SWT.ICON_QUESTION | SWT.YES | SWT.NO, "MessageBoxShowCase.5") == SWT.YES) {
				showMessage(SWT.ICON_ERROR | SWT.OK, "MessageBoxShowCase.6");
			}
			showMessage(SWT.ICON_INFORMATION | SWT.OK, "MessageBoxShowCase.7");
		}
		closeShowCase();
	}

	/**
	 * Opens a message box on the window and returns the button that closed it.
	 */
	private int showMessage(int style, String key) {
		MessageBox box = new MessageBox(getComposite().getShell(), style);
		box.setMessage(ResourceStrings.lookup(key).replace("\\n", "\n"));
		return box.open();
	}
}
