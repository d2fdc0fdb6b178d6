/*
 * Actions of the SMS validation screen: check an entered code, or request a new one for a given
 * id.
 */
package com.prilenia.ui8.register.account.smsvalidation;

import com.prilenia.ui8.register.account.SetupAccountStepView;

public interface ValidationPresenter extends SetupAccountStepView {
    void submitCode(String code);
    void resendCode(int userId);
}
