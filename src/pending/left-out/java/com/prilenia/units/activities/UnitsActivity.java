/*
 * Hosts UnitsFragment and reacts to connection-state callbacks. A failed connection shows the
 * fragment's failure dialog, and a completed one reloads the units cache. The set-controller and
 * account-restriction callbacks do nothing here.
 */
package com.prilenia.units.activities;

import android.os.Bundle;

import com.lordemex.android.R;
import com.prilenia.base.activities.BaseActivity;
import com.prilenia.units.cache.UnitsCacheLoader;
import com.prilenia.units.fragments.UnitsFragment;

public class UnitsActivity extends BaseActivity {

    public UnitsFragment unitsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_units);
        // Looked up once after the layout is set. stateConnectFailed uses it without a null check.
        unitsFragment = (UnitsFragment) getSupportFragmentManager().findFragmentById(R.id.unitsFragment);
    }

    @Override
    public void stateConnectFailed() {
        unitsFragment.showConnectFailedDialog();
    }

    @Override
    public void stateConnectWaitSetController() {
    }

    @Override
    public void stateConnectDone() {
        super.stateConnectDone();
        UnitsCacheLoader.load(this);
    }

    @Override
    public void displayAccountRestriction() {
    }
}
