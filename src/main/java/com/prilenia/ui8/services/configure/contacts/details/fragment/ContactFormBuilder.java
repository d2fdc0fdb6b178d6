/*
 * Collects the form's raw field values through chained setters and turns them into an
 * EmergencyContactData. The presenter fills it from an existing contact and updates one field per
 * edit. It builds from it for display, validation and saved state.
 */
package com.prilenia.ui8.services.configure.contacts.details.fragment;

import com.prilenia.ui8.services.configure.contacts.EmergencyContactData;

public class ContactFormBuilder
{
    private String firstName;
    private String lastName;
    private String phone;
    private String passcode;
    private String relationship;

    /**
     * Trims every text field and maps null to an empty string, so "  Lee " becomes "Lee" and null
     * becomes ""; relationship is passed through untouched, null included.
     */
    public EmergencyContactData build()
    {

        return new EmergencyContactData(firstName == null ? "" : firstName.trim(),
                                        lastName == null ? "" : lastName.trim(),
                                        phone == null ? "" : phone.trim(),
                                        passcode == null ? "" : passcode.trim(),
                                        relationship);
    }

    /**
     * Copies all five values, nulls included, over whatever was set before; contactData must be
     * non-null.
     */
    public void populateFrom(EmergencyContactData contactData)
    {
        setFirstName(contactData.firstName).setLastName(contactData.lastName)
                                   .setPhone(contactData.phone)
                                   .setPasscode(contactData.passcode)
                                   .setRelationship(contactData.relationship);
    }

    public ContactFormBuilder setRelationship(String relationship)
    {
        this.relationship = relationship;
        return this;
    }

    public ContactFormBuilder setFirstName(String firstName)
    {
        this.firstName = firstName;
        return this;
    }

    public ContactFormBuilder setLastName(String lastName)
    {
        this.lastName = lastName;
        return this;
    }

    public ContactFormBuilder setPasscode(String passcode)
    {
        this.passcode = passcode;
        return this;
    }

    public ContactFormBuilder setPhone(String phone)
    {
        this.phone = phone;
        return this;
    }
}
