/*
 * Converts loosely typed device values (strings, and maps parsed from JSON whose numbers are
 * expected as Double) into typed values and domain objects, and turns some of them back into wire
 * strings. convertTo picks a conversion from a type tag and service id, handing RGB and button
 * values to their own converters. The map-based builders turn nested maps into pin-code,
 * restriction, lock-operation, sound and camera objects, and most return null or empty for non-map
 * input. isFloat, isInt and isBoolean decide which parse applies, and callers test float before
 * int, so "5.0" becomes a float. No state is shared between calls, and Gson and Moshi instances
 * are built fresh on each call.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils

import android.text.TextUtils
import com.google.gson.Gson
import com.squareup.moshi.Moshi
import com.lordemex.data.ezlo.hub.nma.models.response.utils.NmaDeviceConstants
import com.lordemex.data.service.mios.ws.atom_device.ButtonState
import com.lordemex.data.service.mios.ws.atom_device.CameraStreamItem
import com.lordemex.data.service.mios.ws.atom_device.RgbColor
import com.lordemex.data.service.mios.ws.atom_device.SoundDetails
import com.lordemex.data.service.mios.ws.atom_device.UserLockOperation
import com.lordemex.data.service.mios.ws.atom_device.pin_code.PinCode
import com.lordemex.data.service.mios.ws.atom_device.pin_code.PinCodeMap
import com.lordemex.data.service.mios.ws.atom_device.pin_code.RestrictionDailyPinCode
import com.lordemex.data.service.mios.ws.atom_device.pin_code.RestrictionPinCode
import com.lordemex.data.service.mios.ws.atom_device.pin_code.RestrictionPinCodeMap
import com.lordemex.data.service.mios.ws.atom_device.pin_code.RestrictionWeeklyPinCode
import org.json.JSONObject
import java.util.HashMap

/**
 * Returns the receiver unchanged when the type tag is null or unknown. For "int", "12.7" becomes
 * 12 by dropping everything after the dot. The "int", "bool", "float" and "temperature" branches
 * cast the receiver to String, so any other receiver throws ClassCastException.
 */
fun Any.convertTo(type: Any?, service: String?): Any {
    var value = this
    when (type) {
        "int" -> {
            // A dimmer level of 100 is sent as 99
            value = if (service?.startsWith("urn:upnp-org:serviceId:Dimming1") == true && value == "100") {
                99
            } else {
                (value as String).substringBefore(".").toInt()
            }
        }
        "token" -> {
            if (service == "urn:micasaverde-com:serviceId:DoorLock1") {

                // The service id must match exactly. A value missing from DOOR_LOCK_COMMANDS makes
                // !! throw NullPointerException.
                value = NmaDeviceConstants.DOOR_LOCK_COMMANDS[value]!!

            }
        }
        "bool" -> value = (value as String).toBoolean()
        "float" -> {
            value = (value as String).toFloat()
        }
        "temperature" -> value = (value as String).toFloat()
        "rgb" -> {
            // Accepts a String or a Map; any other receiver makes toAtomRGBColor throw
            // IllegalArgumentException.
            value = value.toAtomRGBColor()
        }
        "button_state" -> {
            value = value.toButtonState()
        }
        "int_array" -> value = (value as String).toFloat()
    }
    return value
}

/**
 * Map input yields a ButtonState and any other receiver is returned unchanged. The number may be a
 * Double, as parsed JSON gives it, or a numeric String; e.g. {"button_number": 2.0,
 * "button_state": "press"} gives ButtonState(2, "press"). A missing number falls back to 0 and a
 * missing state to "". A non-numeric string number throws NumberFormatException.
 */
fun Any.toButtonState() : Any {

    return when (this) {
        is Map<*, *> -> {

            val buttonNumber = this["button_number"] as? Double
            val buttonState = this["button_state"] as? String

            ButtonState(
                buttonNumber?.toInt() ?: (this["button_number"] as? String)
                ?.toInt() ?: 0,
                buttonState ?: ""
            )
        }
        else -> {
            return this
        }
    }
}

/**
 * Outer keys are sound ids parsed with toString().toInt(), so a non-numeric key throws. Entries
 * without a map value, a Double duration and a String name are skipped. E.g. {"3": {"duration":
 * 1.5, "name": "Chime"}} gives [SoundDetails(3, 1.5, "Chime")]. A null or non-map receiver gives
 * an empty list.
 */
