/*
 * Screen for the controller selection list. It hosts one SelectControllerFragment under a fixed
 * tag, takes its title from a resource flag, and refreshes the list each time it comes back after
 * being stopped.
 */
package com.prilenia.ui8.controllers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.prilenia.presenter.PresenterLifecycle;
import com.prilenia.ui8.baseviews.BaseActivity;
import com.prilenia.ui8.controllers.select.SelectControllerFragment;
import com.lordemex.android.R;

public class ControllersListActivity extends BaseActivity {

    private SelectControllerFragment controllerFragment;

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, ControllersListActivity.class);
        // NEW_TASK with CLEAR_TASK discards the existing task, so this screen becomes its only
        // root, and it opens without a transition animation.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NO_ANIMATION);

        return intent;
    }

    @Override
    protected PresenterLifecycle createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getResources().getBoolean(R.bool.hasHubsTitle)) {
            setTitle(R.string.ui8_nav_my_controllers);
        } else {
            setTitle(R.string.ui7_select_a_location);
        }

        // After recreation the fragment manager restores the tagged fragment, so reusing it avoids
        // adding a second copy.
        if(savedInstanceState != null) {
            controllerFragment = (SelectControllerFragment)getSupportFragmentManager().findFragmentByTag("CONTROLLER_FRAGMENT_TAG");
        }

        if (controllerFragment == null) {
            controllerFragment = SelectControllerFragment.FACTORY.newInstance();
        }

        DataBindingUtil.setContentView(this, R.layout.single_frame_activity_ui8);

        replaceFragment(controllerFragment, "CONTROLLER_FRAGMENT_TAG");
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        if (controllerFragment != null ) {
            // onRestart runs only after onStop, so the list reloads when the user comes back to
            // this screen, not on the first start.
            controllerFragment.refresh();
        }
    }


}
