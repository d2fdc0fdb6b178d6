/*
 * Groups devices under a room with subId 0, where reassigning room also resets the group id to the
 * room's id.
 */
package com.prilenia.devices.components

import com.lordemex.data.service.mios.models.controller.userdata.http.Room

class DeviceRoomGroupComponent(room: Room?, name: String) : DeviceTypeGroupComponent(room?.id, 0, name) {
    var room: Room? = room
        set(value) {
            field = value
            // Assigning a null room clears the id as well.
            id = value?.id
        }
}
