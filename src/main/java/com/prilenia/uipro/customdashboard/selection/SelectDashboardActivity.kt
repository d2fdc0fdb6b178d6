package com.prilenia.uipro.customdashboard.selection

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.prilenia.appcompat.DrawerActivity
import com.lordemex.android.R

/**
 * The dashboard list of the side menu's dashboard settings: pick the dashboard to show, remove
 * one, or open the configurator to make a new one.
 */
class SelectDashboardActivity : DrawerActivity() {

    override fun createContentFragment(): Fragment = SelectDashboardFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.ui8_nav_dashboard_settings)
    }

    /** The side menu's dashboard settings entry. */
    override fun getSelectedMenuIndex(): Int = 30
}
