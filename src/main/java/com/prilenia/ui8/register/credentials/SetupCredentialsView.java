/*
 * Presenter side of the credentials form; the screen calls showCredentials with all four raw input
 * values after each edit.
 */
package com.prilenia.ui8.register.credentials;

import com.prilenia.presenter.PresenterLifecycle;
import com.prilenia.ui8.passwordvalidation.PasswordErrorView;
import com.prilenia.ui8.viewmodel.ActionCallback;

/**
 * Presenter interface.
 */
public interface SetupCredentialsView extends PresenterLifecycle, ActionCallback, PasswordErrorView.Listener {

    void showCredentials(String username, String email, String password, String confirmPassword);
}
