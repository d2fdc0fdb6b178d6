package com.prilenia.ui8.login.fragment;

import com.prilenia.presenter.MainView;
import com.lordemex.data.ViewModelView;
import com.lordemex.data.service.mios.models.privacy.UserPrivacyStatus;

/**
 * Screen operations the login presenter drives, along with the bound view model.
 */
public interface LoginView extends MainView, ViewModelView<LoginViewModel> {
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

    void startConnectFlow();
}
