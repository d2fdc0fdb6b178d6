/*
 * Hosts ControllersListFragment in a single-frame layout so the user can choose controllers, then
 * returns the chosen IDs to its caller as an activity result. newIntent puts the preselected IDs
 * in an extra, and onCreate passes them to the fragment on first creation only. When the fragment
 * submits a selection it calls onControllersSelected, which sets RESULT_OK with the IDs as a
 * string list under "RESULT" and finishes.
 */
package com.prilenia.ui8.account.users.details.controllers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.prilenia.presenter.PresenterLifecycle;
import com.prilenia.ui8.baseviews.BaseActivity;
import com.lordemex.android.R;

import java.util.ArrayList;
import java.util.Collection;

public class ControllersListActivity extends BaseActivity implements ControllersListFragment.ControllersSelectionListener {

    private static final String ARG_SELECTED_CONTROLLERS = "selectedControllers";

    public static Intent newIntent(Context context, ArrayList<String> selectedControllers) {
        Intent intent = new Intent(context, ControllersListActivity.class);

        intent.putStringArrayListExtra(ARG_SELECTED_CONTROLLERS, selectedControllers);

        return intent;
    }

    @Override
    public void onControllersSelected(Collection<String> selectedControllerIds) {
        // Return the results back to the activity that started us
        Intent intent = new Intent();
        intent.putStringArrayListExtra("RESULT", new ArrayList<>(selectedControllerIds));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.single_frame_activity_ui8);

        // On recreation savedInstanceState is non-null, so the fragment is not replaced and its
        // saved arguments are kept.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            // A missing extra gives null, and the presenter later treats null as no preselected
            // controllers.
            ArrayList<String> selectedControllers = intent.hasExtra(ARG_SELECTED_CONTROLLERS) ?
                    intent.getStringArrayListExtra(ARG_SELECTED_CONTROLLERS) : null;

            replaceFragment(ControllersListFragment.newInstance(selectedControllers), null);
        }
    }

    @Override
    protected PresenterLifecycle createPresenter() {
        // No presenter at activity level; the selection state lives in the fragment's presenter.
        return null;
    }
}
