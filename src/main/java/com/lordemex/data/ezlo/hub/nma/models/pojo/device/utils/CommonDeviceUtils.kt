/*
 * Null-check extensions that can be called on any value, even a null receiver.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils

fun Any?.isNull() = this == null

fun Any?.isNotNull() = this != null
