/*
 * Operations the presenter calls on the details screen: show the contact form, or close the screen
 * and return the edited contact with its list index.
 */
package com.prilenia.ui8.services.configure.contacts.details;

import com.prilenia.presenter.MainView;
import com.prilenia.ui8.services.configure.contacts.EmergencyContactData;

import java.util.ArrayList;

public interface EmergencyContactDetailsView extends MainView, EmergencyContactDetailsHost {

    /**
     * Receives the original contact, or null when adding, together with the passcodes already in
     * use.
     */
    void showContactDetails(EmergencyContactData condition, ArrayList<String> existingPassCodes);

    void finishWithResult(EmergencyContactData editedContact, int editedIndex);
}
