/*
 * Names the three emergency contact slots in order, each paired with a string resource id for its
 * label.
 */
package com.prilenia.ui8.services.configure.contacts;

import com.lordemex.android.R;

public enum EmergencyContactType {
    CONTACT_PRIMARY(R.string.ui7_cms_primary_contact),
    CONTACT_2(R.string.ui7_cms_emergency_contact_2),
    CONTACT_3(R.string.ui7_cms_emergency_contact_3);

    public final int labelRes;

    EmergencyContactType(int labelRes) {
        this.labelRes = labelRes;
    }

}
