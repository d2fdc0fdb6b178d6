/*
 * Checks the entered username and, when it is non-empty and passes NameValidator, runs
 * RemindUsernameUseCase with loading and reports the outcome as a message.
 */
package com.prilenia.ui8.login.forgotusername;

import android.text.TextUtils;

import com.prilenia.presenter.BasePresenter;
import com.lordemex.android.R;
import com.lordemex.domain.accountactions.RemindUsernameUseCase;
import com.lordemex.shared.utils.NameValidator;

public class ForgotUsernamePresenter extends BasePresenter<ForgotUsernameView> implements ForgotUsernameActions {

    protected ForgotUsernamePresenter(ForgotUsernameView presenterView) {
        super(presenterView);
    }

    private void onResetResult(Boolean success) {
        presenterView.closeDialog();
        if (isStarted()) {
            presenterView.closeDialog();
            int message = success ? R.string.ui8_forgot_username_email_sent : R.string.ui7_account_reset_password_failed;
            presenterView.showMessage(message);
        }
    }

    @Override
    public void submitUsername(String value) {
        // Empty or invalid input only hides the keyboard, and no error is shown.
        if (!TextUtils.isEmpty(value) && NameValidator.isValid(value)) {
            // Errors are mapped to false and take(1) keeps the first result, so onResetResult runs
            // once with either the sent or the failed message. The message is shown only while
            // isStarted is true.
            addSubscription(executeUseCaseWithLoading(new RemindUsernameUseCase(value), true)
                    .onErrorReturn((err) -> Boolean.FALSE)
                    .take(1)
                    .subscribe(this::onResetResult));
        } else {
            presenterView.hideKeyboard();
        }
    }
}
