/*
 * Hosts the additional services screen. onCreate inflates a layout that already holds the menu and
 * services fragments, then runs initViews, so the lookups by id in getMenuFragment and initViews
 * can find those fragments. Each resume calls setMoreItemChecked, and progress is always shown
 * with one fixed loading message.
 */
package com.prilenia.ui8.services.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.prilenia.activities.BaseActivity;
import com.prilenia.menu.fragments.MenuFragment;
import com.lordemex.android.R;

public class AdditionalServicesActivity extends BaseActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, AdditionalServicesActivity.class);
    }

    @Override
    public MenuFragment getMenuFragment() {
       return (MenuFragment) getSupportFragmentManager().findFragmentById(R.id.menuFragment);
    }

    @Override
    protected void initViews() {
        super.initViews();

        AdditionalServicesFragment servicesFragment = (AdditionalServicesFragment) getSupportFragmentManager().findFragmentById(R.id.additionalServicesFragment);
        setTitle(R.string.ui7_services);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, or the fragment lookups by id would return
        // null.
        setContentView(R.layout.activity_additional_services);
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        setMoreItemChecked();
    }

    @Override
    public void showProgressBar(boolean show) {
        showProgressBar(show, R.string.loading_protect);
    }

    @Override
    public int getSelectedMenuIndex() {
        return 17;
    }
}
