/*
 * Mutable holder of a device's PIN codes, its ids and a user code restriction string.
 */
package com.lordemex.data.models.devices.pincodes

class PinCodeList {
    var deviceId: String? = null
    var pinCodeList: List<PinCode> = ArrayList()
    var itemId: String? = null
    var userCodeRestriction: String = ""
}
