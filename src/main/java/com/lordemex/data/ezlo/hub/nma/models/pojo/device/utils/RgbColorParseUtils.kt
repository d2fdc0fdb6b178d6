/*
 * Converts RGB colour values between RgbColor objects and the "R<r>,G<g>,B<b>" string, and parses
 * colour strings into a five-slot Int array. The caller owns that array and it is filled in place;
 * slots not named by the input keep their previous values.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils

import com.lordemex.data.service.mios.ws.atom_device.RgbColor

class RgbColorParseUtils {

    companion object {

        /**
         * An RgbColor(255, 0, 10) becomes "R255,G0,B10"; any other value goes through toString, so
         * null becomes "null".
         */
        fun getCommandFormat(itemValue: Any?): String {
            return when (itemValue) {
                is RgbColor -> {
                    getStringColor(itemValue.red, itemValue.green, itemValue.blue)
                }
                else -> {
                    itemValue.toString()
                }
            }
        }

        fun getStringColor(red: Int, green: Int, blue: Int): String = "R$red,G$green,B$blue"

        // W and D values go to slots 0 and 1, R, G and B values to slots 2 to 4;
        // any other input is read as "index=value" pairs.
        fun initRgbColorsArray(colors: String?, rgbColors: Array<Int>) {
            // The branches are tested in order W, D, R, and each tests for the letter anywhere in
            // the string, so "W80" fills slot 0 with 80, clears slots 2 to 4 and leaves slot 1
            // alone.
            when {
                colors != null && colors.contains("W") -> {
                    rgbColors[0] = colors.substring(1, colors.length).toIntOrNull() ?: 0
                    rgbColors[2] = 0
                    rgbColors[3] = 0
                    rgbColors[4] = 0
                    return
                }
                colors != null && colors.contains("D") -> {
                    rgbColors[1] = colors.substring(1, colors.length).toIntOrNull() ?: 0
                    rgbColors[2] = 0
                    rgbColors[3] = 0
                    rgbColors[4] = 0
                    return
                }
                colors != null && colors.contains("R") -> {
                    // "R255,G0,B10" fills slots 2, 3 and 4 with 255, 0 and 10; substring(1) drops
                    // each part's letter.
                    for ((j, i) in colors.split(",").withIndex()) {
                        rgbColors[j + 2] = i.substring(1, i.length).toIntOrNull() ?: 0
                    }
                    return
                }
                else -> {
                    // colors must not be null here, because !! throws on null. "2=255,3=0" sets
                    // slots 2 and 3; parts with no '=', an empty key or an empty value are
                    // skipped, and a key past the array's end is ignored.
                    colors!!.split(",").forEach {
                        val sepIndex = it.indexOf("=")
                        if (sepIndex > 0 && sepIndex + 1 < it.length) {
                            val k = it.substring(0, sepIndex).toIntOrNull() ?: 0
                            val v = it.substring(sepIndex + 1, it.length).toIntOrNull() ?: 0
                            if (rgbColors.size > k) {
                                rgbColors[k] = v
                            }
                        }
                    }
                }
            }
        }
    }
}
