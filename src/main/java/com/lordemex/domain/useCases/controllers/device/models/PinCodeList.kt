/*
 * Groups a list of PinCode entries with item and device ids and a user code restriction.
 */
package com.lordemex.domain.useCases.controllers.device.models

import com.lordemex.data.models.devices.pincodes.PinCode

class PinCodeList {
    var itemId: String? = null
    var deviceId: String? = null
    var pinCodeList: List<PinCode> = ArrayList()
    var userCodeRestriction : String = ""
}
