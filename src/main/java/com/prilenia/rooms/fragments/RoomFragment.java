/*
 * This fragment lists rooms and lets the user add, rename and delete them. Rooms are loaded from
 * RoomRepository, sorted by name ignoring case, when the view is created and on each
 * pull-to-refresh. RoomCreated, RoomEdited and RoomDeleted broadcasts patch the local rooms list,
 * and every change gives the adapter a fresh copy. All Rx subscriptions go into one
 * CompositeDisposable that is cleared in onDestroyView. Create, rename and delete each show a
 * progress overlay and then a result dialog. Names are entered in a RoomNameDialog that uses this
 * fragment as its validator. Users without basic permissions get the permission-denied dialog
 * instead.
 */
package com.prilenia.rooms.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prilenia.base.views.AlertMessageDialog;
import com.prilenia.fragments.TextInputCallback;
import com.prilenia.core.AppUtils;
import com.prilenia.permission.PermissionChecker;
import com.prilenia.devices.colorpicker.RoomNameDialog;
import com.prilenia.devicegroups.KeyboardUtils;
import com.prilenia.dialog.MessageDisplay;
import com.prilenia.rooms.activities.RoomActivity;
import com.prilenia.rooms.adapters.RoomAdapter;
import com.prilenia.ui8.broadcast.BroadcastManager;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.ui8.dashboard.util.RxSubscriptionsKt;
import com.lordemex.android.R;
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.RoomCreated;
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.RoomDeleted;
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.RoomEdited;
import com.lordemex.data.service.mios.models.controller.userdata.http.Room;
import com.lordemex.domain.repositories.base.RoomRepository;

