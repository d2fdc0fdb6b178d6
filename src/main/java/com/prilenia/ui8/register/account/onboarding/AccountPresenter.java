/*
 * Actions the account summary layout triggers: continue to the next step, or submit, which asks
 * the flow to reconnect.
 */
package com.prilenia.ui8.register.account.onboarding;

import com.prilenia.ui8.register.account.SetupAccountStepView;

public interface AccountPresenter extends SetupAccountStepView {
    void onContinue();

    void onSubmit();
}
