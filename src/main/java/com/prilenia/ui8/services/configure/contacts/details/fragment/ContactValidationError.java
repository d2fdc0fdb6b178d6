/*
 * Validation failures the presenter can report, each tied to the form field it marks and the
 * string resource shown as that field's error. Two errors can point at one field, such as an
 * invalid and a duplicate passcode.
 */
package com.prilenia.ui8.services.configure.contacts.details.fragment;

import com.lordemex.android.R;

public enum ContactValidationError
{
    INVALID_FIRST_NAME_EMPTY(ContactField.FIRST_NAME, R.string.ui7_first_name_cms_emergency_contact_info_first_name_lenght),
    INVALID_FIRST_NAME(ContactField.FIRST_NAME, R.string.ui7_firstName_cms_emergency_contact_only_letters_accepted),
    INVALID_LAST_NAME_EMPTY(ContactField.LAST_NAME, R.string.ui7_last_name_cms_emergency_contact_info_lenght),
    INVALID_LAST_NAME(ContactField.LAST_NAME, R.string.ui7_lastName_cms_emergency_contact_only_letters_accepted),
    INVALID_PHONE(ContactField.PHONE, R.string.ui7_invalid_cms_PhoneNumber),
    INVALID_PASSCODE(ContactField.PASSCODE, R.string.ui7_invalid_verbal_passcode_protect),
    DUPLICATE_PASSCODE(ContactField.PASSCODE, R.string.ui7_cms_duplicate_verbal_passcodes_protect);

    /**
     * Used by the fragment to find the FieldState and layout to flag.
     */
    final ContactField field;
    final int messageId;

    ContactValidationError(ContactField field, int messageId)
    {
        this.field = field;
        this.messageId = messageId;
    }
}
