/*
 * Shows the forgot password screen by inflating its layout after the base activity's setup, and
 * holds no state or logic of its own.
 */
package com.prilenia.login.activities;

import android.os.Bundle;

import com.lordemex.android.R;
import com.prilenia.base.activities.BaseActivity;

/**
 * Activity hosting the forgot password screen
 */

public class ForgotPasswordActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgotpassword);
    }
}
