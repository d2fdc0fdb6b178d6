/*
 * Operations the presenter drives on the contact details screen: description and loading
 * visibility, passcode help, filling the form, handing a valid contact out, and, through
 * EnumSelectionListener, reporting validation errors.
 */
package com.prilenia.ui8.services.configure.contacts.details.fragment;

import com.prilenia.presenter.MainView;
import com.prilenia.ui8.baseviews.EnumSelectionListener;
import com.prilenia.ui8.services.configure.contacts.EmergencyContactData;

public interface ContactDetailsView extends MainView, EnumSelectionListener<ContactValidationError>
{
    void setDescriptionVisible(boolean visible);

    void setLoading(boolean fetching);

    void showPasscodeHelp();

    void showContact(EmergencyContactData contactData);

    void saveContact(EmergencyContactData contactData);
}
