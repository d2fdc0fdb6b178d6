package com.prilenia.ui8.login.resetpassword;

import com.prilenia.presenter.PresenterLifecycle;

/**
 * Accepts a username, an email, or both; see the implementation for precedence.
 */
public interface ResetPasswordPresenter extends PresenterLifecycle {
  void resetPassword(String username, String email);
}
