/*
 * Shows the battery management screen inside the base activity's drawer setup: onCreate inflates
 * the layout through data binding and then runs initViews, which sets the battery title, and
 * onResume marks the "more" menu item as checked.
 */
package com.prilenia.uipro.batterymanagement

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.prilenia.activities.BaseActivity
import com.prilenia.databinding.RootDrawerBinding
import com.prilenia.menu.fragments.MenuFragment
import com.lordemex.android.R

class BatteryManagementActivity : BaseActivity() {
    private lateinit var binding: RootDrawerBinding

    override fun getMenuFragment(): MenuFragment {

        // Throws if the fragment with this id is missing or is not a MenuFragment.
        return supportFragmentManager.findFragmentById(R.id.menuFragment) as MenuFragment
    }

    override fun initViews() {
        super.initViews()
        setTitle(R.string.ui8_ucase_battery)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.battery_management_activity)
        initViews()
    }

    override fun onResume() {
        super.onResume()
        setMoreItemChecked()
    }

    override fun getSelectedMenuIndex() = 34
}
