/*
 * Declares the email step's user actions: verify, store an edited address, or submit with a
 * language value.
 */
package com.prilenia.ui8.register.account.validate.email;

import com.prilenia.ui8.register.account.SetupAccountStepView;

public interface ValidateEmailPresenter extends SetupAccountStepView {
    void verifyEmail(String email);

    void cacheEmail(String email);

    void submitEmail(String email, int pkLanguage);
}
