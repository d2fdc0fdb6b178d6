/*
 * Common shape of every request body: a mutable method name and id, and the body is Serializable.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import java.io.Serializable

interface IRequestBody : Serializable {
    var method: String
    var id: String
}
