/*
 * The view side that ForgotUsernamePresenter drives: hiding the keyboard and closing the dialog.
 */
package com.prilenia.ui8.login.forgotusername;

import com.prilenia.presenter.MainView;

public interface ForgotUsernameView extends MainView {

    void hideKeyboard();

    void closeDialog();

}
