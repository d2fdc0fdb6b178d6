package com.prilenia.ui8.login.forgotusername;

import com.prilenia.presenter.PresenterLifecycle;

/**
 * Actions for the forgot username dialog.
 */
public interface ForgotUsernameActions extends PresenterLifecycle {

    /**
     * Receives the raw text typed in the dialog; the presenter decides whether it gets sent.
     */
    void submitUsername(String value);
}
