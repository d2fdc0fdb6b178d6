package com.lordemex.data.service.mios.models.controller

import java.io.Serializable
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * List of access points reported by a controller
 */
@Root(name = "accessPointList")
data class AccessPointList(

    @get:ElementList(entry = "accessPoint", inline = true, name = "accessPoint", required = false)
    @set:ElementList(entry = "accessPoint", inline = true, name = "accessPoint", required = false)
    var accessPoint: MutableList<AccessPoint>? = null

) : Serializable
