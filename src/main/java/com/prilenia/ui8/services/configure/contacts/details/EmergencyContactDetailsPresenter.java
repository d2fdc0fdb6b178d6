/*
 * Presenter contract for the details screen: lifecycle hooks, the fragment-facing host calls,
 * saving-listener registration, and persistDraft for the back press.
 */
package com.prilenia.ui8.services.configure.contacts.details;

import com.prilenia.presenter.PresenterLifecycle;

public interface EmergencyContactDetailsPresenter extends PresenterLifecycle,
        EmergencyContactDetailsHost, SavingStateObservable {
    void persistDraft();
}
