package unnamed;

import ralrelia.ResourceStrings;

/**
 * The PhoneBookEntry class has all the information
 * for one BookEntry: first and last names, organization, phone,
 * email, address, city and notes.
 */
public class PhoneBookEntry
{
	// Organization.
	private String organization;
	// Last name.
	private String lastName;
	// First name.
	private String firstName;
	// Phone.
	private String phone;
	// Email.
	private String email;
	// Address and city.
	private String address;
	private String city;
	//General notes.
	private String notes;

	/**
	 * Constructor.
	 * @param firstName is the first name.
	 * @param lastName is the lastName information.
	 * @param organization is the organization information.
	 * @param email is the email information.
	 * @param phone is the phone information.
	 * @param address is the address information.
	 * @param city is the city information.
	 * @param notes is the notes information.
	 */
	public PhoneBookEntry( String firstName, String lastName, String organization, String email, String phone, String address, String city, String notes )
	{
		this.firstName = firstName;
		this.lastName = lastName;
		this.organization = organization;
		this.email = email;
		this.phone = phone;
		this.address = address;
		this.city = city;
		this.notes = notes;

	}

	/**
	 * @return the organization.
	 */
	public String getOrganization() 
	{
		return organization;
	}

	/**
	 * @param organization The organization to set.
	 */
	public void setOrganization( String organization ) 
	{
		this.organization = organization;
	}

	/**
	 * @return a firstname and lastname concatenation, or a default text if both are empty.
	 */
	public String getFullName() 
	{
		// Emptiness is tested by content, with equals against "". The first name comes first,
		// separated by a comma. Example: "Ann" and "Lee" give "Ann, Lee".
		if( !"".equals( firstName ) && !"".equals( lastName ) ) 
		{
			return firstName + ", " + lastName;
		} 
		else if( "".equals( firstName ) && !"".equals( lastName ) ) 
		{
			return lastName;
		} 
		else if( !"".equals( firstName ) && "".equals( lastName ) ) 
		{
			return firstName;
		}

		// This default text is returned only when neither of the branches above matches.
		return ResourceStrings.lookup("PhoneBookEntry.7");
	}

	/**
	 * @return the lastName.
	 */
	public String getLastName() 
	{
		return lastName;
	}

	/**
	 * @param lastName the lastName to set.
	 */
	public void setLastName( String lastName ) 
	{
		this.lastName = lastName;
	}

	/**
	 * @return the firstName.
	 */
	public String getFirstName() 
	{
		return firstName;
	}

	/**
	 * @param firstName the firstName to set.
	 */
	public void setFirstName( String firstName ) 
	{
		this.firstName = firstName;
	}

	/**
	 * @return the email.
	 */
	public String getEmail() 
	{
		return email;
	}

	/**
	 * @param email the email to set.
	 */
	public void setEmail( String email ) 
	{
		this.email = email;
	}


	/**
	 * @return the phone.
	 */
	public String getPhone() 
	{
		return phone;
	}

	/**
	 * @param phone the phone to set.
	 */
	public void setPhone( String phone ) 
	{
		this.phone = phone;
	}

	
	/**
	 * @return the address.
	 */
	public String getAddress() 
	{
		return address;
	}

	/**
	 * @param address the address to set.
	 */
	public void setAddress( String address ) 
	{
		this.address = address;
	}


	/**
	 * @return the city.
	 */
	public String getCity() 
	{
		return city;
	}

	/**
	 * @param city the city to set.
	 */
	public void setCity( String city ) 
	{
		this.city = city;
	}


	/**
	 * @return the notes.
	 */
	public String getNotes() 
	{
		return notes;
	}

	/**
	 * @param notes the notes to set.
	 */
	public void setNotes( String notes ) 
	{
		this.notes = notes;
	}
	
	/**
	 * @return a String representation of this PhoneBookEntry.
	 */
	public String toString() 
	{
		// The list text of an entry is its getFullName value.
		return ( getFullName() );
	}
}
