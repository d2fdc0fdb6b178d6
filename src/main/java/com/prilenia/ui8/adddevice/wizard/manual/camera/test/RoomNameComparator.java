/*
 * Orders rooms alphabetically, ignoring case, through one shared INSTANCE; "bedroom" sorts before
 * "Kitchen". Both rooms and their names must be non-null.
 */
package com.prilenia.ui8.adddevice.wizard.manual.camera.test;

import com.lordemex.data.service.mios.models.controller.userdata.http.Room;

import java.util.Comparator;

/**
 * Comparator for two rooms based on their name (case-insensitive).
 */
public final class RoomNameComparator implements Comparator<Room> {

    public static final RoomNameComparator INSTANCE = new RoomNameComparator();

    private RoomNameComparator() {
    }

    @Override
    public final int compare(Room o1, Room o2) {
        return o1.name.compareToIgnoreCase(o2.name);
    }
}
