/*
 * Hosts the welcome flow: newIntent carries an optional preselected service id, and onCreate
 * passes it, or -1 when it is absent, to a WelcomeFragment placed in the content frame.
 */
package com.prilenia.ui8.welcome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.prilenia.ui8.baseviews.BaseActivity;
import com.lordemex.android.R;

public class WelcomeEnergyBundleActivity extends BaseActivity {

    public static Intent newIntent(Context context, Long preselectedServiceId) {
        Intent intent = new Intent(context, WelcomeEnergyBundleActivity.class);
        intent.putExtra("preselectedServiceId", preselectedServiceId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_welcome_energy_bundle);

        setTitle(R.string.ui7_general_welcome);
        setHomeEnabled(false);

        // The fragment is added only on first creation; after recreation the framework restores
        // the existing one, so adding it again would duplicate it.
        if (savedInstanceState == null) {
            WelcomeFragment fragment = WelcomeFragment.newInstance(getIntent().getLongExtra("preselectedServiceId", -1));
            replaceFragmentIn(fragment, null, R.id.contentFrame);
        }
    }

    @Override
    protected WelcomePresenter createPresenter() {
        return null;
    }

}
