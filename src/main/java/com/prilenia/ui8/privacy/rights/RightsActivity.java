/*
 * Hosts the rights screen as a single-fragment activity with its own layout; newIntent builds an
 * explicit intent with no extras to start it.
 */
package com.prilenia.ui8.privacy.rights;

import android.content.Context;
import android.content.Intent;

import com.prilenia.accountsetup.SingleFragmentActivity;
import com.lordemex.android.R;

public class RightsActivity extends SingleFragmentActivity {

    @Override
    public int getLayoutId() {
        return (R.layout.activity_rights_ui8);
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, RightsActivity.class);
    }
}
