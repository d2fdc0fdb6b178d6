/*
 * Declares the contract between an emergency-contact details screen and its presenter. The view
 * receives toggles for save and secondary enabling, the primary and secondary contact data and a
 * loading state, and it reports errors typed by ErrorFieldType. The presenter takes single-field
 * edits through updateField and a save request.
 */
package com.prilenia.ui8.services.configure.contacts.details.fragment;

import com.lordemex.android.R;
import com.prilenia.common.base.BaseContracts;
import com.prilenia.ui8.base.BaseErrorView;
import com.prilenia.ui8.register.RegisterContract;
import com.prilenia.ui8.services.configure.contacts.EmergencyContactData;
import com.prilenia.ui8.services.configure.contacts.details.ContactDetailsCallbacks;

public class EmergencyContactDetailsContract {

    public interface DetailsView extends BaseContracts.BaseView, BaseErrorView<ErrorFieldType> {

        void setSaveEnabled(boolean hasChanged);

        void setSecondaryEnabled(boolean enabled);

        void showPrimaryContact(EmergencyContactData emergencyContactData);

        void showSecondaryContact(EmergencyContactData emergencyContactData);

        void showLoading();
    }


    /**
     * Each error pairs the field it belongs to with a string resource for its message. Both
     * passcode errors map to PASSCODE, so one field can carry either message.
     */
    public enum ErrorFieldType {
        INVALID_FIRST_NAME(EmergencyContactField.FIRST_NAME, R.string.ui7_first_name_cms_emergency_contact_info_first_name_lenght),
        INVALID_LAST_NAME(EmergencyContactField.LAST_NAME, R.string.ui7_last_name_cms_emergency_contact_info_lenght),
        INVALID_PHONE(EmergencyContactField.PHONE, R.string.ui7_invalid_cms_PhoneNumber),
        INVALID_PASSCODE(EmergencyContactField.PASSCODE, R.string.ui7_invalidVerbalPasscode),
        DUPLICATE_PASSCODE(EmergencyContactField.PASSCODE, R.string.ui7_cms_duplicate_verbal_passcodes);

        final EmergencyContactField field;
        final int messageId;

        ErrorFieldType(EmergencyContactField field, int messageId) {
            this.field = field;
            this.messageId = messageId;
        }
    }

    public interface DetailsPresenter extends BaseContracts.BasePresenter, RegisterContract, ContactDetailsCallbacks {

        void updateField(EmergencyContactField emergencyContactField, String value);

        void save();
    }
}
