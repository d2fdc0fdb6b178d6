/*
 * What LoginPresenter needs from the login screen: reading and binding the form model, marking
 * each field valid or in error, toggling the loading state, and opening the dialogs and screens
 * that follow login.
 */
package com.prilenia.ui8.login.fragment;

import com.prilenia.presenter.MainView;
import com.lordemex.data.service.mios.models.privacy.UserPrivacyStatus;

public interface LoginView extends MainView {
    /** The view model the screen shows (named apart from BaseFragment's getViewModel, which returns the presenter). */
    LoginViewModel getLoginViewModel();

    void setLoginViewModel(LoginViewModel loginViewModel);

    void showForgotPassword();

    void showPasswordValid();

    void showPasswordError();

    void openAddController();

    void showPrivacySettingsOnOpen(UserPrivacyStatus userPrivacyStatus);

    void setLoadingState(boolean loading);

    void showTooManyAttemptsError();

    void showUsernameError();

    void showPrivacySettingsOnConnect(UserPrivacyStatus userPrivacyStatus);

    void showUsernameValid();

    void showForgotUsername();

    void openHelp();

    /**
     * Starts the connect path after login, as the alternative to openControllersScreen.
     */
    void startConnectFlow();
}
