/*
 * Shows the services list fragment as the only content, passing on an optional preselected service
 * id, with no presenter of its own.
 */
package com.prilenia.ui8.services.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.prilenia.presenter.PresenterLifecycle;
import com.prilenia.ui8.baseviews.BaseActivity;
import com.lordemex.android.R;

public class SelectMandatoryServiceActivity extends BaseActivity {

    public static Intent newIntent(Context context, @Nullable Long preselectedServiceId) {
        Intent intent = new Intent(context, SelectMandatoryServiceActivity.class);
        // A boxed Long is stored as a Serializable extra, and a null id reads back as the -1
        // default. The key must match the one read in onCreate.
        intent.putExtra("PRESELECTED_SERVICE_ID_ARG", preselectedServiceId);
        // An existing instance in the task is reused, and the activities above it are closed.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.single_frame_activity_ui8);
        setTitle(R.string.ui7_services);
        setHomeEnabled(false);

        // The fragment is added only on first creation; after recreation the fragment manager
        // restores it.
        if (null == savedInstanceState) {
            Long serviceId = getIntent().getLongExtra("PRESELECTED_SERVICE_ID_ARG", -1);
            if (serviceId == -1) {
                serviceId = null;
            }
            replaceFragment(AdditionalServicesFragment.newInstance(serviceId), null);
        }
    }

    @Override
    protected PresenterLifecycle createPresenter() {
        return null;
    }
}
