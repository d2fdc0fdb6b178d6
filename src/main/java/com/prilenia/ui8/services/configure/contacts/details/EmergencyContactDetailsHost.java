/*
 * Callback contract from the details fragment up to its host: it passes on an edited contact and
 * exposes where saving-state listeners register.
 */
package com.prilenia.ui8.services.configure.contacts.details;

import com.prilenia.ui8.services.configure.contacts.EmergencyContactData;

public interface EmergencyContactDetailsHost {
    void updateContact(EmergencyContactData editedContact);

    SavingStateObservable getProgressRegistry();
}
