/*
 * Menu screen that hosts the location-picking fragment during a controller switch. When the
 * connection state machine asks for a controller to be set, it tells the fragment to connect to
 * the unit the user chose. When the connection completes, it reloads the units cache.
 */
package com.prilenia.units.activities;

import android.os.Bundle;

import com.lordemex.android.R;
import com.prilenia.menu.activities.MenuActivity;
import com.prilenia.menu.fragments.MenuFragment;
import com.prilenia.units.cache.UnitsCacheLoader;
import com.prilenia.units.fragments.SelectLocationFragment;

public class SelectLocationActivity extends MenuActivity {

    public SelectLocationFragment selectLocationFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_location);
        // Runs after setContentView, because the fragment lookup needs the inflated layout.
        initViews();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // This field is null until initViews has run, and stateConnectWaitSetController relies on
        // it.
        selectLocationFragment = (SelectLocationFragment) getSupportFragmentManager().findFragmentById(R.id.selectLocationFragment);
    }

    @Override
    public int getSelectedMenuIndex() {
        return 7;
    }

    @Override
    public void stateConnectWaitSetController() {
        // The unit id used here was stored by the fragment's switchToUnit before it disconnected
        // from the previous unit.
        selectLocationFragment.connectToSelectedUnit();
    }

    @Override
    public void stateConnectDone() {
        super.stateConnectDone();
        // Loads the units cache after the base class has handled the completed connection.
        UnitsCacheLoader.load(this);
    }

    @Override
    public MenuFragment getMenuFragment() {
        return (MenuFragment) getSupportFragmentManager().findFragmentById(R.id.menuFragment);
    }
}
