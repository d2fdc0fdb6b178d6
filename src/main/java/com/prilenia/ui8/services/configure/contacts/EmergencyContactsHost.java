package com.prilenia.ui8.services.configure.contacts;

/**
 * Where the emergency contacts form sends each edit: the contact, the field and its new text.
 */
public interface EmergencyContactsHost {

    void onFieldChanged(EmergencyContactType type, EmergencyContactField field, String text);
}
