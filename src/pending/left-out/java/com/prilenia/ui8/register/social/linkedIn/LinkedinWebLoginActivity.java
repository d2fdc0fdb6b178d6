/*
 * Supplies the layout of a single-fragment login activity and acts as the login host. On success
 * it returns the social media user to the caller as a result extra and then closes.
 */
package com.prilenia.ui8.register.social.linkedIn;

import android.content.Intent;

import com.lordemex.android.R;
import com.prilenia.accountsetup.SingleFragmentActivity;
import com.prilenia.ui8.register.social.SocialLoginHost;
import com.lordemex.domain.useCases.onBoard.models.SocialMediaUser;

public class LinkedinWebLoginActivity extends SingleFragmentActivity implements SocialLoginHost {

    @Override
    public int getLayoutId() {
        return R.layout.activity_linkedin_web_login_ui8;
    }

    @Override
    public void onLoginSuccess(SocialMediaUser user) {
        Intent intent = new Intent();
        // The caller must read the user back under this same extra key.
        intent.putExtra("socialMediaUser", user);
        setResult(RESULT_OK, intent);
        finish();
    }
}
