package unnamed;

import org.eclipse.ercp.swt.mobile.Command;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

import ralrelia.ResourceStrings;
import ralrelia.ShowCase;

/**
 * The complex layout of the Composite window: a person form with a picture. Grow and Shrink
 * resize the Composite window, and the form lays itself out again.
 */
public class ShellItem extends ShowCase implements SelectionListener {

	/**
	 * The pictures that Change steps through.
	 */
	static final String[] pictureNames = { "/res/smith.png", "/res/png.png", "/res/jpeg.jpg" };

	/**
	 * The step by which Grow and Shrink resize the window.
	 */
	static final int sizeStep = 20;

	/**
	 * The Composite window.
	 */
	private final Shell shell;

	Label pictureLabel;

	Image picture;

	int pictureIndex;

	Command growCommand, shrinkCommand, changeCommand, removeCommand, backCommand;

	/**
	 * @param shell the Composite window, which Grow and Shrink resize
	 */
	public ShellItem(Shell shell) {
		this.shell = shell;
	}

	public String getTitle() {
		return ResourceStrings.lookup("CompositeShowCaseComplexLayout.0");
	}

	public void createContents() {
		Composite form = getComposite();
		form.setLayout(new GridLayout(3, false));

		addField(form, "CompositeShowCaseComplexLayout.1", "CompositeShowCaseComplexLayout.2");
		pictureLabel = new Label(form, SWT.BORDER | SWT.CENTER);
		GridData pictureData = new GridData(SWT.FILL, SWT.FILL, false, false);
		pictureData.verticalSpan = 5;
		pictureLabel.setLayoutData(pictureData);
		addField(form, "CompositeShowCaseComplexLayout.3", "CompositeShowCaseComplexLayout.4");
		addField(form, "CompositeShowCaseComplexLayout.5", "CompositeShowCaseComplexLayout.6");
		addField(form, "CompositeShowCaseComplexLayout.7", "CompositeShowCaseComplexLayout.8");
		new Label(form, SWT.NONE).setText(ResourceStrings.lookup("CompositeShowCaseComplexLayout.9"));
		List skills = new List(form, SWT.BORDER | SWT.V_SCROLL);
		// The skills are separated by the two characters backslash and n.
		skills.setItems(ResourceStrings.lookup("CompositeShowCaseComplexLayout.10").split("\\\\n"));
		skills.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		pictureIndex = 0;
		showPicture();

		growCommand = createCommand(Command.GENERAL, "CompositeShowCaseComplexLayout.12", null);
		shrinkCommand = createCommand(Command.GENERAL, "CompositeShowCaseComplexLayout.13", null);
		changeCommand = createCommand(Command.GENERAL, "CompositeShowCaseComplexLayout.16", "CompositeShowCaseComplexLayout.17");
		removeCommand = createCommand(Command.GENERAL, "CompositeShowCaseComplexLayout.18", "CompositeShowCaseComplexLayout.19");
		backCommand = createCommand(Command.EXIT, "CompositeShowCaseComplexLayout.14", "CompositeShowCaseComplexLayout.15");

		// The window's own close command stays hidden while this showcase runs.
		CompositeShowCase.getInstance().setCloseButtonVisible(false);
		form.layout();
	}

	/**
	 * Adds a caption and a text field holding the text under textKey.
	 */
	private void addField(Composite form, String captionKey, String textKey) {
		new Label(form, SWT.NONE).setText(ResourceStrings.lookup(captionKey));
		Text field = new Text(form, SWT.BORDER | SWT.SINGLE);
		field.setText(ResourceStrings.lookup(textKey));
		field.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
	}

	private Command createCommand(int type, String textKey, String longLabelKey) {
		Command command = new Command(getComposite(), type, 1);
		command.setText(ResourceStrings.lookup(textKey));
		if (longLabelKey != null) {
			command.setLongLabel(ResourceStrings.lookup(longLabelKey));
		}
		command.addSelectionListener(this);
		return command;
	}

	/**
	 * Shows the picture at pictureIndex in place of the current one.
	 */
	private void showPicture() {
		Image old = picture;
		picture = new Image(shell.getDisplay(), getClass().getResourceAsStream(pictureNames[pictureIndex]));
		pictureLabel.setImage(picture);
		if (old != null) {
			old.dispose();
		}
		getComposite().layout();
	}

	private void removePicture() {
		pictureLabel.setImage(null);
		if (picture != null) {
			picture.dispose();
			picture = null;
		}
		getComposite().layout();
	}

	private void resizeShell(int step) {
		Point size = shell.getSize();
		shell.setSize(size.x + step, size.y + step);
		getComposite().layout();
	}

	public void widgetSelected(SelectionEvent e) {
		if (e.widget == growCommand) {
			resizeShell(sizeStep);
		} else if (e.widget == shrinkCommand) {
			resizeShell(-sizeStep);
		} else if (e.widget == changeCommand) {
			// From a removed picture, Change shows the next one all the same.
			pictureIndex = (pictureIndex + 1) % pictureNames.length;
			showPicture();
		} else if (e.widget == removeCommand) {
			removePicture();
		} else if (e.widget == backCommand) {
			removePicture();
			CompositeShowCase.getInstance().setCloseButtonVisible(true);
			closeShowCase();
		}
	}

	public void widgetDefaultSelected(SelectionEvent e) {
	}
}
