/*
 * Shows a button that opens the camera reset screen for the bound device. setupValues stores the
 * component in the click listener, and each click picks a reset image and description from the
 * device's codes before starting ResetCameraSettingsActivity. The device name goes along with the
 * chosen resource ids.
 */
package com.prilenia.devices.views

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import com.prilenia.devices.activities.resetCameraSettings.ResetCameraSettingsActivity
import com.prilenia.devices.components.PluginDetailsComponent
import com.lordemex.android.R
import com.lordemex.domain.util.DeviceConstants

class DeviceResetCameraSettingsControl @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Picks one image and one description from a fixed order of checks, and the first match wins.
     * A pnp of "1048" matches before any category check runs. The categories for 1203, 703 and the
     * other listed Foscam models keep the default ui8_vcam_703 description. If
     * deviceWithStaticData is null, both codes are null and none of the string comparisons match.
     */
    private fun openResetCameraSettings(component: PluginDetailsComponent, view: View) {
        val pnpCode = component.deviceWithStaticData?.device?.pnp
        val deviceCategory = component.deviceWithStaticData?.device?.deviceTypeId
        var imageID: Int
        var descriptionId: Int = R.string.ui8_vcam_703_reset_description
        if (pnpCode == "1048") {
            imageID = R.drawable.vcam_1200_image_reset
            descriptionId = R.string.ui8_token_reset_vista_cam
        } else if (deviceCategory == "ezviz_vistacam1200") {
            imageID = R.drawable.vcam_1200_image_reset
            descriptionId = R.string.ui8_token_reset_vista_cam
        } else if (deviceCategory == "ezviz_vistacam1102") {
            imageID = R.drawable.vcam_1102_image_reset
            descriptionId = R.string.ui8_token_reset_vista_cam
        } else if (deviceCategory == "foscam_vistacam1103") {
            imageID = R.drawable.vcam_1103_image_reset
            descriptionId = R.string.ui8_vcam_1103_reset_description
        } else if (deviceCategory == "foscam_vistacam1203") {
            imageID = R.drawable.vcam_1203_image_reset
        } else if (deviceCategory == "foscam_vistacam703") {
            imageID = R.drawable.vcam_703_reset
        } else if (DeviceConstants.FOSCAM_CAMERA_MODELS.contains(deviceCategory)) {
            imageID = R.drawable.vcam_703_reset
        } else {
            imageID = R.drawable.vcam_702_img_reset
            descriptionId = R.string.ui8_token_reset_vista_cam
        }
        context.startActivity(ResetCameraSettingsActivity.createIntent(context, component.deviceWithStaticData?.device?.name, imageID, descriptionId))
        // The slide animation is applied only on layouts without bottom navigation, and only when
        // the context is an Activity.
        if (!resources.getBoolean(R.bool.hasBottomNavigation))
            (context as? Activity)?.overridePendingTransition(R.anim.anim_from_left, R.anim.anim_to_right)
    }

    fun setupValues(component: PluginDetailsComponent) {
        findViewById<Button>(R.id.deviceResetCameraSettingsControl).setOnClickListener { openResetCameraSettings(component, it) }
    }
}
