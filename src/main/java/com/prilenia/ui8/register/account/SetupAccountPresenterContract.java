package com.prilenia.ui8.register.account;

import com.prilenia.presenter.MainView;
import com.prilenia.accountsetup.CreateAccountError;
import com.prilenia.ui8.register.manual.NewUserData;

/**
 * Defines the actions the main setup account frame can present to the steps
 */
public interface SetupAccountPresenterContract extends MainView {

    void showControllerBelongsToAnotherUserDialog();

    /**
     * Called once an account id exists for the setup.
     */
    void onAccountCreated(Long accountId);

    void onSetupCancelled();

    /**
     * Receives the new user data together with the error, if any, from creating the account.
     */
    void saveNewUser(NewUserData userData, CreateAccountError error);

    void onAccountValidated(Long accountId);

    void onSetupFinished();

    /**
     * Index of the step to show.
     */
    void onStepSelected(int stepIndex);
}
