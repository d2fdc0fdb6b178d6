/*
 * Presenter that validates an SMS code and requests a new one, each through a use case whose first
 * result alone is used. A failure in the stream becomes false, so both flows always reach their
 * result handler, which resets the matching progress flag on the view.
 */
package com.prilenia.ui8.register.account.smsvalidation;

import android.text.TextUtils;

import com.prilenia.ui8.register.account.AccountBasePresenter;
import com.lordemex.android.R;
import com.lordemex.domain.accountactions.RequestPhoneValidationCodeUseCase;
import com.lordemex.domain.accountactions.ValidateUserPhoneUseCase;

import java.util.Collections;

class ValidationPresenterImpl extends AccountBasePresenter<ValidationView>
        implements ValidationPresenter {

    ValidationPresenterImpl(ValidationView presenterView) {
        super(presenterView);
    }

    private void onValidationResult(final Boolean ok) {
        // True refreshes the view, false shows the failure message, and both then clear the
        // validating flag.
        if (ok) {
            refreshView();
        } else {
            presenterView.showMessage(R.string.ui8_m_failed_validate_code);
        }
        presenterView.setValidating(false);
    }
    private void onResendResult(final Boolean ok) {
        // The outcome is ignored, so the entered code is cleared and the resending flag reset
        // whether the request succeeded or failed.
        presenterView.clearCode();
        presenterView.setResending(false);
    }

    @Override
    public void submitCode(String code) {
        // An empty or null code signals the input item as changed instead of calling the use case.
        if (TextUtils.isEmpty(code)) {
            presenterView.onItemsChanged(
                    Collections.singletonList(ValidationStep.VALIDATION_INPUT));
        } else {
            // Set before subscribing, and cleared only in onValidationResult.
            presenterView.setValidating(true);
            addSubscription(
                    executeUseCase(new ValidateUserPhoneUseCase(code))
                            .take(1)
                            .onErrorReturn(error -> false)
                            .subscribe(this::onValidationResult));
        }
    }

    @Override
    public void resendCode(int locale) {
        // Set before subscribing, and cleared only in onResendResult.
        presenterView.setResending(true);
        addSubscription(
                executeUseCase(new RequestPhoneValidationCodeUseCase(locale))
                        .take(1)
                        .onErrorReturn(error -> false)
                        .subscribe(this::onResendResult));
    }
}