fun Any?.toSoundDetails() : List<SoundDetails> {

    val details = mutableListOf<SoundDetails>()

    when(this) {
        is Map<*, *> -> {

            this.forEach {
                val innerValue = it.value

                val duration = (if(innerValue is Map<*,*>) {(innerValue as Map<*, *>)} else {null})?.get("duration") as? Double
                val name = (if(innerValue is Map<*,*>) {(innerValue as Map<*, *>)} else {null})?.get("name") as? String
                val key = it.key

                if(duration != null && name != null) {
                    details.add(
                        SoundDetails(key.toString().toInt(), duration.toDouble(), name)
                    )
                }
            }

        }
        else -> {
            return listOf()
        }
    }

    return details
}

/**
 * Missing or non-string URLs become "", and a non-map receiver gives null.
 */
fun Any.toCameraStreamItem() : CameraStreamItem? {
    return when (this) {
        is Map<*, *> -> {

            CameraStreamItem(
                cloudLiveStreamUrl = this["cloudLiveStreamUrl"] as? String ?: "",
                localRtspUrl = this["localRtspUrl"] as? String ?: ""
            )
        }
        else -> {
            return null
        }
    }
}

/**
 * Uses hard casts, so a map missing a field or holding the wrong type throws instead of returning
 * null. The weekDays list is cast unchecked, so its elements are only checked when read.
 */
fun Any.createWeeklyRestriction() : RestrictionWeeklyPinCode? {

    return when (this) {
        is Map<*, *> -> {
            val startTime = this["startTime"] as String
            val stopTime = this["stopTime"] as String
            val weekDays = this["weekDays"] as List<String>

            return RestrictionWeeklyPinCode(startTime, stopTime, weekDays)
        }
        else -> {
            return null
        }
    }
}

/**
 * Like createWeeklyRestriction, a missing or non-string field throws. Only non-map receivers give
 * null.
 */
fun Any.createDailyRestriction() : RestrictionDailyPinCode? {

    return when (this) {
        is Map<*, *> -> {
            val startDateTime = this["startDateTime"] as String
            val stopDateTime = this["stopDateTime"] as String


            RestrictionDailyPinCode(startDateTime, stopDateTime)
        }
        else -> {
            return null
        }
    }
}

/**
 * Missing or non-string action and userId become "".
 */
fun Any.toUserLockOperation() : UserLockOperation? {


    return when (this) {
        is Map<*, *> -> {

            return UserLockOperation(
                this["action"] as? String ?: "",
                this["userId"] as? String ?: ""
            )
        }
        else -> {
            return null
        }
    }
}

fun Any.toUserCodesMap() : PinCodeMap? {


    return when (this) {
        is Map<*, *> -> {

            // Entries whose value is not a map are dropped. Keys must be Strings, and code and
            // name are hard-cast, so either one missing throws.
            val pairList = this.filter { it.value is Map<*, *> }.map {
                it.key as String to PinCode((it.value as Map<*, *>)["code"] as String, (it.value as Map<*, *>)["name"] as String)
            }
            val map = HashMap(pairList.toMap())


            return PinCodeMap(map)
        }
        else -> {
            return null
        }
    }
}

/**
 * Each key whose value is a list gets an entry, even if no item survives. Null items are skipped,
 * and so are items that are not maps. Map items lacking start or stop times throw inside
 * createDailyRestriction.
 */
fun Any.toDailyRestrictionPinCodeMap() : RestrictionPinCodeMap? {


    return when (this) {
        is Map<*, *> -> {

            val map = mutableMapOf<String, MutableList<RestrictionPinCode>>()

            this.forEach( object: (Map.Entry<*, *>) -> Unit {
                override fun invoke(entry: Map.Entry<*, *>) {

                    if(entry.value is List<*>) {
                        map[entry.key as String] = mutableListOf()

                        (entry.value as List<*>)
                            .forEach {
                                if (it == null) return@forEach

                                it.createDailyRestriction().run {
                                    // This return@forEach leaves only the lambda for the current
                                    // list item, so the loop goes on with the next one.
                                    if (this == null) return@forEach

                                    map[entry.key as String]?.add(this)
                                }
                            }
                    }

                }
            }
            )
            return RestrictionPinCodeMap(map)
        }
        else -> {
            return null
        }
    }
}

/**
 * Same walk as toDailyRestrictionPinCodeMap, but each item goes through createWeeklyRestriction.
 */
