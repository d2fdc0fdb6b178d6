/*
 * Login presenter with no behaviour of its own; BasePresenter keeps the LoginView.
 */
package com.prilenia.ui8.login;

import com.prilenia.presenter.BasePresenter;

public class LoginPresenterImpl extends BasePresenter<LoginView> implements LoginPresenter {

    /**
     * LoginActivity calls this from the same package.
     */
    protected LoginPresenterImpl(LoginView presenterView) {
        super(presenterView);
    }
}
