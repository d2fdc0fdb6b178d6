/*
 * The calls the login view makes into its presenter, plus the lifecycle and action callbacks from
 * its two parent interfaces.
 */
package com.prilenia.ui8.login.fragment;

import com.prilenia.presenter.PresenterLifecycle;
import com.prilenia.util.ActionCallback;

public interface LoginPresenterActions extends PresenterLifecycle, ActionCallback {
    void requestForgotUsername();

    void clearTooManyRequestsFlag();

    void onCredentialsSubmitted(LoginCredentials fields);

    void onCreateAccountClicked();

    void onForgotPasswordClicked();
}
