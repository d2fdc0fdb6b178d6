/*
 * Contract for the login screen's view; it adds nothing to MainView.
 */
package com.prilenia.ui8.login;

import com.prilenia.presenter.MainView;

public interface LoginView extends MainView {

}
