/*
 * Opens the list of scenes for a device when the openControls child is clicked. The device comes
 * from the component stored by setupValues. Until setupValues runs, clicks do nothing.
 */
package com.prilenia.devices.views

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.prilenia.devices.components.PluginDetailsComponent
import com.prilenia.ui8.devices.scenes.ScenesOfDeviceActivity
import com.lordemex.android.R

class DeviceSceneItemLayout(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private var component: PluginDetailsComponent? = null

    private fun openScenesOfDevice(view: View) {
        // The method returns without any effect if no component is set or if the component has no
        // device data.
        val pluginDetailsComponent = component ?: return
        val deviceWithStaticData = pluginDetailsComponent.deviceWithStaticData ?: return
        val intent = Intent(context, ScenesOfDeviceActivity::class.java)
        // The extras are passed by these string keys, so the receiving activity must read the same
        // keys.
        intent.putExtra("IN_DEVICE_ID_KEY", deviceWithStaticData.device.idPK)
        intent.putExtra("IN_DEVICE_NAME_KEY", deviceWithStaticData.device.name)
        context.startActivity(intent)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<DeviceSceneItemLayout>(R.id.openControls).setOnClickListener {
            openScenesOfDevice(it)
        }
    }

    fun setupValues(itemComponent: Any) {
        // The safe cast sets the component to null for any other type, which turns later clicks
        // into no-ops.
        this.component = itemComponent as? PluginDetailsComponent
    }
}
