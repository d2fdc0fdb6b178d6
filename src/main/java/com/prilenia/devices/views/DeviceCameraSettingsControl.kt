/*
 * Starts the camera extra settings screen for a plugin component when the control is tapped.
 */
package com.prilenia.devices.views

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.prilenia.devices.activities.camerasExtraSettings.CameraExtraSettingsActivity
import com.prilenia.devices.components.PluginDetailsComponent
import com.lordemex.android.R

class DeviceCameraSettingsControl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Only installs the click handler; each later tap passes the component to the activity intent.
     */
    fun setupValues(component: PluginDetailsComponent) {
        findViewById<DeviceCameraSettingsControl>(R.id.deviceCameraSettingsControl).setOnClickListener {
            context.startActivity(CameraExtraSettingsActivity.createIntent(context, component))

            // Without bottom navigation, the switch uses the anim_from_left and anim_to_right
            // transitions instead of the default.
            if (!resources.getBoolean(R.bool.hasBottomNavigation)) {
                (context as? Activity)?.overridePendingTransition(R.anim.anim_from_left, R.anim.anim_to_right)
            }
        }
    }
}
