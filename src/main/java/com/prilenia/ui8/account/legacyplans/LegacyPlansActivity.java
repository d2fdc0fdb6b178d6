/*
 * Hosts LegacyPlanFragment for one service status and has no presenter of its own. createIntent
 * puts the status under "SERVICE_INTENT_TAG". onCreate reads it back and hands it to newInstance,
 * which stores it under the same key for the fragment's presenter.
 */
package com.prilenia.ui8.account.legacyplans;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.prilenia.presenter.PresenterLifecycle;
import com.prilenia.ui8.baseviews.BaseActivity;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.services.ServicesStatusRequest;

public class LegacyPlansActivity extends BaseActivity {


    public static Intent createIntent(Context context, ServicesStatusRequest.AdditionalServiceStatus status) {
        Intent intent = new Intent(context, LegacyPlansActivity.class);
        intent.putExtra("SERVICE_INTENT_TAG", status);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.single_frame_activity_ui8);
        setTitle(R.string.ui8_billing_legacy_plans);
        // If the extra is missing, the cast yields null, so the fragment gets a null argument and
        // createViewModel returns no presenter.
        replaceFragment(LegacyPlanFragment.newInstance(
                (ServicesStatusRequest.AdditionalServiceStatus) getIntent().getSerializableExtra("SERVICE_INTENT_TAG")
        ), "LEGACY_PLAN_FRAGMENT_TAG");
    }

    @Override
    protected PresenterLifecycle createPresenter() {
        return null; // Fragment has logic
    }

}
