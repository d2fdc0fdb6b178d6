/*
 * Supplies the current time formatted with the BLE sync pattern, and the id of the device's
 * default time zone.
 */
package com.lordemex.data.ezlo.hub.nma.utils

import android.text.format.DateFormat
import java.util.Date
import java.util.TimeZone

object TimeUtils {
    const val BLE_SYNC_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.sssZ"

    fun getBleSyncDate() =
        DateFormat.format(BLE_SYNC_DATE_FORMAT, Date()).toString()

    fun getTimeZoneName() =
        TimeZone.getDefault().id
}
