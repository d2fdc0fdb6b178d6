/*
 * Navigation screen for unit settings. onCreate sets the layout and then runs initViews to set the
 * title. getMenuFragment looks up the menu fragment by id so other code can refresh the unit name
 * in it, and onResume calls setMoreItemChecked each time the screen comes back.
 */
package com.prilenia.ui8.unitsettings

import android.os.Bundle
import com.prilenia.activities.BaseActivity as NavigationActivity
import com.prilenia.menu.fragments.MenuFragment
import com.lordemex.android.R

class UnitSettingsActivity : NavigationActivity() {

    override fun getMenuFragment(): MenuFragment? {
        // Returns null when no fragment has that id, so callers such as
        // UnitSettingsFragment.closeNameEditor use a safe call on the result.
        val menuFragment = supportFragmentManager.findFragmentById(R.id.menuFragment) as MenuFragment?
        return menuFragment
    }

    override fun initViews() {
        super.initViews()
        val unitSettingsFragment = supportFragmentManager.findFragmentById(R.id.unitSettingsFragment) as UnitSettingsFragment?
        setTitle(R.string.ui7_unit_settings)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initViews runs after setContentView, so fragments declared in the layout can already be
        // found by id.
        setContentView(R.layout.activity_unit_settings)
        initViews()
    }

    override fun getSelectedMenuIndex(): Int {
        return 27
    }

    override fun onResume() {
        super.onResume()
        setMoreItemChecked()
    }



}
