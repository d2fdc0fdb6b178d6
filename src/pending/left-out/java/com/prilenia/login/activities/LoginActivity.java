/*
 * Hosts the login fragment and routes base activity state callbacks to it: a failed login shows
 * the fragment's error, and after cache setup or a finished connection the units cache is loaded.
 * Account restriction display does nothing here.
 */
package com.prilenia.login.activities;

import android.os.Bundle;

import com.lordemex.android.R;
import com.prilenia.base.activities.BaseActivity;
import com.prilenia.login.fragments.LoginFragment;
import com.prilenia.units.cache.UnitsCacheLoader;

/**
 * Login activity
 */
public class LoginActivity extends BaseActivity {

    private LoginFragment loginFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Looked up from the inflated layout, so it must follow setContentView; stateLoginFailed
        // relies on it being non-null.
        loginFragment = (LoginFragment) getSupportFragmentManager().findFragmentById(R.id.loginFragment);
    }

    @Override
    public void stateLoginFailed() {
        loginFragment.showLoginFailed();
    }

    @Override
    public void stateInitCacheData() {
        super.stateInitCacheData();
        UnitsCacheLoader.load(this);
    }

    @Override
    public void stateConnectDone() {
        super.stateConnectDone();
        UnitsCacheLoader.load(this);
    }

    @Override
    public void displayAccountRestriction() {
    }
}
