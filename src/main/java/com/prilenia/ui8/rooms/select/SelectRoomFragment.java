/*
 * Shows the rooms as a selectable list, keeps each row's selected flag in step with the presenter,
 * and offers a dialog for creating a room. createViewModel builds the presenter from the
 * "selectedRoomId" argument, and the presenter calls back showRooms, showSelectedRoom,
 * showCreateRoomDialog and returnSelectedRoom. Each row gets the presenter as its selection
 * handler, and the presenter's handle stores the room and calls showSelectedRoom. As the dialog's
 * name validator and listener, the fragment passes name checks and the chosen name to the
 * presenter. The final choice goes to the nearest OnRoomSelectedListener.
 */
package com.prilenia.ui8.rooms.select;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.prilenia.presenter.BaseScreenFragment;
import com.prilenia.core.viewmodel.AdapterUtils;
import com.prilenia.core.viewmodel.FragmentUtils;
import com.prilenia.databinding.RoomSelectFragmentBinding;
import com.prilenia.ui8.utils.rooms.RenameRoomDialog;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.Room;

import java.util.Collections;
import java.util.List;

import rx.Observable;

public class SelectRoomFragment extends BaseScreenFragment<SelectRoomPresenterContract> implements SelectRoomView, RenameRoomDialog.NameValidator, RenameRoomDialog.RoomNameListener {

    private final RoomListAdapters adapters = new RoomListAdapters();

    /**
     * Kept so onPause can hide the keyboard and showCreateRoomDialog can dismiss an older dialog;
     * after recreation onCreate finds it again by tag.
     */
    private RenameRoomDialog createRoomDialog;

    /**
     * The id may be null; createViewModel then falls back to "0".
     */
    public static SelectRoomFragment newInstance(String selectedRoomId) {
        Bundle arguments = new Bundle();
        arguments.putString("selectedRoomId", selectedRoomId);
        SelectRoomFragment fragment = new SelectRoomFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    private RoomItemViewModel createRoomItem(String selectedRoomId, Room room) {
        // The row starts selected when its room id equals selectedRoomId; room and room.id must
        // not be null, since both are dereferenced.
        return new RoomItemViewModel(room, getPresenter(), room.name, room.id.equals(selectedRoomId));
    }

    @Override
    public String validateName(String name) {
        // The presenter gives a string resource id for the first failed check, or null when the
        // name is acceptable, in which case this returns null too.
        Integer messageId = getPresenter().validateRoomName(name);
        if (messageId == null) {
            return null;
        }
        return getString(messageId);
    }

    @Override
    public void onNameChosen(String name) {
        getPresenter().createRoom(name);
    }

    @Override
    public void showSelectedRoom(Room room) {
        // The id "0" stands for "no room"; the header row has no room and is selected when the id
        // equals "0".
        final String id = room != null ? room.id : "0";
        // For example, with id "0" only the header row is set and every room row is cleared; with
        // id "5" only the row whose room id is "5" is set, and the header is cleared.
        Observable
            .from(adapters.roomItems)
            .forEach(item -> item.selected.set(
                item.room != null ? item.room.id.equals(id) : id.equals("0")));
    }


    @Override
    protected SelectRoomPresenterContract createViewModel() {
        // Missing arguments and a null stored id both leave "0", the no-room id, because getString
        // with a default also returns the default for a null value.
        String selectedId = "0";
        if (getArguments() != null && getArguments().containsKey("selectedRoomId")) {
            selectedId = getArguments().getString("selectedRoomId", "0");
        }
        return new SelectRoomPresenter(this, selectedId);
    }

    @Override
    public void showRooms(List<Room> rooms, Room selected) {
        String id = selected == null ? "0" : selected.id;
        // Builds the rows synchronously by blocking on the Rx chain; each row is marked against
        // id, which is the selected room's id or "0".
        List<RoomItemViewModel> items = Observable
            .from(rooms)
            .map(room -> createRoomItem(id, room))
            .toList()
            .toBlocking()
            .firstOrDefault(Collections.emptyList());
        // With no rooms the header is left out, so an empty room list shows nothing; the add below
        // needs a mutable list, and it only runs when rows exist.
        if (items.size() > 0) {
            // The header row holds no room, so selecting it returns null.
            RoomItemViewModel layout = new RoomItemViewModel(null, getPresenter(), getString(R.string.ui7_no_room), id.equals("0"));
            items.add(0, layout);
        }

        AdapterUtils.updateListWithProgress(adapters.roomItems, items, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.ui7_rooms);
        if (savedInstanceState != null) {
            // After recreation the child fragment manager has already restored the dialog, so the
            // field is bound to it again by its tag.
            createRoomDialog = (RenameRoomDialog) getChildFragmentManager().findFragmentByTag("ROOM_NAME_DIALOG");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RoomSelectFragmentBinding binding = (RoomSelectFragmentBinding) FragmentUtils.inflateBinding(inflater, R.layout.fragment_select_room_ui8, container, 31, adapters);
        binding.roomList.addItemDecoration(new DividerItemDecoration(inflater.getContext(), DividerItemDecoration.VERTICAL));
        binding.setViewModel(getPresenter());
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        // The keyboard is hidden before pausing, but only while the dialog is visible.
        if (createRoomDialog != null && createRoomDialog.isDialogShowing()) {
            createRoomDialog.hideKeyboard();
        }
        super.onPause();
    }

    @Override
    public void returnSelectedRoom(Room selectedRoom) {
        // The listener is looked up among parent fragments or the context, as with
        // SelectRoomActivity; if none is found the selection is not delivered.
        OnRoomSelectedListener listener = FragmentUtils.findParentOrContext(this, OnRoomSelectedListener.class, false);
        if (listener != null) {
            listener.onRoomSelected(selectedRoom);
        }
    }

    @Override
    public void showCreateRoomDialog() {
        // An earlier dialog is dismissed first, so at most one dialog carries the
        // "ROOM_NAME_DIALOG" tag.
        if (createRoomDialog != null) {
            createRoomDialog.dismissAllowingStateLoss();
            createRoomDialog = null;
        }
        createRoomDialog = new RenameRoomDialog();
        createRoomDialog.show(getChildFragmentManager(), "ROOM_NAME_DIALOG");
    }

    public interface OnRoomSelectedListener {
        void onRoomSelected(final Room room);
    }
}
