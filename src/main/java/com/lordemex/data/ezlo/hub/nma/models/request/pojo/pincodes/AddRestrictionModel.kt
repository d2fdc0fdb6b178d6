/*
 * Plain holder for a device number, user code, start and end dates and time zone, plus weekDays,
 * which defaults to null.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo.pincodes

import java.util.Date
import java.util.TimeZone

data class AddRestrictionModel(
    val deviceNum: String,
    val userCode: String,
    val dateStart: Date,
    val dateEnd: Date,
    var weekDays: String? = null,
    val timeZone: TimeZone
)
