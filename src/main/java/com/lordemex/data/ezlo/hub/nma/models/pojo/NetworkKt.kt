/*
 * Extension check that is true only for Wi-Fi interfaces in AP mode.
 */
@file:JvmName("NetworkKt")

package com.lordemex.data.ezlo.hub.nma.models.pojo

val Interface.isAccessPoint: Boolean
    get() = (type == InterfaceType.WIFI && wifi?.mode != null && wifi?.mode == WifiMode.AP)
