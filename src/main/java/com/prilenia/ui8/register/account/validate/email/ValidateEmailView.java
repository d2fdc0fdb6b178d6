/*
 * Lists the callbacks the presenter uses to update the email step: busy flags for verify and send,
 * the address to display, and the account status contract, which may be null when no host supplies
 * one.
 */
package com.prilenia.ui8.register.account.validate.email;

import com.prilenia.ui8.baseviews.EnumSelectionListener;
import com.prilenia.ui8.register.account.SetupAccountStatusProvider;
import com.prilenia.ui8.register.account.SetupAccountStepPresenter;

/**
 * View interface for validate email functionality.
 */

public interface ValidateEmailView extends SetupAccountStepPresenter, EnumSelectionListener<ValidateEmailField> {
    void setSubmitting(boolean isSubmitting);

    SetupAccountStatusProvider getAccountStep();

    void setSending(boolean isSending);

    void showEmail(String email);
}
