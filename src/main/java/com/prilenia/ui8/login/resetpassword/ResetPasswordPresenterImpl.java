/*
 * Checks the entered username or e-mail, asks the view to confirm, then runs ResetPasswordUseCase
 * and reports the outcome. Any use-case error is shown as a failure.
 */
package com.prilenia.ui8.login.resetpassword;

import android.text.TextUtils;

import com.prilenia.presenter.BasePresenter;
import com.lordemex.android.R;
import com.lordemex.domain.accountactions.ResetPasswordUseCase;
import com.lordemex.shared.utils.NameValidator;

class ResetPasswordPresenterImpl extends BasePresenter<ResetPasswordView> implements ResetPasswordPresenter {
  ResetPasswordPresenterImpl(ResetPasswordView presenterView) {
    super(presenterView);
  }

  /**
   * A result that arrives after the presenter stopped is dropped. Otherwise the dialog closes
   * before the success or failure message appears.
   */
  private void onPasswordReset(Boolean passwordReseted) {
    if (isStarted()) {
      presenterView.close();
      if (passwordReseted) {
        presenterView.showMessage(R.string.ui7_account_password_reseted);
      } else {
        presenterView.showMessage(R.string.ui7_account_reset_password_failed);
      }
    }
  }

  /**
   * A nonempty username wins without checking the e-mail: "ann" with "x" confirms by username. An
   * e-mail is used only when the username is empty and it passes isValidEmail; otherwise
   * showError(1) follows.
   */
  @Override
  public void resetPassword(final String username, final String email) {
    if (TextUtils.isEmpty(username) && TextUtils.isEmpty(email)) {
      presenterView.showError(0);
    } else if (TextUtils.isEmpty(username)) {
      if (NameValidator.isValidEmail(email)) {
        confirmReset(email, "email");
      } else {
        presenterView.showError(1);
      }
    } else {
      confirmReset(username, "username");
    }
  }

  private void confirmReset(String value, String type) {
    presenterView.showConfirmDialog(confirmed -> resetAfterConfirm(value, type, confirmed));
  }

  /**
   * Nothing happens on refusal. The value is trimmed, errors become false so the failure message
   * appears, and take(1) handles only the first result.
   */
  private void resetAfterConfirm(String value, String type, final Boolean confirmed) {
    if (confirmed) {
      addSubscription(executeUseCaseWithLoadingId(new ResetPasswordUseCase(value.trim(), type), true, R.string.ui7_loading_please_wait)
          .onErrorReturn(throwable -> false)
          .take(1)
          .subscribe(this::onPasswordReset));
    }
  }
}
