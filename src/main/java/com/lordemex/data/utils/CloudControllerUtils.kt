/*
 * Recognises the cloud controller by its fixed device key; a null key simply returns false.
 */
package com.lordemex.data.utils

import kotlin.jvm.JvmStatic

object CloudControllerUtils {

    const val CLOUD_CONTROLLER_PK_DEVICE = "cloud_controller"
    const val CLOUD_CONTROLLER_NAME = "Cloud"

    @JvmStatic
    fun isCloudController(pkDevice: String?): Boolean {
        return CLOUD_CONTROLLER_PK_DEVICE == pkDevice
    }

}
