/*
 * Maps each feature constant to its string value; the only constant here is protect.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

enum class Feature(val feature: String) {

    EZLO_PROTECT("protect")
}
