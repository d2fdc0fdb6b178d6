/*
 * A tappable row on a device details screen that opens the camera storage settings screen.
 * setupValues must run before taps do anything: it finds this control by id and attaches a click
 * listener that holds the given component. On a tap, openStorageSettings picks a storage
 * illustration drawable from the device's pnp and type id. It then starts the settings activity
 * with that drawable id and the device data.
 */
package com.prilenia.devices.views

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.prilenia.devices.activities.storageCameraSettings.StorageCameraSettingsActivity
import com.prilenia.devices.components.PluginDetailsComponent
import com.lordemex.android.R
import com.lordemex.domain.util.DeviceConstants

class DeviceCameraStorageSettingsControl @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private fun openStorageSettings(component: PluginDetailsComponent, control: DeviceCameraStorageSettingsControl, view: View) {
        val device = component.deviceWithStaticData?.device
        val pnp = device?.pnp
        val deviceTypeId = device?.deviceTypeId

        // Branches are checked top to bottom and the first match wins, so a pnp of "1048" picks
        // the 1200 image whatever the type id is. A missing device makes both values null and
        // lands on the null type-id branch, which gives the 702 image.
        val image = when {
            pnp == "1048" -> {
                R.drawable.vc_1200_storage
            }
            deviceTypeId == "ezviz_vistacam1200" -> {
                R.drawable.vc_1200_storage
            }
            deviceTypeId == "ezviz_vistacam1102" -> {
                R.drawable.vc_1102_storage
            }
            deviceTypeId == "foscam_vistacam1103" -> {
                R.drawable.vcam_1103_image_storage
            }
            deviceTypeId == null -> {
                R.drawable.vc_702_storage
            }
            deviceTypeId == "foscam_vistacam703" -> {
                R.drawable.vcam_703_storage
            }
            // Model types not named above but listed in FOSCAM_CAMERA_MODELS share the 703 storage image;
            // everything else falls back to the 702 image.
            DeviceConstants.FOSCAM_CAMERA_MODELS.contains(deviceTypeId) -> {
                R.drawable.vcam_703_storage
            }
            else -> {
                R.drawable.vc_702_storage
            }
        }

        // The image goes over as a drawable resource id, and deviceWithStaticData is passed even
        // when it is null.
        context.startActivity(StorageCameraSettingsActivity.createIntent(context, image,
                component.deviceWithStaticData))

        // Layouts without bottom navigation get the left-slide transition; a non-Activity context
        // skips it because the as? cast yields null.
        if (!resources.getBoolean(R.bool.hasBottomNavigation)) {
            (context as? Activity)?.overridePendingTransition(R.anim.anim_from_left, R.anim.anim_to_right)
        }
    }

    fun setupValues(component: PluginDetailsComponent) {
        // findViewById also checks the view it is called on, so this id may belong to this control
        // itself as well as to a child.
        findViewById<DeviceCameraStorageSettingsControl>(R.id.deviceCameraStorageSettingsControl)
                .setOnClickListener { view -> openStorageSettings(component, this, view) }
    }
}
