/*
 * Orders Room objects alphabetically by name, ignoring case, through one shared stateless
 * instance; a null room or a null name throws NullPointerException.
 */
package com.prilenia.ui8.adddevice.wizard.steps.template3;

import com.lordemex.data.service.mios.models.controller.userdata.http.Room;

import java.util.Comparator;

public final class RoomNameComparator implements Comparator {
    public static final RoomNameComparator INSTANCE = new RoomNameComparator();

    private RoomNameComparator() {
    }

    public final int compare(Object first, Object second) {
        return ((Room) first).name.compareToIgnoreCase(((Room) second).name);
    }
}
