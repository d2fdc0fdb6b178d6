package com.prilenia.ui8.services.configure.contacts;

import com.prilenia.common.base.BaseContracts;

/**
 * Contract between the three-contact emergency contacts screen and its presenters (first
 * configuration and later edits).
 */
public interface EmergencyContactsContract {

    interface EmergencyContactsView extends BaseContracts.BaseView {

        void showContact(EmergencyContactType type, EmergencyContactData data, boolean enabled, boolean visible);

        void setContactEnabled(EmergencyContactType type, boolean enabled);

        void setSaveEnabled(boolean enabled);

        void close();

        void loadUnits();

        /**
         * A null labelRes clears the field's error.
         */
        void showFieldError(EmergencyContactType type, EmergencyContactField field, Integer labelRes);

        void showPasscodeHint();

        void onServiceActivated();
    }

    interface Presenter extends BaseContracts.BasePresenter, EmergencyContactsHost {

        void onPasscodeHelpClicked(EmergencyContactType type);
    }
}
