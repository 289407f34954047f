package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PhoneBookEntryTest {

	private static String fullName(String firstName, String lastName) {
		return new PhoneBookEntry(firstName, lastName, "", "", "", "", "", "").getFullName();
	}

	@Test
	public void fullNameJoinsTheNamesThatAreNotEmpty() {
		// Names typed into a form are never the literal "", so empty ones are made anew here.
		String empty = new String("");
		assertEquals("Ann, Lee", fullName("Ann", "Lee"));
		assertEquals("Lee", fullName(empty, "Lee"));
		assertEquals("Ann", fullName("Ann", empty));
		assertEquals("<unnamed card>", fullName(empty, new String("")));
	}
}
