/*
 * Loads the user's rooms for a single-choice room picker and exposes them as LiveData of RoomItem
 * rows. loadRooms records the current selection, raises the loading flag, and maps the
 * repository's room list to rows with the matching room marked, putting a no-room row first. On
 * success it posts the rows and clears the loading flag; on failure it clears the flag and shows
 * an error message. The diff callback given to RoomListAdapter treats rows as the same entry when
 * they hold equal Room objects.
 */
package com.prilenia.uipro.scenes.details.room;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DiffUtil;

import com.prilenia.uipro.base.BaseViewModel;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.Room;
import com.lordemex.domain.repositories.base.RoomRepository;
import com.lordemex.domain.util.RxTransformersKt;

import io.reactivex.Observable;

import java.util.List;
import java.util.stream.Collectors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class RoomSelectViewModel extends BaseViewModel {
    private final RoomRepository roomRepository;
    private final DiffUtil.ItemCallback<RoomListAdapter.RoomItem> diffCallback;
    private final MutableLiveData<List<RoomListAdapter.RoomItem>> rooms;
    /**
     * Set by loadRooms and setSelectedRoom; null means no room.
     */
    private Room selectedRoom;

    /**
     * Creates a new instance
     */
    public RoomSelectViewModel(Application application, RoomRepository roomRepository) {
        super(application);
        this.roomRepository = roomRepository;
        this.diffCallback = new RoomDiffCallback();
        this.rooms = new MutableLiveData<>();
    }

    public Room getSelectedRoom() {
        return selectedRoom;
    }

    public DiffUtil.ItemCallback<RoomListAdapter.RoomItem> getDiffCallback() {
        return diffCallback;
    }

    public MutableLiveData<List<RoomListAdapter.RoomItem>> getRooms() {
        return rooms;
    }

    /**
     * The mapping lambda captures this parameter, not the field, so calling setSelectedRoom while
     * a load is in flight does not change which row is marked.
     */
    public void loadRooms(Room selectedRoom) {
        this.selectedRoom = selectedRoom;

        this.setIsLoading(true);

        Observable<List<RoomListAdapter.RoomItem>> roomsObservable =
            RxTransformersKt.applyIoMainObservable(roomRepository.getRooms())
                .map(rooms -> {
                    List<RoomListAdapter.RoomItem> roomItems = rooms.stream()
                        .map(room -> {
                            String roomName = room.name;
                            RoomListAdapter.RoomItem item = new RoomListAdapter.RoomItem(room, roomName,
                                selectedRoom != null && selectedRoom.equals(room));
                            return item;
                        })
                        .collect(Collectors.toList());

                        String roomName = getString(R.string.ui7_no_room);
                        RoomListAdapter.RoomItem noRoom = new RoomListAdapter.RoomItem(null,
                            roomName,
                            selectedRoom == null);

                        // Index 0 keeps the no-room row first, ahead of the repository's order.
                        roomItems.add(0, noRoom);
                    return roomItems;
                });

        safeSubscribe(roomsObservable, new RoomsLoadedHandler(), new RoomsLoadErrorHandler());
    }

    /**
     * Updates the field only; existing rows keep their flags until loadRooms runs again.
     */
    public void setSelectedRoom(Room room) {
        this.selectedRoom = room;
    }

    /**
     * Function1 of arity 1. The Object bridge casts its argument, delegates to the typed invoke
     * and returns Unit.
     */
    private final class RoomsLoadErrorHandler extends Lambda implements Function1 {
        public Object invoke(Object error) {
            this.invoke((Throwable) error);
            return Unit.INSTANCE;
        }

        public final void invoke(Throwable it) {
            RoomSelectViewModel.this.setIsLoading(false);
            // The Throwable is not inspected; every failure shows the same bad_data_packet
            // message.
            RoomSelectViewModel.this.showError(R.string.bad_data_packet);
        }

        RoomsLoadErrorHandler() {
            super(1);
        }
    }

    private final class RoomsLoadedHandler extends Lambda implements Function1 {

        public Object invoke(Object result) {
            this.invoke((List) result);
            return Unit.INSTANCE;
        }

        public final void invoke(List<RoomListAdapter.RoomItem> roomItems) {

            RoomSelectViewModel.this.setIsLoading(false);
            // postValue hands the list to LiveData for delivery on the main thread, so this works
            // from any thread.
            RoomSelectViewModel.this.getRooms().postValue(roomItems);
        }

        RoomsLoadedHandler() {
            super(1);
        }
    }

    /**
     * areItemsTheSame matches rows by their Room, and two null rooms count as the same no-room
     * entry. areContentsTheSame then uses RoomItem.equals, so a change of name or selected flag
     * rebinds that row.
     */
    public static final class RoomDiffCallback extends DiffUtil.ItemCallback<RoomListAdapter.RoomItem> {
        @Override
        public boolean areContentsTheSame(@NotNull RoomListAdapter.RoomItem oldItem,
            @NotNull RoomListAdapter.RoomItem newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areItemsTheSame(@NotNull RoomListAdapter.RoomItem oldItem, @NotNull RoomListAdapter.RoomItem newItem) {
            return Intrinsics.areEqual(oldItem.getRoom(), newItem.getRoom());
        }
    }
}
