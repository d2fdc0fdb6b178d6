package com.prilenia.ui8.dashboard.actions

import com.lordemex.android.R
import com.lordemex.data.application.Injection
import com.lordemex.data.utils.CloudControllerUtils
import com.prilenia.application.HomeAutomationApplication
import com.prilenia.util.HubState
import com.prilenia.util.NavigationItem

/**
 * Questions about the controller the app is connected to (Injection.provideController()); with no
 * controller every answer is false.
 */
object ControllerUtils {

    /** The controller runs the new (Ezlo, NMA) firmware rather than the legacy one. */
    @JvmStatic
    fun isOnNewFirmware(): Boolean = Injection.provideController()?.isOnNewFirmware == true

    @JvmStatic
    fun isEzloController(): Boolean = isOnNewFirmware()

    @JvmStatic
    fun isEzloHub(): Boolean = isOnNewFirmware()

    /** The controller is an RTOS (Atom-class) hub. */
    @JvmStatic
    fun isRtosController(): Boolean = Injection.provideController()?.controller?.isRTOS == true

    /**
     * A physical hub is selected, not the virtual cloud controller (CloudControllerUtils), which
     * leaves no controller selected.
     */
    @JvmStatic
    fun isLocalController(): Boolean =
        Injection.provideController()?.controller?.let { !CloudControllerUtils.isCloudController(it.pKDevice) } == true

    @JvmStatic
    fun areCamerasHidden(): Boolean = !HubState.hasFeature(NavigationItem.CAMERAS)

    @JvmStatic
    fun isAdvancedSettingsEnabled(): Boolean = HubState.hasFeature(NavigationItem.ZWAVE_SETTINGS)

    @JvmStatic
    fun isCompactLayout(): Boolean =
        HomeAutomationApplication.instance.resources.getBoolean(R.bool.hasCompactHeader)
}
