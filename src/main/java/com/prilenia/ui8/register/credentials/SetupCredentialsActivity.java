/*
 * Hosts the credentials fragment. When credentials are ready, it stores them as the registration
 * state and opens the account setup screen with a left-to-right transition.
 */
package com.prilenia.ui8.register.credentials;

import com.prilenia.dialog.UserSessionStore;
import com.prilenia.accountsetup.SingleFragmentActivity;
import com.prilenia.ui8.register.account.SetupAccountActivity;
import com.prilenia.ui8.register.manual.NewUserData;
import com.lordemex.android.R;

/**
 * Wraps SetupCredentialsDialogFragment.
 */

public class SetupCredentialsActivity extends SingleFragmentActivity implements SetupCredentialsDialogFragment.CredentialsListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_setup_credentials_ui8;
    }

    @Override
    public void onCredentialsReady(NewUserData credentials, SetupCredentialsDialogFragment fragment) {
        // The fragment argument is not used, and finish is not called, so this screen stays
        // beneath the new one.
        UserSessionStore.setRegisterState(credentials);
        startActivity(SetupAccountActivity.newIntent(this));
        overridePendingTransition(R.anim.anim_from_left, R.anim.anim_to_right);
    }

}
