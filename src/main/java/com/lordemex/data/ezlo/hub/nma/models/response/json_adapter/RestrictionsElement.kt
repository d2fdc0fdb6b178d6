/*
 * Pairs an id string with the restrictions value that belongs to it.
 */
package com.lordemex.data.ezlo.hub.nma.models.response.json_adapter

data class RestrictionsElement (
    val id: String,
    val restrictionsElementValue: RestrictionsElementValue
)
