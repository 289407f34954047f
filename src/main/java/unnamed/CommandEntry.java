package unnamed;

/**
 * One person of the Command showcase: last name, first name, position, experience and a free
 * text.
 */
public class CommandEntry {

	/* Last name. */
	private String name;

	/* First name. */
	private String value;

	/* Position. */
	private String selector;

	/* Experience. */
	private String index;

	/* The free text that the showcase previews and edits. */
	private String text;

	public CommandEntry(String name, String value, String selector, String index, String text) {
		this.name = name;
		this.value = value;
		this.selector = selector;
		this.index = index;
		this.text = text;
	}

	/**
	 * @return the first name and the last name
	 */
	public String getTitle() {
		return value + " " + name;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getSelector() {
		return selector;
	}

	public void setSelector(String selector) {
		this.selector = selector;
	}

	public String getIndex() {
		return index;
	}

	public void setIndex(String index) {
		this.index = index;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
