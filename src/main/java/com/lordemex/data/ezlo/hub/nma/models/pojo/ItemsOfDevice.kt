/*
 * Result holding a replaceable list of device items, empty by default.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

import com.lordemex.data.service.mios.ws.atom_device.Item

data class ItemsOfDevice(
    var items: List<Item> = emptyList()
) : IResult
