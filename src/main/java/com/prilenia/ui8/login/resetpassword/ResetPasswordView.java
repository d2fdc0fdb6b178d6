/*
 * View contract the reset presenter drives: a confirmation prompt answered with a boolean,
 * closing, and field errors given by a code.
 */
package com.prilenia.ui8.login.resetpassword;

import com.prilenia.presenter.MainView;

import rx.functions.Action1;

public interface ResetPasswordView extends MainView {
    void showConfirmDialog(Action1<Boolean> onResult);

    void close();

    void showError(int field);
}
