/*
 * Presenter contract for the first-contact step, adding nothing to the contact details presenter.
 */
package com.prilenia.ui8.services.configure.contacts.initial;

import com.prilenia.ui8.services.configure.contacts.details.EmergencyContactDetailsPresenter;

public interface ConfigurePrimaryContactPresenter extends EmergencyContactDetailsPresenter {
}
