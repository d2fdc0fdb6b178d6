/*
 * Screen operations the validation presenter uses: toggling the validate and resend progress flags
 * and clearing the entered code, along with step and item-change callbacks from the parent
 * interfaces.
 */
package com.prilenia.ui8.register.account.smsvalidation;

import com.prilenia.ui8.baseviews.EnumSelectionListener;
import com.prilenia.ui8.register.account.SetupAccountStepPresenter;

public interface ValidationView extends SetupAccountStepPresenter,
        EnumSelectionListener<ValidationStep> {
    void setValidating(boolean validating);
    void setResending(boolean resending);
    void clearCode();
}
