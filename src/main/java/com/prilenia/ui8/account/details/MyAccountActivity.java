/*
 * Builds the intent that opens the account screen, carrying the billing-plan flag. On first
 * creation it places MyAccountFragment into the single frame layout.
 */
package com.prilenia.ui8.account.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.prilenia.presenter.PresenterLifecycle;
import com.prilenia.ui8.baseviews.BaseActivity;
import com.lordemex.android.R;

/**
 * Hosts MyAccountFragment, which carries the screen logic and reads "is_from_billing_plan" from
 * this activity's intent.
 */
public class MyAccountActivity extends BaseActivity {
    private static final String EXTRA_FROM_BILLING_PLAN = "is_from_billing_plan";
    private static final String MY_ACCOUNT_FRAGMENT_TAG = "MY_ACCOUNT_FRAGMENT_TAG";

    public static Intent createIntent(Context context, boolean fromBillingPlan) {
        Intent intent = new Intent(context, MyAccountActivity.class);
        intent.putExtra(EXTRA_FROM_BILLING_PLAN, fromBillingPlan);
        return intent;
    }

    /**
     * Same result as createIntent; both names build an identical intent.
     */
    public static Intent newIntent(Context context, boolean fromBillingPlan) {
        return createIntent(context, fromBillingPlan);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.single_frame_activity_ui8);
        // After a recreation the fragment manager restores the existing fragment. Replacing it
        // again would discard that restored fragment's state.
        if (savedInstanceState == null) {
            replaceFragment(new MyAccountFragment(), MY_ACCOUNT_FRAGMENT_TAG);
        }
    }

    @Override
    protected PresenterLifecycle createPresenter() {
        return null; // Fragment has logic
    }
}
