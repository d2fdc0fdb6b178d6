/*
 * Opens the scene-controller instructions screen when this layout is tapped, passing along part of
 * the hub device's type id. setupValues must run first. It looks up the device by the component's
 * id through DataCoreManager and stores that device's type id. The click handler reads the stored
 * id, trims it to one segment and starts SceneControllerInstructionsActivity with that segment as
 * an extra.
 */
package com.prilenia.devices.views

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.prilenia.core.DataCoreManager
import com.prilenia.devices.components.PluginDetailsComponent
import com.prilenia.ui8.adddevice.wizard.sceneControllerInstructions.SceneControllerInstructionsActivity
import com.lordemex.android.R

class DeviceShowInstructionsLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : FrameLayout(context, attrs) {

    lateinit var deviceTypeId: String

    // The device type id has the form "<prefix>_<type>"; the part after the first "_" is used
    private fun parseDeviceType(deviceTypeId: String): String {
        // Only the second segment is kept: for "a_b_c" the result is "b", not "b_c".
        val split = deviceTypeId.split("_")
        return split[1]
    }

    private fun onInstructionsClick(view: View) {
        // Touching an uninitialized lateinit throws, so a tap before setupValues assigned a type
        // id does nothing here.
        if (this::deviceTypeId.isInitialized && deviceTypeId.isNotEmpty()) {
            val intent = Intent(context, SceneControllerInstructionsActivity::class.java)
            intent.putExtra(DEVICE_TYPE_ID_KEY, parseDeviceType(deviceTypeId))
            context.startActivity(intent)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The listener is attached once, after inflation, to the view with this id found in this
        // layout's tree.
        findViewById<DeviceShowInstructionsLayout>(R.id.deviceShowInstructionsLayout).setOnClickListener { view -> onInstructionsClick(view) }
    }

    fun setupValues(component: PluginDetailsComponent) {
        val typeId = component.deviceWithStaticData?.device?.idPK
            ?.let { DataCoreManager.getEzloDeviceById(it) }?.deviceTypeId
        // If any step in the lookup chain yields null, the previously stored type id, if any,
        // stays in place.
        if (typeId != null) {
            this.deviceTypeId = typeId
        }
    }

    companion object {
        private const val DEVICE_TYPE_ID_KEY = "DEVICE_TYPE_ID_KEY"
    }
}
