/*
 * Marks the login presenter; it adds nothing to PresenterLifecycle.
 */
package com.prilenia.ui8.login;

import com.prilenia.presenter.PresenterLifecycle;

public interface LoginPresenter extends PresenterLifecycle {

}
