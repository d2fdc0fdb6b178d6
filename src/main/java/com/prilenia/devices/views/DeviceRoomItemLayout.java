/*
 * Shows a room picker for either a scene being edited or a plugin's device, and writes the user's
 * choice back to whichever owner setupValues was given. When inflation finishes, initViews wires
 * the spinner and starts getRooms. The repository result is sorted off the main thread and handed
 * to populateRooms, which fills the adapter, reselects the current room and only then attaches
 * spinnerListener. A user selection goes through updateRoom to either the scene data or the
 * plugins screen, and the room field is then looked up again in the cached list.
 */
package com.prilenia.devices.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.Spinner;

import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.dropdown.DropDownAdapter;
import com.prilenia.ui.list.items.PageMode;
import com.prilenia.common.roomitems.ChoiceItem;
import com.prilenia.common.roomitems.ListComponent;
import com.prilenia.devices.activities.PluginsActivity;
import com.prilenia.devices.components.PluginDetailsComponent;
import com.prilenia.actionbuilder.SceneEditor;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.ui8.dashboard.util.RxSubscriptionsKt;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.Room;
import com.lordemex.domain.repositories.base.RoomRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DeviceRoomItemLayout extends FrameLayout {

    /**
     * Set by the injection call in the constructor; getRooms dereferences it, so injection has to
     * happen before onFinishInflate runs.
     */
    RoomRepository roomRepository;

    /**
     * A ListComponent or a PluginDetailsComponent decides where updateRoom sends a choice; with
     * any other object, selections change only the room field.
     */
    protected Object owner;
    /**
     * Last list delivered by getRooms, sorted by name; used to turn a spinner key back into a Room
     * object.
     */
    protected final List<Room> rooms = new ArrayList<>(0);
    protected DropDownAdapter roomAdapter;
    protected Room room;
    protected View separatorView;

    /**
     * Starts false, so the first selection callback after the listener is attached is swallowed
     * rather than treated as a user choice; nothing sets it back to false.
     */
    private boolean listenerReady;
    private Spinner roomSpinner;
    private View progressLayout;

    private final AdapterView.OnItemSelectedListener spinnerListener = new AdapterView.OnItemSelectedListener() {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (listenerReady) {
                // Positions line up with the items built in populateRooms, where position 0 is the
                // no-room entry with key "0".
                ChoiceItem roomSelected = roomAdapter.getItems().get(position);

                String currentKey = roomSelected.getKey();
                if (room == null || !String.valueOf(room.id).equalsIgnoreCase(currentKey)) {
                    String name = roomSelected.getLabel();
                    // updateRoom runs before room is reassigned because setNewSceneRoom and
                    // sendRoomToPlugin repeat the same comparison against room; updating room
                    // first would make them see no change and skip the write.
                    updateRoom(currentKey, name);
                    // Cleared and then searched, so a key that matches no cached room, such as "0"
                    // when no room has id 0, leaves room null.
                    room = null;
                    for (Room candidate : rooms) {
                        if (String.valueOf(candidate.id).equalsIgnoreCase(currentKey)) {
                            room = candidate;
                            break;
                        }
                    }
                }
            } else {
                listenerReady = true;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // Do Nothing
        }
    };

    private void populateRooms(ArrayList<Room> rooms) throws Exception {
        this.rooms.clear();
        this.rooms.addAll(rooms);
        ArrayList<ChoiceItem> items = new ArrayList<>(0);
        // The "0" entry always comes first; rooms follow in sorted order, so Den (id 5) and Attic
        // (id 9) give keys "0", "9", "5".
        items.add(new ChoiceItem("0", HomeAutomationApplication.appContext.getString(R.string.ui7_no_room)));
        for (Room room : rooms) {
            items.add(new ChoiceItem(String.valueOf(room.id), room.name));
        }
        progressLayout.setVisibility(GONE);
        roomAdapter.setItems(items);
        roomAdapter.notifyDataSetChanged();
        // With room id 5 in that example, setCurrentRoom finds key "5" at index 2 and selects it
        // before any listener is attached.
        setCurrentRoom(room);
        // The null check stops the listener being set again when getRooms runs a second time, for
        // example from setupValues.
        if (roomSpinner.getOnItemSelectedListener() == null) {
            roomSpinner.setOnItemSelectedListener(spinnerListener);
        }
    }

    private void sendRoomToPlugin(String currentKey, String name) {
        if ((room == null || !String.valueOf(room.id).equalsIgnoreCase(currentKey)) && getContext() instanceof PluginsActivity) {
            ((PluginsActivity) getContext()).getPluginsFragment().updateDeviceVariable(currentKey, name);
        }
    }

    /**
     * A null room, or an id missing from the items, leaves the spinner's selection unchanged; the
     * first key that matches wins.
     */
    private void setCurrentRoom(Room room) {
        ArrayList<ChoiceItem> items = roomAdapter.getItems();
        if (room != null && items != null) {
            for (int i = 0; i < items.size(); i++) {
                String item = items.get(i).getKey();
                if (item.equalsIgnoreCase(String.valueOf(room.id))) {
                    roomSpinner.setSelection(i);
                    break;
                }

            }
        }
    }

    private void setNewSceneRoom(String currentKey) {
        // The cast relies on updateRoom calling this only when owner is a ListComponent; owners of
        // any other kind than SCENE leave the scene untouched.
        if ((room == null || !String.valueOf(room.id).equals(currentKey)) && ((ListComponent) owner).getKind() == PageMode.SCENE) {
            // Picking the no-room entry stores "0" here.
            SceneEditor.getInstance().getScene().roomId = currentKey;
        }
    }

    protected void initViews() {
        roomSpinner = findViewById(R.id.roomSpinner);
        progressLayout = findViewById(R.id.progressLayout);
        roomAdapter = new DropDownAdapter(getContext());
        roomSpinner.setAdapter(roomAdapter);
        separatorView = findViewById(R.id.separatorView);
        separatorView.setVisibility(GONE);
        // The fetch starts as soon as inflation finishes, before setupValues has supplied an owner
        // or room.
        getRooms();
    }

    public DeviceRoomItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        DependencyProvider.instance.getAppComponent().injectDeviceRoomItem(this);
    }

    public void getRooms() {
        progressLayout.setVisibility(VISIBLE);
        RxSubscriptionsKt.addTo(roomRepository.getRooms()
                .map(rooms -> {
                    ArrayList<Room> roomsToSend = new ArrayList<>(rooms);
                    // Case-insensitive ordering puts "attic" before "Den"; the sorted copy leaves
                    // the repository's list unchanged.
                    Collections.sort(roomsToSend, (first, second) -> first.name.compareToIgnoreCase(second.name));
                    return roomsToSend;
                })
                .onErrorReturn(throwable -> new ArrayList<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rooms -> populateRooms(rooms)), disposables);
    }

    protected void updateRoom(String currentKey, String name) {
        if (owner instanceof ListComponent) {
            setNewSceneRoom(currentKey);
        } else if (owner instanceof PluginDetailsComponent) {
            sendRoomToPlugin(currentKey, name);
        }
    }

    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // clear, unlike dispose, keeps the composite usable, so a later getRooms can still
        // register its subscription.
        disposables.clear();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    public void setupValues(Object device) {
        if (device != null) {
            setVisibility(VISIBLE);
            owner = device;
            if (owner instanceof ListComponent) {
                ListComponent _owner = (ListComponent) owner;
                switch (_owner.getKind()) {
                    case SCENE:
                        // For scenes the room comes from the scene data; the list is not fetched
                        // again on this path.
                        room = SceneEditor.getInstance().getOrCreateSceneData().room;
                        break;
                    default:
                        break;
                }
            } else if (owner instanceof PluginDetailsComponent && getContext() instanceof PluginsActivity) {
                PluginDetailsComponent component = (PluginDetailsComponent) owner;
                // The separator starts hidden in initViews and is shown only when the plugin
                // component asks for it.
                separatorView.setVisibility(component.isShowItemSeparator() ? VISIBLE : GONE);
                room = component.getRoom();
                // Fetching again makes populateRooms reselect the room just taken from the
                // component.
                getRooms();
            }
        } else {
            // A null device hides the whole picker.
            setVisibility(GONE);
        }
    }
}
