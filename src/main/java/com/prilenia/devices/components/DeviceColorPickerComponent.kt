/*
 * Turns a device's color state into five channels (warm white, cold white, red, green, blue) and
 * one display color. ColorCodec fills a five-slot array in order. A nonzero warm channel wins over
 * cold white, and cold white wins over RGB. White channels become a color by blending two fixed
 * reference colors by intensity. The channels are fixed after construction; only currentColor can
 * be replaced later.
 */
package com.prilenia.devices.components

import android.graphics.Color
import android.text.TextUtils
import com.prilenia.devicemodes.ColorTemperature
import com.prilenia.util.ColorCodec
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControl
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData
import kotlin.math.roundToInt

class DeviceColorPickerComponent(deviceWithStaticData: DeviceWithStaticData, deviceControl: DeviceControl) : DeviceControlComponent(deviceWithStaticData, deviceControl) {
    private val wwhite: Int
    private val cwhite: Int
    private val red: Int
    private val green: Int
    private val blue: Int
    private var currentColor: Int

    init {
        val colorCode = deviceWithStaticData.device.states["urn:micasaverde-com:serviceId:Color1"]?.get("CurrentColor")?.value
        // warm white, cold white, red, green, blue
        val colors = arrayOf(0, 0, 255, 255, 255)
        // A missing or empty state keeps the defaults, so the channels are 0,0,255,255,255 and the
        // color is opaque white.
        if (!TextUtils.isEmpty(colorCode)) {
            ColorCodec.parseColorInto(colorCode!!, colors)
        }
        wwhite = colors[0]
        cwhite = colors[1]
        red = colors[2]
        green = colors[3]
        blue = colors[4]
        currentColor = if (wwhite > 0) {
            getWhiteColor(ColorTemperature.COLOR_WARM, wwhite)
        } else if (cwhite > 0) {
            getWhiteColor(ColorTemperature.COLOR_COLD, cwhite)
        } else {
            Color.rgb(red, green, blue)
        }
    }

    fun getCurrentColor(): Int {
        return currentColor
    }

    fun setCurrentColor(currentColor: Int) {
        this.currentColor = currentColor
    }

    /**
     * This is built from the parsed RGB channels rather than from currentColor, so setCurrentColor
     * never changes it.
     */
    val currentColorString: String
        get() = ("R" + red + ",G" + green + ",B" + blue)

    private fun getWhiteColor(type: ColorTemperature, colorIntensity: Int): Int {
        return when (type) {
            // The weight is the share of the deep warm color: intensity 51 gives weight 0.2 and
            // rgb(255, 211, 181), while 255 gives exactly rgb(255, 111, 25).
            ColorTemperature.COLOR_WARM -> pickHex(Color.rgb(255, 111, 25), Color.rgb(255, 236, 220), colorIntensity / 255.0)
            // The weight is inverted, so higher intensity leans toward the bluish color; intensity
            // 255 gives weight 0 and exactly rgb(212, 224, 255).
            ColorTemperature.COLOR_COLD -> pickHex(Color.rgb(255, 238, 224), Color.rgb(212, 224, 255), 1 - colorIntensity / 255.0)
        }
    }

    // Blends two colors channel by channel, weight being the share of color1
    private fun pickHex(color1: Int, color2: Int, weight: Double): Int {
        val otherWeight = 1 - weight
        val r = Color.red(color1) * weight + Color.red(color2) * otherWeight
        val g = Color.green(color1) * weight + Color.green(color2) * otherWeight
        val b = Color.blue(color1) * weight + Color.blue(color2) * otherWeight
        return Color.rgb(r.roundToInt(), g.roundToInt(), b.roundToInt())
    }
}