fun Any.toWeeklyRestrictionPinCodeMap() : RestrictionPinCodeMap? {


    return when (this) {
        is Map<*, *> -> {

            val map = mutableMapOf<String, MutableList<RestrictionPinCode>>()

            this.forEach( object: (Map.Entry<*, *>) -> Unit {
                override fun invoke(entry: Map.Entry<*, *>) {

                    if(entry.value is List<*>) {
                        map[entry.key as String] = mutableListOf()

                        (entry.value as List<*>)
                            .forEach {
                                if (it == null) return@forEach

                                it.createWeeklyRestriction().run {
                                    if (this == null) return@forEach

                                    map[entry.key as String]?.add(this)
                                }
                            }
                    }

                }
            }
            )
            return RestrictionPinCodeMap(map)
        }
        else -> {
            return null
        }
    }
}

fun Any.toAtomRGBColor() : RgbColor {

    return when (this) {
        is String -> {
            // A trailing 'W' or 'D' marks a single white channel level
            if (this.endsWith("W") || this.endsWith("D")) {
                // The number before the suffix is scaled by 255/256, and 0 is raised to 1. E.g.
                // "128W" gives 255*0.5 = 127.5, truncated to warm white 127, while "0D" gives cool
                // white 1. A non-numeric prefix throws NumberFormatException.
                val postFix = this.last()
                var cmdWhite = this.removeSuffix(postFix.toString()).toDouble()
                cmdWhite = if(cmdWhite == 0.0) { 1.0 } else { 255 * (cmdWhite / 256) }

                if (postFix == 'W') {
                    RgbColor(
                        wwhite = cmdWhite.toInt(),
                        cwhite = 0,
                        red = 0,
                        green = 0,
                        blue = 0
                    )
                } else if (postFix == 'D') {
                    RgbColor(
                        wwhite = 0,
                        cwhite = cmdWhite.toInt(),
                        red = 0,
                        green = 0,
                        blue = 0
                    )
                } else {
                    RgbColor(wwhite = 0, cwhite = 0, red = 0, green = 0, blue = 0)
                }
            } else {
                // Colours default to 255 each, so an empty string gives full white through red,
                // green and blue.
                var mRed = 255
                var mGreen = 255
                var mBlue = 255
                val mCwhite = 0
                val mWwhite = 0

                // The array is ordered wwhite, cwhite, red, green, blue. Only indices 2 to 4 are
                // read back, so the result always has both white channels at 0.
                val values: Array<Int> = arrayOf(mWwhite, mCwhite, mRed, mGreen, mBlue)

                if (!TextUtils.isEmpty(this)) {
                    RgbColorParseUtils.initRgbColorsArray(
                        this,
                        values
                    )
                }

                mRed = values[2]
                mGreen = values[3]
                mBlue = values[4]

                RgbColor(wwhite =  mWwhite,
                    cwhite = mCwhite,
                    red = mRed,
                    green = mGreen,
                    blue = mBlue)
            }
        }
        is Map<*,*> -> {

            // Channels are expected as Double; a missing or non-Double channel becomes -1.
            val wwhite = (this["wwhite"] as? Double ?: -1.0).toInt()
            val cwhite  = (this["cwhite"] as? Double ?: -1.0).toInt()
            val red = (this["red"] as? Double ?: -1.0).toInt()
            val green = (this["green"] as? Double ?: -1.0).toInt()
            val blue = (this["blue"] as? Double ?: -1.0).toDouble()

            RgbColor(
                wwhite = wwhite,
                cwhite = cwhite,
                red = red,
                green = green,
                blue = blue.toInt()
            )
        }
        else -> {
            throw IllegalArgumentException("Error converting Vera color to Atom color: $this")
        }
    }
}

fun Any?.convertToJson(): String {
    return Gson().toJson(this)
}

fun Any.convertToBoolean(): Boolean {

    return when (this) {
        is Boolean -> {
            this
        }
        is Int -> {
            this != 0
        }
        is String -> {
            // The smart cast to String makes this resolve to String.convertToBoolean, not a
            // recursive call.
            this.convertToBoolean()
        }
        else -> false
    }
}

/**
 * Integer strings are true only when they start with "1": "1" and "10" are true, "2" and "0" are
 * false. Other strings are true only for "true" in any letter case.
 */
fun String.convertToBoolean(): Boolean {

    val result = if(this.isInt()) {
        this.convertNumericToBoolean()
    } else {
        this.toLowerCase()  == "true"
    }

    return result
}


/**
 * A map is read into an RgbColor through its JSON form. Both white channels are then scaled by
 * 256/255, so 255 becomes 256 and 127 stays 127. An RgbColor receiver is written without scaling.
 * Both give "0=wwhite,1=cwhite,2=red,3=green,4=blue", and anything else, including a null parse,
 * gives "".
 */
