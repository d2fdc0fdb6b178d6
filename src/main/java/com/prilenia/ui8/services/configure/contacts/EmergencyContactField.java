/*
 * Lists the four editable fields of an emergency contact, each paired with the string resource the
 * presenter shows as that field's validation error.
 */
package com.prilenia.ui8.services.configure.contacts;

import com.lordemex.android.R;

enum EmergencyContactField {
    FIRST_NAME(R.string.ui7_first_name_cms_emergency_contact_info_first_name_lenght),
    LAST_NAME(R.string.ui7_last_name_cms_emergency_contact_info_lenght),
    PHONE(R.string.ui7_invalid_cms_PhoneNumber),
    PASSCODE(R.string.ui7_invalidVerbalPasscode);

    final int labelRes;

    EmergencyContactField(int labelRes) {
        this.labelRes = labelRes;
    }

}
