/*
 * Immutable value holder for a dictionary item update, carrying device, room and notification
 * details. Data-class equality, hashing and copy use all twelve constructor properties.
 */
package com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo

import java.util.ArrayList

/**
 * Only notifications and element may be null. Because element is typed Any?, readers must check
 * its runtime type before using it.
 */
data class ItemDictionaryUpdated(val _id: String,
                                 val deviceId: String,
                                 val deviceName: String,
                                 val deviceCategory: String,
                                 val deviceSubcategory: String,
                                 val serviceNotification: Boolean,
                                 val roomName: String,
                                 val userNotification: Boolean,
                                 val notifications: ArrayList<String>?,
                                 val name: String,
                                 val operation: String,
                                 val element: Any?)