fun Any?.convertToVeraRGBColor(): String {

    when (this) {
        is Map<*,*> -> {

            val obj = Moshi
                .Builder()
                .build()
                .adapter(RgbColor::class.java)
                .fromJson(JSONObject(this).toString())

            if (obj != null) {
                // Scale the white channels by 256/255
                val cmdCWhite = obj.wwhite.toDouble() / 255 * 256
                val cmdWhite = obj.cwhite.toDouble() / 255 * 256

                obj.wwhite = cmdCWhite.toInt()
                obj.cwhite = cmdWhite.toInt()
                return "${"0"}=${obj.wwhite},1=${obj.cwhite},2=${obj.red},3=${obj.green},4=${obj.blue}"
            }
            return ""

        }
        is RgbColor -> {

            return "${"0"}=${this.wwhite},1=${this.cwhite},2=${this.red},3=${this.green},4=${this.blue}"
        }
        else -> {
            return ""
        }
    }
}

/**
 * Works on toString(), so numbers and strings go through the same checks. Empty text gives 0,
 * "1,5" gives 1.5 and "7" gives 7.0. Anything non-numeric, such as "true", throws.
 */
fun Any.convertToFloat(): Float {
    return when {
        toString().isEmpty() -> {
            0.0f
        }
        toString().isFloat() -> {
            toString().replace(",", ".").toFloat()
        }
        toString().isInt() -> {
            toString().toInt().toFloat()
        }
        else -> {
            throw IllegalArgumentException("Illegal argument exception. Should be Boolean or Integer.")
        }
    }
}

/**
 * Floats and Doubles are truncated toward zero. Strings try float, then int, then boolean, so
 * "2,9" gives 2, "true" gives 1 and other text gives 0. Types not listed, such as Long, throw.
 */
fun Any.convertToInteger(): Int {
    return when(this) {
        is Int -> {
            this.toInt()
        }
        is Float -> {
            this.toInt()
        }
        is Double -> {
            this.toInt()
        }
        is Boolean -> {
            if(this) 1 else 0
        }
        is String -> {
            return when {
                this.isFloat() -> {
                    this.replace(",", ".").toFloat().toInt()
                }
                this.isInt() -> {
                    this.toInt()
                }
                this.isBoolean() -> {
                    this.convertToBoolean().convertToInteger()
                }
                else -> 0
            }
        }
        else -> {
            throw IllegalArgumentException("Illegal argument exception. Should be Boolean or Integer.")
        }
    }
}

/**
 * A string needs a dot or comma before it counts as a float, so "5" is not a float here and falls
 * to isInt. A comma is read as a decimal point.
 */
fun String.isFloat() = (contains(".") || contains(","))
        && try {
    // The comma is swapped for a dot first, so "1,5" parses.
    replace(",", ".").toFloat()
    true
} catch (e: NumberFormatException) {
    false
}

/**
 * Only whole numbers within Int range pass: "5" passes, while "5.0", "" and overflowing values
 * fail.
 */
fun String.isInt() = try {
    toInt(); true
} catch (e: NumberFormatException) {
    false
}

/**
 * Case-sensitive, so "True" is not a boolean here.
 */
fun String.isBoolean() = contentEquals("true") || contentEquals("false")

/**
 * Checks run in order empty, float, int, boolean. "" gives null, "3" gives Int 3, "3.0" gives
 * Float 3.0, "true" gives true, and any other text is returned as is.
 */
fun String.parseFloatIntBool() : Any? {
    return when {
        isEmpty() -> {
            null
        }
        isFloat() -> {
            replace(",", ".").toFloat()
        }
        isInt() -> {
            toInt()
        }
        isBoolean() -> {
            toBoolean()
        }
        else -> {
            this
        }
    }

}

fun String.convertNumericToBoolean(): Boolean {
    // Looks only at the first character, so "1" and "12" are true, while "01" and "2" are false.
    return startsWith("1")
}

fun String.convertValueBooleanInNumericValueString(): String {

    // Matching ignores case: "TRUE" and "barrier_opened" give "1", "false" and "barrier_closed"
    // give "0". Other strings pass through unchanged.
    return when {
        equals("true", ignoreCase = true) or equals("barrier_opened", ignoreCase = true) -> {
            "1"
        }
        equals("false", ignoreCase = true) or equals("barrier_closed", ignoreCase = true) -> {
            "0"
        }
        else -> {
            this
        }
    }
}
