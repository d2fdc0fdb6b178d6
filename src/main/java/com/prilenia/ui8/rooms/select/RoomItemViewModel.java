/*
 * Holds one row of the room list: its room (null for the "no room" header), a bindable name and
 * selected flag, and the handler that takes the room when the row is picked.
 */
package com.prilenia.ui8.rooms.select;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.prilenia.dialog.ValueHandler;
import com.lordemex.data.service.mios.models.controller.userdata.http.Room;

public class RoomItemViewModel {

    public final Room room;
    public final ObservableField<String> name;
    public final ObservableBoolean selected;
    public final ValueHandler<Room> selectionHandler;

    public RoomItemViewModel(Room room, ValueHandler<Room> selectionHandler, String name, boolean enabled) {
        this.room = room;
        this.selectionHandler = selectionHandler;
        // A null name becomes an empty string, so the row starts with text instead of null.
        this.name = new ObservableField<>(name != null ? name : "");
        selected = new ObservableBoolean(enabled);
    }
}
