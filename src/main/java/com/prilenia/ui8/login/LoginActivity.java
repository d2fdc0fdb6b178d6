/*
 * Hosts the login screen with LoginPresenterImpl as its presenter. onCreate sets the layout,
 * fetches the embedded login fragment and stores a flavor name in the persister. openLoginScreen
 * navigates only when not already on the login screen. The progress bar shows a connection
 * message.
 */
package com.prilenia.ui8.login;

import android.os.Bundle;

import com.prilenia.dialog.LoginNavigator;
import com.prilenia.ui8.baseviews.BaseActivity;
import com.prilenia.ui8.login.fragment.LoginFragment;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.persistence.Persister;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {

    private LoginFragment loginFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login_ui8);

        // Runs after setContentView, because the layout creates this fragment. The result is null
        // if the layout has no such fragment.
        loginFragment = (LoginFragment) getSupportFragmentManager().findFragmentById(R.id.loginUI8Fragment);
        // Writes the lowercased literal every time the activity is created, overwriting any stored
        // flavor.
        Injection.providePersister().set(Persister.Keys.FlavorName, "veraLive".toLowerCase());
    }

    @Override
    public void openLoginScreen() {
        if (!LoginNavigator.isOnLoginScreen(this)) {
            LoginNavigator.navigateToLogin(this);
        }
    }

    @Override
    public void showProgressBar(boolean active) {
        super.showProgressBar(active, R.string.ui7_establishing_connection);
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenterImpl(this);
    }
}
