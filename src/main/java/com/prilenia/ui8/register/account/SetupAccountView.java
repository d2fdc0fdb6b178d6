/*
 * Adds to the lifecycle and account data contracts the step title, index, progress text, error
 * display and the data source the steps save through.
 */
package com.prilenia.ui8.register.account;

import com.prilenia.presenter.PresenterLifecycle;
import com.prilenia.ui8.register.manual.NewUserData;

/**
 * Defines the main frame for the account setup process.
 */
public interface SetupAccountView
        extends PresenterLifecycle, AccountDataProvider {

    void showNewUserData(NewUserData newUserData);

    AccountSetupDataSource getAccountDataSource();

    void showSetupError();

    void showStepTitle(int titleResId);

    void showStepIndex(int index);

    void showProgressMessage(int messageResId);

    /**
     * The two flags are independent, and the first one controls the next button.
     */
    void setButtonsEnabled(boolean nextEnabled, boolean backEnabled);
}
