/*
 * Hosts the thermostat energy-saving settings screen using data binding and an
 * EnergySavingViewModel. The intent carries the device as a parcelable extra. On a fresh start
 * onCreate binds the layout to the view model and seeds the view model from that device. The view
 * model's errors are only logged. The toolbar info button opens a help link in an external viewer.
 */
package com.prilenia.devices.activities.thermostatenergymanagement

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.prilenia.appcompat.ToolbarActivity
import com.prilenia.appcompat.ToolbarActivity.InfoButtonClickListener
import com.prilenia.databinding.ThermostatEnergyBinding
import com.prilenia.devices.components.PluginDetailsComponent
import com.prilenia.ui.extensions.LiveDataExtensionsKt
import com.prilenia.uipro.selectserviceprompt.ThermostatEnergyManagementViewModelFactory
import com.prilenia.util.Logger
import com.lordemex.android.R
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData

class ThermostatEnergyManagementActivity : ToolbarActivity(), InfoButtonClickListener {

    companion object {

        @JvmStatic
        fun createIntent(context: Context, pluginDetailsComponent: PluginDetailsComponent): Intent =
            Intent(context, ThermostatEnergyManagementActivity::class.java).apply {
                // The device is read back by this same key in onCreate, so both places must keep
                // the string in step.
                putExtra(
                    "DEVICE_COMPONENT_KEY",
                    pluginDetailsComponent.deviceWithStaticData as Parcelable
                )
            }
    }

    private lateinit var binding: ThermostatEnergyBinding

    /**
     * The view model is built lazily by the factory and kept by the activity's ViewModelStore, so
     * it outlives configuration changes.
     */
    private val viewModel: EnergySavingViewModel by viewModels(
        factoryProducer = { ThermostatEnergyManagementViewModelFactory() }
    )

    private fun observeChanges() {
        LiveDataExtensionsKt.observeNonNull(viewModel.error(), this, { error ->
            Logger.e(error)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.thermostat_energy_management_activity
        )
        // The lifecycle owner lets LiveData expressions in the layout observe the view model and
        // refresh the views.
        binding.lifecycleOwner = this

        binding.setViewModel(viewModel)
        // Runs on first launch and after process recreation, but not after a configuration
        // change, where the kept view model already holds the current state; the value may be
        // null if the extra is missing.
        if (lastNonConfigurationInstance == null) {
            viewModel.initFromDevice(
                intent.getParcelableExtra<DeviceWithStaticData>("DEVICE_COMPONENT_KEY")
            )
        }

        // The title and error observer are set up after the binding, so they apply to the inflated
        // layout.
        initViews()
        title = getString(R.string.ui8_energy_savings_settings)
        observeChanges()
    }

    /**
     * Returning this activity makes onInfoButtonClick the handler for the toolbar info button.
     */
    override fun getInfoButtonClickListener(): InfoButtonClickListener? = this

    override fun onInfoButtonClick(view: View) {
        // The link comes from a string resource and opens through ACTION_VIEW, so whichever app on
        // the device handles that URI shows it.
        val i = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(
                getString(R.string.ui8_energy_saving_link)
            )
        )
        startActivity(i)
    }
}
