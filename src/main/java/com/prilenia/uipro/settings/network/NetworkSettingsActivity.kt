/*
 * Hosts the network settings screens in a NavHostFragment and shows the menu bar only while the
 * root settings destination is displayed. onCreate inflates the layout, stores the nav host and
 * then calls initViews, which sets the title and registers a destination listener. Back presses
 * pop the navigation back stack first and leave the activity only when nothing is left to pop.
 */
package com.prilenia.uipro.settings.network

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.prilenia.activities.BaseActivity
import com.prilenia.menu.fragments.MenuFragment
import com.lordemex.android.R

/**
 * Handles the navigation within the Network Setting screens
 */
class NetworkSettingsActivity : BaseActivity() {

    /**
     * Nav host fragment
     */
    private lateinit var navHostFragment: NavHostFragment

    override fun getMenuFragment(): MenuFragment? {
        // The safe cast yields null instead of throwing when the container is missing or holds
        // another fragment type.
        return supportFragmentManager.findFragmentById(R.id.menuFragment) as? MenuFragment
    }

    override fun getSelectedMenuIndex(): Int = 37

    override fun initViews() {
        super.initViews()

        findViewById<TextView>(R.id.titleTextView)?.setText(R.string.ui7_network_uppercase)

        val menuBar = findViewById<View>(R.id.menuBar)
        // menu visibility for the root settings screen
        navHostFragment.navController.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.networkSettingsFragment) {
                menuBar.visibility = View.VISIBLE
            } else {
                menuBar.visibility = View.GONE
            }
        }

        setMoreItemChecked()
    }

    companion object {}

    override fun onBackPressed() {
        // popBackStack returns false at the start destination, and only then does the default
        // handling close the activity.
        if (!navHostFragment.navController.popBackStack())
            super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_network_settings)
        // This must happen before initViews, which reads the lateinit navHostFragment and would
        // throw if it were still unset.
        navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        initViews()
    }
}
