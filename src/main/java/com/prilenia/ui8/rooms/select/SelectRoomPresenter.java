/*
 * Holds the room list and the current choice for the room picker and drives its view. The
 * constructor injects the RoomRepository, stores the starting id and subscribes to the room list.
 * onRoomsLoaded matches that id to a room and shows the list right away if the view is started;
 * otherwise onViewResumed shows it. Row picks arrive through handle and the final choice leaves
 * through onSelectionConfirmed, while validateRoomName and createRoom serve the create-room
 * dialog. The list and the choice are kept in a Parcelable SavedState and shown again after
 * restoreState.
 */
package com.prilenia.ui8.rooms.select;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.prilenia.core.AppUtils;
import com.prilenia.presenter.BasePresenter;
import com.prilenia.presenter.StateHolder;
import com.prilenia.ui8.di.DependencyProvider;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.Room;
import com.lordemex.domain.repositories.base.RoomRepository;

import java.util.List;

import rx.Observable;

public class SelectRoomPresenter extends BasePresenter<SelectRoomView> implements SelectRoomPresenterContract, StateHolder<SelectRoomPresenter.SavedState> {
    /**
     * Package-private so the members injector can assign it; it is set in the constructor before
     * loadRooms reads it.
     */
    RoomRepository roomRepository;

    /**
     * Stays null until a load succeeds or a state is restored; the show calls below all check this
     * first.
     */
    private List<Room> rooms;
    private Room selectedRoom;
    /**
     * Used only to find the matching room once the list arrives.
     */
    private String selectedRoomId;

    protected SelectRoomPresenter(SelectRoomView presenterView, String selectedRoomId) {
        super(presenterView);
        // Injection has to come before loadRooms, which subscribes on roomRepository.
        DependencyProvider.instance.getAppComponent().injectSelectRoom(this);
        this.selectedRoomId = selectedRoomId;
        loadRooms();
    }

    /**
     * Finds room by name, ignoring case.
     *
     * @param roomName name to search room
     * @return a room instance or null
     */
    private Room findRoomByName(String roomName) {
        if (rooms == null) {
            return null;
        }
        // The typed name is on the left, so a room with a null name just fails to match; the first
        // case-insensitive match or null is returned.
        return Observable
            .from(rooms)
            .filter(room -> roomName.equalsIgnoreCase(room.name))
            .toBlocking().firstOrDefault(null);
    }

    private void onRoomsLoaded(final List<Room> rooms) throws Exception {
        showProgressBar(false);
        this.rooms = rooms;
        // TextUtils.equals also treats two nulls as equal; if no room id matches, selectedRoom
        // keeps its earlier value, which is null unless handle or restoreState set it.
        for (Room room : this.rooms) {
            if (TextUtils.equals(room.id, selectedRoomId)) {
                this.selectedRoom = room;
                break;
            }
        }
        // If the view is not started, the list is shown later from onViewResumed.
        if (isStarted()) {
            presenterView.showRooms(rooms, selectedRoom);
        }
    }

    /**
     * On failure rooms stay null, so onViewResumed has no list to show.
     */
    private void onRoomsLoadError(Throwable error) throws Exception {
        showProgressBar(false);
        timber.log.Timber.e("error loading rooms: %s", error.getMessage());
        showMessage(R.string.error);
    }

    /**
     * The Boolean result is not read; either value shows the same message.
     */
    private void onRoomCreated(Boolean res) throws Exception {
        showProgressBar(false);
        showMessage(R.string.ui7_new_room_created);
    }

    /**
     * A failed create is only logged, with no message shown.
     */
    private void onRoomCreateError(Throwable error) throws Exception {
        showProgressBar(false);
        timber.log.Timber.e("error creating room: %s", error.getMessage());
    }

    private void loadRooms() {
        showProgressBar(true);
        addDisposable(
            roomRepository.getRooms().subscribe(
                this::onRoomsLoaded,
                this::onRoomsLoadError));
    }

    @Override
    public Integer validateRoomName(String name) {
        // The checks run in order and the first failure wins: blank, bad characters, then an
        // existing name; for example "Kitchen" when "kitchen" is loaded returns
        // ui7_general_room_name_exists.
        if (AppUtils.isBlank(name)) {
            // return message id.
            return R.string.ui7_roomNameEmpty;
        } else if (AppUtils.isInvalidRoomName(name)) {
            return R.string.ui7_general_room_name_characters;
        } else if (findRoomByName(name) != null) {
            return R.string.ui7_general_room_name_exists;
        }
        return null;
    }

    @Override
    public void createRoom(String name) {
        showProgressBar(true);
        addDisposable(
            roomRepository.createRoom(name).subscribe(
                this::onRoomCreated, this::onRoomCreateError));
    }

    @Override
    public void openCreateRoomDialog() {
        presenterView.showCreateRoomDialog();
    }

    @Override
    public SavedState saveState() {
        // Stores the current list and choice as they are; either may be null.
        return new SavedState(rooms, selectedRoom);
    }

    @Override
    public void handle(Room room) {
        // A null room stands for the "no room" header row.
        selectedRoom = room;
        presenterView.showSelectedRoom(room);
    }

    @Override
    public void restoreState(SavedState savedState) {
        if (savedState == null) {
            return;
        }
        // Restored values replace whatever loading has set; if the view is not started yet,
        // onViewResumed shows them.
        rooms = savedState.rooms;
        selectedRoom = savedState.selectedRoom;
        if (isStarted() && rooms != null) {
            presenterView.showRooms(rooms, selectedRoom);
        }
    }

    @Override
    public void onViewResumed() {
        super.onViewResumed();
        if (rooms != null) {
            presenterView.showRooms(rooms, selectedRoom);
        }
    }

    @Override
    public void onSelectionConfirmed() {
        // The room may be null when the header was picked or when no loaded room matched the
        // starting id.
        presenterView.returnSelectedRoom(selectedRoom);
    }

    static class SavedState implements Parcelable {

        private final List<Room> rooms;
        private final Room selectedRoom;

        SavedState(List<Room> rooms, Room selectedRoom) {
            this.rooms = rooms;
            this.selectedRoom = selectedRoom;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Values are written in the order the Parcel constructor reads them, the list first
            // and then the selected room; writeTypedList and createTypedArrayList carry a null
            // list through as null.
            dest.writeTypedList(this.rooms);
            dest.writeParcelable(this.selectedRoom, flags);
        }

        protected SavedState(Parcel in) {
            this.rooms = in.createTypedArrayList(Room.CREATOR);
            this.selectedRoom = in.readParcelable(Room.class.getClassLoader());
        }

        /**
         * Parcelable needs this static CREATOR to rebuild SavedState from a Parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

}
