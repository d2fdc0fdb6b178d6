/*
 * Maps the integer codes 0 to 4 to named device error states, with a lookup from a raw code back
 * to its constant.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.device

import kotlin.jvm.JvmStatic

enum class ErrorMessageStatus(val value: Int) {
    OK(1),
    BROKEN(2),
    UPGRADING(3),
    NO_COMMUNICATION(4),
    NOT_INITIALIZED(0);
    companion object {
        @JvmStatic
        fun getByValue(value: Int): ErrorMessageStatus? {
            ErrorMessageStatus.values().forEach {
                if (it.value == value) {
                    return it
                }
            }
            // A code that matches no constant gives null.
            return null
        }
    }
}
