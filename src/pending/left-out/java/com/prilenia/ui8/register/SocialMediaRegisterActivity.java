/*
 * Single-fragment activity whose only customisation is the layout resource it supplies.
 */
package com.prilenia.ui8.register;

import com.lordemex.android.R;
import com.prilenia.accountsetup.SingleFragmentActivity;

public class SocialMediaRegisterActivity extends SingleFragmentActivity{

    @Override
    public int getLayoutId() {
        return R.layout.activity_social_media_register_ui8;
    }
}
