/*
 * Lists the four editable fields of an emergency contact.
 */
package com.prilenia.ui8.services.configure.contacts.details.fragment;

enum EmergencyContactField {
    FIRST_NAME,
    LAST_NAME,
    PHONE,
    PASSCODE
}
