/*
 * Pairs the on and off status constants with their lowercase string forms.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

enum class Feature_Status(val status: String) {
    ON("on"),
    OFF("off")
}
