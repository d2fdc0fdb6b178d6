/*
 * Scene group for one room: its name is the room id (null for no room), its priority is 0, and the
 * constructor's name argument becomes the subtitle.
 */
package com.prilenia.scene.model;

import com.lordemex.data.service.mios.models.controller.userdata.http.Room;

public final class RoomGroup extends SceneGroup {
    private Room room;

    public RoomGroup(Room room, String name) {
        super(room == null ? null : room.id, 0, name);

        this.room = room;
    }

    public final void setRoom(Room room) {
        this.room = room;
        // Also renames the group to the room's id, so a setName call made before this one is
        // overwritten.
        setName(room == null ? null : room.id);
    }
}