import rx.functions.Action1;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RoomFragment extends Fragment implements RoomNameDialog.NameValidator, SwipeRefreshLayout.OnRefreshListener {
    /**
     * These two fields are package-private so RoomFragmentInjector can assign them. Injection
     * happens in onCreateView, before onViewCreated first uses them.
     */
    BroadcastManager broadcastEventBus;
    RoomRepository repository;
    /**
     * This is the fragment's own list. It is the source for duplicate-name checks and broadcast
     * patches, while the adapter only ever receives copies of it.
     */
    private final ArrayList<Room> rooms = new ArrayList<Room>(0);
    /**
     * Evaluated once, when the fragment is constructed, so later permission changes are not picked
     * up until a new instance is created.
     */
    private final boolean canEdit = PermissionChecker.hasAllBasicPermissions();
    private RoomAdapter adapter;
    private ListView listView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private View progressLayout;
    private AlertMessageDialog dialog;
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    private RoomNameDialog nameDialog;

    private void subscribeToBroadcasts() {
        RxSubscriptionsKt.addTo(
                broadcastEventBus.observeBroadcast(RoomCreated.class)
                        .subscribe(this::onRoomCreated),
                disposables
        );
        RxSubscriptionsKt.addTo(
                broadcastEventBus.observeBroadcast(RoomEdited.class)
                        .subscribe(this::onRoomEdited),
                disposables
        );
        RxSubscriptionsKt.addTo(
                broadcastEventBus.observeBroadcast(RoomDeleted.class)
                        .subscribe(this::onRoomDeleted),
                disposables
        );
    }

    /**
     * A known id is replaced by a new Room that is appended at the end, and an unknown id is
     * appended as well, so neither case keeps name order. For example, with [A(id 1), B(id 2)], a
     * RoomCreated event for id 1 named "Hall" yields [B, Hall].
     */
    private void onRoomCreated(RoomCreated event) {
        boolean newRoom = true;

        for (int i = 0; i < rooms.size(); i++) {
            if (rooms.get(i).id.equals(event.get_id())) {
                // Removing during the index loop is harmless here because the loop breaks
                // immediately afterwards.
                rooms.remove(rooms.get(i));
                rooms.add(new Room(event.get_id(), event.getName(), 0));
                newRoom = false;
                break;
            }
        }
        if (newRoom) {
            Room room = new Room(event.get_id(), event.getName(), 0);
            rooms.add(room);
        }

        refreshAdapter();
    }

    /**
     * An unknown id leaves the list unchanged, but the adapter is still refreshed.
     */
    private void onRoomDeleted(RoomDeleted event) {
        for (int i = 0; i < rooms.size(); i++) {
            if (rooms.get(i).id.equals(event.get_id())) {
                rooms.remove(rooms.get(i));
                break;
            }
        }

        refreshAdapter();
    }

    private void onRoomEdited(RoomEdited event) {
        // A successful rename leaves the spinner on (onUpdateResult sets refreshing to true), and
        // this event turns it off. Unlike a creation, an edit for an unknown id adds nothing.
        swipeRefreshLayout.setRefreshing(false);
        for (int i = 0; i < rooms.size(); i++) {
            if (rooms.get(i).id.equals(event.get_id())) {
                rooms.remove(rooms.get(i));
                rooms.add(new Room(event.get_id(), event.getName(), 0));
                break;
            }
        }
        refreshAdapter();
    }

    private void refreshAdapter() {
        adapter.setRooms(new ArrayList<>(rooms));
        adapter.notifyDataSetChanged();
    }

    /**
     * The parameter shadows the field: this.rooms is replaced with the loaded list, and the
     * adapter gets a separate copy of it.
     */
    private void onRoomsLoaded(List<Room> rooms) throws Exception {
        this.rooms.clear();
        this.rooms.addAll(rooms);
        swipeRefreshLayout.setRefreshing(false);
        adapter.setRooms(new ArrayList<>(rooms));
        adapter.notifyDataSetChanged();
    }

    /**
     * Any visible result dialog is dismissed first, so only one dialog is kept in the dialog
     * field.
     */
    private void showLoadingDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = AppUtils.showPermissionDeniedDialog(getContext());
    }

    private void deleteRoom(final String roomId) {
        progressLayout.setVisibility(View.VISIBLE);
        // Errors are reported as a failed delete. The local list is changed only by the
        // RoomDeleted broadcast handler, not here.
        RxSubscriptionsKt.addTo(repository.deleteRoom(roomId).subscribe(this::onRoomDeleteResult, throwable -> onRoomDeleteResult(false)), disposables);
    }

    private void onRoomDeleteResult(Boolean result) throws Exception {
        progressLayout.setVisibility(View.GONE);

        showResultDialog(getString(R.string.ui7_general_delete_room),
                getString(result ? R.string.ui7_roomDeletedSuccess : R.string.ui7_roomDeletedError));
    }

    /**
     * On failure the list keeps its previous contents, and only the spinner stops.
     */
    private void onLoadError(Throwable throwable) throws Exception {
        swipeRefreshLayout.setRefreshing(false);
        Timber.e("could not load rooms: %s", throwable.getMessage());
    }

    private void loadRooms() {
        RxSubscriptionsKt.addTo(
                repository.getRooms()
                        .map(rooms -> {
                            // The sort works on a copy rather than on the list the repository
                            // emitted.
                            final ArrayList<Room> sortedRooms = new ArrayList<>(rooms);
                            Collections.sort(sortedRooms, RoomNameComparator.INSTANCE);
                            return sortedRooms;
                        })
                        .subscribe(this::onRoomsLoaded, this::onLoadError),
                disposables
        );
    }

    /**
     * Every loaded room is checked, including the one being renamed. This means that with
     * case-insensitive matching, renaming "Kitchen" to "kitchen" reports that the name exists.
     */
    private boolean roomNameExists(String roomName) {
        // room names may be compared ignoring case, depending on configuration
        boolean isCaseInsensitive = !getResources().getBoolean(R.bool.isRoomNameCaseSensitive);

        for (Room room : rooms) {
            if (isCaseInsensitive) {
                if (roomName.equalsIgnoreCase(room.name)) {
                    return true;
                }
            } else {
                if (roomName.equals(room.name)) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public String validate(String name) {
        // The checks run in order (blank, invalid characters, duplicate), and the message of the
        // first one that fails is returned; null means the name is accepted.
        return AppUtils.isBlank(name) ? getString(R.string.ui7_roomNameEmpty) :
                AppUtils.isInvalidRoomName(name) ? getString(R.string.ui7_general_room_name_characters) :
                        roomNameExists(name) ? getString(R.string.ui7_general_room_name_exists) :
                                null;
    }

    private void onRoomAdded(Boolean result) throws Exception {
        progressLayout.setVisibility(View.GONE);
        showResultDialog(getString(R.string.ui7_general_add_room),
                getString(result ? R.string.ui7_roomCreated : R.string.ui7_errroCreatingRoom));
    }

    private void createRoom(String roomName) {
        progressLayout.setVisibility(View.VISIBLE);
        // A failed create is shown as an error. A successful one reaches the list only through the
        // RoomCreated broadcast.
        RxSubscriptionsKt.addTo(repository.createRoom(roomName).subscribe(this::onRoomAdded, throwable -> onRoomAdded(false)), disposables);
    }

    private final View.OnClickListener addButtonClickListener = this::onAddRoomClick;

    private void onAddRoomClick(View view) {
        if (canEdit) {
            showNameDialog(R.string.ui7_general_new_room, "", this::createRoom);
        } else {
            showLoadingDialog();
        }
    }

    /**
     * An existing dialog is dismissed only while the fragment is not detached. A new dialog is
     * always created, and its text is set after show().
     */
    protected void showResultDialog(String title, String message) {
        if (!isDetached()) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        }
        dialog = new AlertMessageDialog(getActivity());
        dialog.setCancelable(true);
        dialog.show();
        dialog.setTitleMessageAndOk(title, message, getString(R.string.kOk));
    }

    public void confirmDeleteRoom(final String roomId) {
        // Only the positive button leads to deleteRoom. The negative button or cancelling does
        // nothing.
        new MessageDisplay.MessageBuilder(getContext()).setStyle(MessageDisplay.MessageStyle.DIALOG)
                .setMessageRes(R.string.ui7_general_confirm_delete_room)
                .setPositiveRes(R.string.yes)
                .setNegativeRes(R.string.no)
                .setTitleRes(R.string.ui7_ConfirmationRequired)
                .setResultListener(buttonType -> onDeleteConfirmed(roomId, buttonType))
                .setCancelable(true)
                .show();
    }

    private void onDeleteConfirmed(String roomId, MessageDisplay.ButtonType buttonType) {
        if (buttonType == MessageDisplay.ButtonType.POSITIVE) {
            deleteRoom(roomId);
        }
    }

    /**
     * Any name dialog that is already showing is dismissed first. The callback's getText supplies
     * the starting text, using "" when name is null. Its setText passes the entered text on to the
     * given callback. This fragment is passed as the dialog's validator.
     */
    public void showNameDialog(int stringID, final String name, final Action1<String> callback) {
        if (nameDialog != null && nameDialog.isShowing()) {
            nameDialog.dismiss();
            nameDialog = null;
        }

        nameDialog = new RoomNameDialog(getActivity(), new TextInputCallback() {
            @Override
            public String getText() {
                return name == null ? "" : name;
            }

            @Override
            public void setText(String text) {
                callback.call(text);
            }
        }, this);
        // The dialog receives the text of the stringID resource (for example "new room" or "edit
        // room"), not the room name.
        nameDialog.setInitialName(getString(stringID));
        nameDialog.setCancelable(false);
        nameDialog.show();
    }

    protected void initViews(View view) {
        progressLayout = view.findViewById(R.id.progressLayout);
        // FloatingActionButton is an ImageButton subclass, so the ImageButton variable can hold
        // it.
        ImageButton addRoomButton = (FloatingActionButton) view.findViewById(R.id.addRoomButton);

        listView = (ListView) view.findViewById(R.id.listView);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        addRoomButton.setOnClickListener(addButtonClickListener);
        setAdapter();

        // The drawer is locked only when the hasBottomNavigation resource is true.
        if (getContext() != null && getContext().getResources().getBoolean(R.bool.hasBottomNavigation))
            KeyboardUtils.lockDrawer(view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection runs before inflation, so repository and broadcastEventBus are set before
        // onViewCreated subscribes.
        DependencyProvider.instance.getAppComponent().injectRoom(this);
        return inflater.inflate(R.layout.fragment_room, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear() disposes every subscription but keeps the container usable, so a recreated view
        // can add new subscriptions to it.
        disposables.clear();
    }

    @Override
    public void onPause() {
        if (nameDialog != null && nameDialog.isShowing()) {
            nameDialog.hideKeyboard();
        }
        super.onPause();
    }

    @Override
    public void onRefresh() {
        loadRooms();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must come first, because it creates the adapter that the broadcast and load
        // callbacks refresh.
        initViews(view);
        subscribeToBroadcasts();
        loadRooms();
    }


    protected void setAdapter() {
        // The host activity must be a RoomActivity, or this cast throws.
        adapter = new RoomAdapter((RoomActivity) getActivity(), new ItemActions());
        adapter.setRooms(new ArrayList<>(0));
        listView.setAdapter(adapter);
    }

    public interface RoomItemListener {
        void onEdit(Room room);

        void onDelete(Room room);
    }

    /**
     * These item actions receive edit and delete requests from the adapter's rows and apply the
     * same canEdit gate as the add button.
     */
    private class ItemActions implements RoomItemListener {

        /**
         * The result dialog is shown on success or failure. An error is reported as a failed
         * update.
         */
        private void renameRoom(Room room, String name) {
            progressLayout.setVisibility(View.VISIBLE);
            RxSubscriptionsKt.addTo(
                    repository.renameRoom(room.id, name).subscribe(
                            this::onUpdateResult,
                            this::onUpdateError
                    ),
                    disposables
            );
        }

        private void onUpdateError(Throwable throwable) throws Exception {
            onUpdateResult(false);
        }

        private void onUpdateResult(Boolean result) throws Exception {
            // Success leaves the refresh spinner on until the RoomEdited broadcast arrives, while
            // failure stops it.
            swipeRefreshLayout.setRefreshing(result);
            progressLayout.setVisibility(View.GONE);
            showResultDialog(getString(R.string.ui7_general_update_room), (result) ? getString(R.string.ui7_update_room_success) : getString(R.string.ui7_generic_update_500_server_error));
        }

        @Override
        public void onEdit(Room room) {
            if (canEdit) {
                // The lambda captures room, so the rename targets that room's id whatever text is
                // entered.
                showNameDialog(R.string.ui7_general_edit_room, room.name, name -> renameRoom(room, name));
            } else {
                showLoadingDialog();
            }
        }

        @Override
        public void onDelete(Room room) {
            if (canEdit) {
                confirmDeleteRoom(room.id);
            } else {
                showLoadingDialog();
            }
        }
    }
}
