/*
 * Callbacks the room presenter makes on its screen: show the list or a changed selection, open the
 * create-room dialog, and return the chosen room.
 */
package com.prilenia.ui8.rooms.select;

import com.prilenia.presenter.MainView;
import com.lordemex.data.service.mios.models.controller.userdata.http.Room;

import java.util.List;

public interface SelectRoomView extends MainView {
    void showSelectedRoom(Room room);

    void showRooms(List<Room> rooms, Room selectedRoom);

    void returnSelectedRoom(Room selectedRoom);

    void showCreateRoomDialog();
}
