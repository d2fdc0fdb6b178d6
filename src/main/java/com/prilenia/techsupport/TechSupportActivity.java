/*
 * Hosts the tech-support screen: onCreate inflates a layout holding the menu and tech-support
 * fragments, initViews sets the title, and onResume marks the more menu item checked on every
 * return to the foreground.
 */
package com.prilenia.techsupport;

import android.os.Bundle;

import com.prilenia.activities.BaseActivity;
import com.prilenia.menu.fragments.MenuFragment;
import com.lordemex.android.R;

public class TechSupportActivity extends BaseActivity {

    @Override
    public MenuFragment getMenuFragment() {
        return (MenuFragment) getSupportFragmentManager().findFragmentById(R.id.menuFragment);
    }

    @Override
    protected void initViews() {
        super.initViews();
        TechSupportFragment fragment = (TechSupportFragment) getSupportFragmentManager().findFragmentById(R.id.techSupportFragment);
        setTitle(R.string.ui7_tech_support);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tech_support);
        // Runs after setContentView because fragment lookups by id find nothing before the layout
        // exists.
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        setMoreItemChecked();
    }

    @Override
    public int getSelectedMenuIndex() {
        return 20;
    }
}
