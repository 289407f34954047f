package ralrelia;

import org.eclipse.swt.widgets.Composite;

/**
 * The base of every showcase. DemoListView lists it by name and shows it in a detail panel;
 * disposing that panel ends the showcase and brings the list back.
 */
public abstract class ShowCase {

	/**
	 * The detail panel the showcase is shown in, set by show.
	 */
	private Composite panel;

	/**
	 * @return the title of the showcase
	 */
	public abstract String getTitle();

	/**
	 * Builds the showcase's content in the panel given to show.
	 */
	protected abstract void createContents();

	/**
	 * @return the name that the list shows and filters on, the title
	 */
	public String getName() {
		return getTitle();
	}

	/**
	 * Shows the showcase in the given panel.
	 */
	public void show(Composite panel) {
		this.panel = panel;
		createContents();
	}

	/**
	 * @return the panel the showcase is shown in
	 */
	public Composite getComposite() {
		return panel;
	}

	/**
	 * Ends the showcase by disposing its panel, which brings the list back.
	 */
	protected void closeShowCase() {
		if (panel != null && !panel.isDisposed()) {
			panel.dispose();
		}
	}
}
