/*
 * Starts the camera advanced settings screen for a device when the control is tapped.
 */
package com.prilenia.devices.views

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.prilenia.devices.activities.cameraAdvancedSettings.CameraAdvancedSettingsActivity
import com.lordemex.android.R

class DeviceCameraAdvancedSettingsControl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Only installs the click handler; the activity starts on a later tap, using the given id and
     * name.
     */
    fun openAdvancedSettings(deviceId: String, deviceName: String) {
        findViewById<DeviceCameraAdvancedSettingsControl>(R.id.deviceCameraAdvancedSettingsControl).setOnClickListener {
            context.startActivity(CameraAdvancedSettingsActivity.createIntent(context, deviceId, deviceName))

            // Without bottom navigation, the switch uses the anim_from_left and anim_to_right
            // transitions instead of the default.
            if (!resources.getBoolean(R.bool.hasBottomNavigation)) {
                (context as? Activity)?.overridePendingTransition(R.anim.anim_from_left, R.anim.anim_to_right)
            }
        }
    }
}
