package unnamed;

/**
 * One person of the Command showcase: last name, first name, position, experience and a free
 * text.
 */
public class CommandEntry {

	private String lastName;

	private String firstName;

	private String position;

	private String experience;

	/* The free text that the showcase previews and edits. */
	private String text;

	public CommandEntry(String lastName, String firstName, String position, String experience, String text) {
		this.lastName = lastName;
		this.firstName = firstName;
		this.position = position;
		this.experience = experience;
		this.text = text;
	}

	/**
	 * @return the first name and the last name
	 */
	public String getTitle() {
		return firstName + " " + lastName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getExperience() {
		return experience;
	}

	public void setExperience(String experience) {
		this.experience = experience;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
