/*
 * Groups stateless UI helpers, callable from Java as static methods through @JvmStatic. Some
 * manage the soft keyboard and focus through InputMethodManager. Others turn color strings in
 * "#..." or "rgba(...)" form into packed ARGB ints, logging parse failures and returning 0. The
 * rest pick icons and texts for devices and scenes, or show, hide and animate views. The object
 * holds only an immutable pattern, so the calls can be made in any order.
 */
package com.prilenia.devicegroups

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import com.prilenia.core.AppUtils
import com.prilenia.core.DeviceImageHelper
import com.prilenia.devices.views.DeviceBatteryRegularTextView
import com.prilenia.glide.svg.SvgSource
import com.prilenia.util.NumberUtils
import com.lordemex.android.R
import com.lordemex.data.application.Injection
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpScene
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData
import java.util.regex.Pattern
import com.prilenia.util.Logger

object KeyboardUtils {

    private val dashPattern = Pattern.compile("-")

    /**
     * Looks for a DrawerLayout with id drawer_layout inside the view. If none is found nothing
     * happens; otherwise the drawer stays closed and cannot be swiped open.
     */
    @JvmStatic
    fun lockDrawer(view: View) {
        val layout = view.findViewById<DrawerLayout?>(R.id.drawer_layout)
        layout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    /**
     * Non-numeric text counts as 0. Below 100 the ones digit is dropped and ten is added, so "50"
     * gives 60 and "7" or "abc" give 10; 100 and above give 100.
     */
    @JvmStatic
    private fun appendRoundedLevel(prefix: String, levelText: String): String {
        val level = levelText.toIntOrNull() ?: 0
        val rounded = if (level < 100) ((level / 10) * 10) + 10 else 100
        return prefix + rounded
    }

    /**
     * Only the first character of modeStatus is parsed, so "23" is read as "2"; an empty or null
     * status is treated as "0".
     */
    private fun parseModeStatus(scene: HttpScene): Int {
        val raw = if (TextUtils.isEmpty(scene.modeStatus)) "0" else scene.modeStatus?.substring(0, 1)
        return NumberUtils.parseInt(raw, 0)
    }

    private fun hasHashPrefix(value: String?): Boolean = value?.startsWith("#") == true

    /**
     * True for category 5 devices unless the device type equals the listed thermostat type,
     * ignoring case, or the states map contains the listed service id.
     */
    @JvmStatic
    fun isThermostat(deviceWithStaticData: DeviceWithStaticData): Boolean {
        return deviceWithStaticData.device.categoryNum == 5 &&
                !deviceWithStaticData.device
                    .deviceType.equals("urn:schemas-orangelabs-com:device:OrangeLabs_NETATMO_THERMOSTAT:1", true) &&
                !deviceWithStaticData.device.states.containsKey("urn:micasaverde-com:serviceId:VeraConnectWWN1")
    }

    /**
     * A leading "#" selects Color.parseColor, and anything else goes to the rgba parser.
     */
    @JvmStatic
    fun parseColor(value: String?): Int {
        if (value == null) return 0
        return if (hasHashPrefix(value)) parseHexColor(value) else parseRgbaColor(value)
    }

    /**
     * The SVG loader with the given attribute tuples is used only when the secondary icon's image
     * name contains "svg". A missing or other image falls back to the standard device image for
     * displayMode.
     */
    @JvmStatic
    fun loadDeviceIcon(deviceWithStaticData: DeviceWithStaticData, tuples: Array<SvgSource.ElementAttribute>, imageView: ImageView, displayMode: Int) {
        imageView.setVisibility(View.VISIBLE)
        val displayIcon = deviceWithStaticData.deviceStaticData.secondaryIcon
        val imageName = displayIcon?.image
        if (!TextUtils.isEmpty(imageName) && imageName != null && imageName.contains("svg")) {
            DeviceImageHelper.loadSvgWithAttributes(imageName, tuples, imageView)
        } else {
            DeviceImageHelper.loadDeviceImage(imageView.context, deviceWithStaticData, displayMode, imageView)
        }
    }

    /**
     * Shows the thermostat icon and writes the current temperature followed by the degree string,
     * with zero padding and the given background resource.
     */
    @JvmStatic
    fun setThermostatText(deviceWithStaticData: DeviceWithStaticData, thermostatTextView: TextView, thermostatCurrentTemperature: String, backgroundRes: Int, thermostatIcon: View) {
        val context = Injection.provideContext()
        thermostatIcon.setVisibility(View.VISIBLE)

        if (deviceWithStaticData.device.subcategoryNum == 1) {
            thermostatTextView.setPadding(0, 0, 0, 0)
            val sb = thermostatCurrentTemperature + context.getString(R.string.degree)
            thermostatTextView.text = sb
        } else {
            thermostatTextView.setPadding(0, 0, 0, 0)
            val sb = thermostatCurrentTemperature + context.getString(R.string.degree)
            thermostatTextView.text = sb
        }
        thermostatTextView.setBackgroundResource(backgroundRes)
    }

    /**
     * Only primary icons whose image name contains "window_covering_" get a level-based drawable,
     * looked up by name. Any other icon falls back to the standard device image.
     */
    @JvmStatic
    fun setWindowCoveringIcon(deviceWithStaticData: DeviceWithStaticData, imageView: ImageView, displayMode: Int, newValue: String) {
        imageView.setVisibility(View.VISIBLE)
        val stateIcon = deviceWithStaticData.deviceStaticData.primaryIcon
        val contains = stateIcon?.image?.contains("window_covering_") == true
        if (contains) {
            // The level is rounded to a step of ten, so "49" gives the drawable name "window_covering_50".
            val resId = AppUtils.getResourceId(appendRoundedLevel("window_covering_", newValue), com.lordemex.android.R.drawable::class.java)
            DeviceImageHelper.loadDrawableResource(imageView.context, resId, imageView)
        } else {
            DeviceImageHelper.loadDeviceImage(imageView.context, deviceWithStaticData, displayMode, imageView)
        }
    }

    /**
     * The first non-empty list wins, in the order triggers, timers, geofences, so a scene with
     * timers and geofences gets the schedule icon. Only scenes with none of these use the mode: 2,
     * 3 and 4 pick away, night and vacation, and any other value keeps the home icon.
     */
    @JvmStatic
    fun getSceneIconRes(sceneComponent: HttpScene): Int {
        var iconRes = R.drawable.ic_mymode_home
        when {
            sceneComponent.triggers.isNotEmpty() -> iconRes = R.drawable.trigger_device_static
            sceneComponent.timers.isNotEmpty() -> iconRes = R.drawable.trigger_schedule_static
            sceneComponent.geofences.isNotEmpty() -> iconRes = R.drawable.trigger_location_static
            else -> {
                val mode: Int = parseModeStatus(sceneComponent)
                if (mode != 0 && mode != 1) {
                    iconRes = when (mode) {
                        2 -> R.drawable.ic_mymode_away
                        3 -> R.drawable.ic_mymode_night
                        4 -> R.drawable.ic_mymode_vacation
                        else -> iconRes
                    }
                }
            }
        }
        return iconRes
    }

    /**
     * Toggles the soft keyboard only while the input method manager reports that a view is
     * accepting text; otherwise the call does nothing.
     */
    @JvmStatic
    fun toggleKeyboard(context: Context) {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (inputMethodManager.isAcceptingText())
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    }

    /**
     * A null view makes the safe-call chain skip the hide request, and exceptions from the input
     * method manager are logged instead of thrown.
     */
    @JvmStatic
    fun hideKeyboard(view: View?) {
        try {
            (view?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.hideSoftInputFromWindow(
                view?.windowToken,
                0
            )
        } catch (e: Exception) {
            Logger.e(e, "could not hide soft keyboard!")
        }
    }

    /**
     * An unrecognised color string makes Color.parseColor throw; this is logged and mapped to 0.
     */
    @JvmStatic
    fun parseHexColor(hexColor: String): Int {
        return try {
            Color.parseColor(hexColor)
        } catch (e: IllegalArgumentException) {
            Logger.d("Hex Color:  $hexColor  parsing exception:  ${e.message}")
            0
        }
    }

    @JvmStatic
    fun parseRgbaColor(value: String?): Int {
        if (value == null) return 0

        // The text between the first "(" and the last character is read as four comma-separated
        // parts. For example "rgba(255, 0, 0, 0.5)" yields Color.argb(127, 255, 0, 0), since 0.5 *
        // 255 = 127.5 truncates to 127.
        val openIndex = value.indexOf("(")
        // Rejects strings with no "(" or with "(" as the last character, which would leave nothing
        // to parse.
        if (openIndex == -1 || value.length < 2 || openIndex >= value.length - 1) {
            Logger.d("RGBA Color: $value parsing exception")
            return 0
        }

        val inner = value.substring(openIndex + 1, value.length - 1)

        val parts = inner.split(",")
        // Fewer than four parts, such as "rgb(1,2,3)", give no alpha value and yield 0.
        if (parts.size < 4) {
            Logger.d("RGBA Color: $value parsing exception, invalid rgba")
            return 0
        }

        return try {
            // Each part is trimmed of spaces and control characters, and a part that is not a
            // number becomes 0 without failing the whole color.
            val r = parts[0].trim { it <= ' ' }.toIntOrNull() ?: 0
            val g = parts[1].trim { it <= ' ' }.toIntOrNull() ?: 0
            val b = parts[2].trim { it <= ' ' }.toIntOrNull() ?: 0
            val a = parts[3].trim { it <= ' ' }.toDoubleOrNull() ?: 0.0
            Color.argb((a * 255).toInt(), r, g, b)
        } catch (e: NumberFormatException) {
            Logger.d("RGBA Color: $value parsing exception: ${e.message}")
            0
        }
    }

    @JvmStatic
    fun showBatteryLevel(
        batteryTextView: DeviceBatteryRegularTextView,
        batteryLevel: Int
    ) {
        // Negative levels hide the view. Otherwise the view is shown with the level capped at 100,
        // so 120 displays as 100.
        if (batteryLevel < 0) {
            batteryTextView.visibility = View.GONE
            return
        } else {
            batteryTextView.visibility = View.VISIBLE
            if (batteryLevel >= 100) {
                batteryTextView.setBatteryLevel(100)
                return
            } else {
                batteryTextView.setBatteryLevel(batteryLevel)
            }
            return
        }
    }

    @JvmStatic
    fun setTextOrHide(textView: TextView, sequence: CharSequence?) {
        // Null or empty text hides the view; any other text is set and the view is shown.
        if (TextUtils.isEmpty(sequence)) {
            textView.visibility = View.GONE
        } else {
            textView.text = sequence
            textView.visibility = View.VISIBLE
        }
    }

    @JvmStatic
    fun shakeView(view: View) {
        // Dropping focus first makes the following requestFocus gain focus anew, even when the
        // view already held it, before the shake animation starts.
        if (view.hasFocus()) {
            view.clearFocus()
        }
        view.requestFocus()
        view.startAnimation(
            AnimationUtils.loadAnimation(view.context, R.anim.anim_shake)
        )
    }

    @JvmStatic
    fun clearFocus(view: View?) {
        view?.clearFocus()
    }

    @JvmStatic
    fun showKeyboard(view: View) {
        // The view is made focusable, also in touch mode, and given focus before showSoftInput,
        // which acts on that view; failures are logged.
        view.setFocusable(true)
        view.setFocusableInTouchMode(true)
        view.requestFocus()
        try {
            (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, 0)
        } catch (e: Exception) {
            Logger.e(e, "could not hide soft keyboard!")
        }
    }
}
