/*
 * Operations the account presenter calls on its screen: pushing flags, account details and
 * controller info, opening the controller list, and fetching the flow state and status contract,
 * either of which may be null.
 */
package com.prilenia.ui8.register.account.onboarding;

import com.prilenia.ui8.register.account.AccountDataProvider;
import com.prilenia.ui8.register.account.SetupAccountStatusProvider;
import com.prilenia.ui8.register.account.SetupAccountStepPresenter;

public interface AccountView extends SetupAccountStepPresenter {
    /**
     * The second flag is what the presenter computes as allowsSkip.
     */
    void setFlags(boolean hasController, boolean allowAccountWithoutController);
    void showAccountDetails(AccountDetails accountDetails);
    AccountDataProvider getFlowState();
    void showControllerInfo(ControllerIdentity controllerInfo);
    void openControllersList();
    SetupAccountStatusProvider getContract();
}
