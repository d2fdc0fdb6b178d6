/*
 * Lists what the room picker's view and rows ask of the presenter; as a ValueHandler of Room it
 * also takes row picks.
 */
package com.prilenia.ui8.rooms.select;

import com.prilenia.dialog.ValueHandler;
import com.prilenia.presenter.PresenterLifecycle;
import com.lordemex.data.service.mios.models.controller.userdata.http.Room;

public interface SelectRoomPresenterContract extends PresenterLifecycle, ValueHandler<Room> {

    /**
     * Returns a string resource id for the problem, or null when the name is acceptable.
     */
    Integer validateRoomName(String name);

    void createRoom(String name);

    void openCreateRoomDialog();

    void onSelectionConfirmed();

}
