/*
 * Hosts the Z-Wave network settings screen: onCreate inflates the layout through data binding,
 * then initViews, which reads that binding, puts the screen title into the shared menu title bar.
 */
package com.prilenia.ui8.zwavenetworksettings

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.prilenia.activities.BaseMenuActivity
import com.prilenia.databinding.DrawerWithMenuBinding
import com.lordemex.android.R

class ZwaveNetworkSettingsActivity : BaseMenuActivity() {

    private lateinit var binding: DrawerWithMenuBinding

    override fun initViews() {
        super.initViews()
        binding.menuTitleBar.titleView.setText(R.string.ui8_zwave_settings)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before initViews runs, because initViews reads the lateinit
        // field and would throw otherwise.
        binding = DataBindingUtil.setContentView(this, R.layout.zwave_network_settings_activity)
        initViews()
    }

    override fun getSelectedMenuIndex() = 33
}
