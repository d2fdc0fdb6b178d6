package com.prilenia.ui8.adddevice.wizard.manual.camera.test;

import com.lordemex.data.service.mios.models.controller.userdata.http.Room;

import java.util.Collections;
import java.util.List;

/**
 * Maps a list of rooms to the same list sorted by name.
 */
public final class RoomsSortMapper implements io.reactivex.functions.Function<List<Room>, List<Room>> {

    /**
     * A stateless singleton that is shared across subscriptions.
     */
    public static final RoomsSortMapper INSTANCE = new RoomsSortMapper();

    private RoomsSortMapper() {
    }

    @Override
    public final List<Room> apply(List<Room> input) throws Exception {
        // Sorts the given list in place and returns the same instance, not a copy.
        Collections.sort(input, RoomNameComparator.INSTANCE);
        return input;
    }
}
