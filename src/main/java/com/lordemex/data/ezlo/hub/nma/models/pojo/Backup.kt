/*
 * A backup record with string id, date and description; only date is reassignable.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

data class Backup(
    val _id: String = "",
    var date: String = "",
    val description: String = ""
)
