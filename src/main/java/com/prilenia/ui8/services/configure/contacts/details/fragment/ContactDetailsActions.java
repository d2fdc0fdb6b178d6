/*
 * Presenter actions the contact details screen calls: inherited lifecycle, action and saving-state
 * callbacks, plus passcode help requests and per-field text edits.
 */
package com.prilenia.ui8.services.configure.contacts.details.fragment;

import com.prilenia.presenter.PresenterLifecycle;
import com.prilenia.ui8.viewmodel.ActionCallback;
import com.prilenia.ui8.services.configure.contacts.details.SavingStateListener;

public interface ContactDetailsActions extends PresenterLifecycle, ActionCallback, SavingStateListener
{
    void onPasscodeHelpRequested();

    void onFieldChanged(ContactField inputLayout, String text);
}
