/*
 * Builds a request body that asks the hub for a software update plan. The no-argument constructor
 * fills params with a fixed operation, type and snapshot.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import java.io.Serializable

class GetFirmwareUpdatePlan : IRequestBody {

    override var method = "hub.software.update.plan"
    override var id: String = RequestUtils.generateId(method)
    var params: Params

    class Params : Serializable {
        var operation: String
        var type: String
        var snapshot: Int

        constructor(operation: String, type: String, snapshot: Int) {
            this.operation = operation
            this.type = type
            this.snapshot = snapshot
        }
    }

    constructor() : super() {
        // All three values are constants, so every instance sends the same sysupgrade firmware
        // query with snapshot -1.
        params = Params("sysupgrade", "firmware", -1)
    }
}
