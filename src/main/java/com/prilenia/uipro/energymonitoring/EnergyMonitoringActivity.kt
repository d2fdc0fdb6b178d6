/*
 * Hosts EnergyMonitoringFragment as the drawer's content and titles the screen for energy
 * monitoring. It also hides the back button and reports a fixed selected menu index to
 * DrawerActivity.
 */
package com.prilenia.uipro.energymonitoring

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.prilenia.appcompat.DrawerActivity
import com.lordemex.android.R

class EnergyMonitoringActivity : DrawerActivity() {

    override fun createContentFragment(): Fragment {
        return EnergyMonitoringFragment.newInstance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(R.string.ui8_energy_monitoring_title)
        setBackButtonVisibility(View.GONE)
    }

    override fun getSelectedMenuIndex(): Int {
        return 35
    }
}
