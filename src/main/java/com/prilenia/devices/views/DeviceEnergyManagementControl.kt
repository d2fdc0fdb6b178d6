/*
 * A row on a thermostat details screen that shows the active energy-saving mode and opens the
 * energy management screen when tapped. setupValues scans the device's items for the energy saving
 * mode and sets the description text from its string value. It then attaches a click listener that
 * starts the activity with the component.
 */
package com.prilenia.devices.views

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.prilenia.devices.activities.thermostatenergymanagement.ThermostatEnergyManagementActivity
import com.prilenia.devices.components.PluginDetailsComponent
import com.lordemex.android.R

class DeviceEnergyManagementControl @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private fun openEnergyManagement(control: DeviceEnergyManagementControl, component: PluginDetailsComponent, view: View) {
        context.startActivity(ThermostatEnergyManagementActivity.createIntent(context, component))

        if (!resources.getBoolean(R.bool.hasBottomNavigation)) {
            (context as? Activity)?.overridePendingTransition(R.anim.anim_from_left, R.anim.anim_to_right)
        }
    }

    private fun setEnergySavingsText(status: String) {
        val description = findViewById<TextView>(R.id.descriptionTV)
        // "low" maps to the comfort text, "moderate" to the savings text and "aggressive" to the
        // max savings text; any other string clears the description.
        when (status) {
            "low" -> {
                description.text = resources.getString(R.string.ui8_comfort_mode_enabled)
            }
            "moderate" -> {
                description.text = resources.getString(R.string.ui8_savings_mode_enabled)
            }
            "aggressive" -> {
                description.text = resources.getString(R.string.ui8_max_savings_mode_enabled)
            }
            else -> {
                description.text = ""
            }
        }
    }

    fun setupValues(component: PluginDetailsComponent) {
        val items = component.deviceWithStaticData?.items
        items?.let {
            for (item in it) {
                // The match is a case-sensitive substring test, so any item whose name contains
                // the key counts. If several items match, the last one with a String value wins,
                // and a value that is not a String leaves the text unchanged.
                if (item.name.contains("thermostat_energy_saving_mode", false)) {
                    val value = item.value
                    if (value is String) {
                        setEnergySavingsText(value)
                    }
                }
            }
        }
        findViewById<DeviceEnergyManagementControl>(R.id.deviceEnergyManagementControl)
                .setOnClickListener { view -> openEnergyManagement( this, component, view) }
    }
}
