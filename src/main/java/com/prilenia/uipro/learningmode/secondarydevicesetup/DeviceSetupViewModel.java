/*
 * Backs the secondary device setup screen. startSetup posts the device name and loads rooms from
 * the RoomRepository, turning each room into a ChoiceItem for a picker. Every rooms list this
 * class sets begins with a no-room entry whose id is "0". This holds for the initial list, after a
 * load, and after a failure. selectedRoomIndex is reset to 0 after each successful load. bind
 * posts deviceAddedEvent, onDeviceAdded posts navigateEvent, and setDeviceInfo stores the info and
 * SSID strings.
 */
package com.prilenia.uipro.learningmode.secondarydevicesetup;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prilenia.common.roomitems.ChoiceItem;
import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.viewmodel.SingleLiveEvent;
import com.prilenia.ui8.base.viewmodel.TitledScreen;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.Room;
import com.lordemex.domain.repositories.base.RoomRepository;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class DeviceSetupViewModel extends BaseViewModel implements TitledScreen {

    private final RoomRepository roomRepository;

    private final SingleLiveEvent<Boolean> deviceAddedEvent = new SingleLiveEvent<>();
    /**
     * Starts as a string resource and keeps that value until startSetup posts the name it is
     * given.
     */
    private final MutableLiveData<String> deviceName = new MutableLiveData<>(getString(R.string.ui8_secondary_controller));
    /**
     * Index into the rooms list; 0 selects the no-room entry at its head.
     */
    private final ObservableField<Integer> selectedRoomIndex = new ObservableField<Integer>(0);
    /**
     * Holds only the no-room entry until loadRooms replaces the contents.
     */
    private final MutableLiveData<ArrayList<ChoiceItem>> roomsList = new MutableLiveData<>(CollectionsKt.arrayListOf(createNoRoomItem()));
    private final MutableLiveData<Boolean> navigateEvent = new MutableLiveData<>();
    private final MutableLiveData<String> deviceSsid = new MutableLiveData<>();
    private final MutableLiveData<String> deviceInfo = new MutableLiveData<>();
    private final MutableLiveData<CharSequence> title = new MutableLiveData<>(getString(R.string.ui8_device_set_up));
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>(true);
    private final MutableLiveData<Boolean> setupDone = new MutableLiveData<>();

    public DeviceSetupViewModel(Application application, RoomRepository roomRepository) {

        super(application);

        this.roomRepository = roomRepository;
        this.setupDone.setValue(true);
    }

    private final ChoiceItem createNoRoomItem() {
        // The id "0" marks the no-room choice; the other entries take their ids from Room.id.
        return new ChoiceItem("0", getString(R.string.ui7_no_room));
    }

    // The no-room entry comes first, followed by the rooms sorted by name
    private final List<ChoiceItem> mapRooms(List<? extends Room> list) {
        Collection collection;
        ChoiceItem choiceItem = createNoRoomItem();
        // Example: rooms named "Kitchen" and "Attic" become the list [no room, Attic, Kitchen]; a
        // room with a null name sorts before all named ones.
        Iterable<Room> sortedRooms = CollectionsKt.sortedWith((Iterable)list, (java.util.Comparator)(new RoomNameComparator()));
        // sortedWith returns a List, so the capacity equals its size; the default of 10 applies
        // only to iterables whose size is unknown.
        collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedRooms, 10));

        for (Room room : sortedRooms) {
            ChoiceItem it = new ChoiceItem(room.id, room.name);
            collection.add(it);
        }

        return CollectionsKt.plus(
                CollectionsKt.listOf(choiceItem),
                (Iterable<ChoiceItem>)collection
        );
    }

    private final void loadRooms() {
        safeSubscribe(roomRepository.getRooms(),
        it -> {
                List mappedList = mapRooms(it);
            // mapRooms always puts the no-room entry first, so mappedList is never empty and this
            // branch always runs. It clears the old entries, including the earlier no-room item,
            // so that entry is not duplicated after addAll.
            if (!mappedList.isEmpty()) {
                // The existing list is changed in place, then set again below so observers are
                // told about the new contents.
                ArrayList<ChoiceItem> rooms = getRoomsLiveData().getValue();
                if (rooms != null) {
                    rooms.clear();
                }
            }

            ArrayList<ChoiceItem> rooms = getRoomsLiveData().getValue();
            if (rooms != null) {
                rooms.addAll((Collection<? extends ChoiceItem>) mappedList);
                // setValue rather than postValue means this success callback has to run on the
                // main thread.
                getRoomsLiveData().setValue(rooms);
            }

            // Reset to the first entry, because an old index could point at a different room, or
            // past the end, in the new list.
            getSelectedRoomIndex().set(0);
            return Unit.INSTANCE;
        },
                it -> {
                    // A fresh one-item list keeps the no-room choice available when the repository
                    // call fails.
                    getRoomsLiveData().setValue(CollectionsKt.arrayListOf(createNoRoomItem()));
                    Timber.e(it, "Failed to load rooms");
                    return Unit.INSTANCE;
                });
    }

    private final void setNavigateTriggered(boolean navigate) {
        navigateEvent.postValue(navigate);
    }

    @Override
    public void bind(View v) {
        deviceAddedEvent.postValue(true);
    }

    @Override
    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public final LiveData<Boolean> getDeviceAddedEvent() {
        return deviceAddedEvent;
    }

    public final MutableLiveData<String> getDeviceName() {
        return deviceName;
    }

    public final MutableLiveData<ArrayList<ChoiceItem>> getRoomsLiveData() {
        return roomsList;
    }

    public final LiveData<Boolean> getNavigateEvent() {
        return navigateEvent;
    }

    public final ObservableField<Integer> getSelectedRoomIndex() {
        return selectedRoomIndex;
    }

    public final void startSetup(String deviceName) {
        Intrinsics.checkNotNullParameter(deviceName, "deviceName");
        // postValue applies the name later on the main thread, so reading deviceName right after
        // this call may still give the old value.
        this.deviceName.postValue(deviceName);
        this.loadRooms();
    }

    public final void onDeviceAdded() {
        setNavigateTriggered(true);
    }

    @Override
    public MutableLiveData<CharSequence> getTitle() {
        return title;
    }

    public final void setDeviceInfo(String info, String ssid) {
        // Both values use setValue, so this method must be called on the main thread.
        deviceInfo.setValue(info);
        deviceSsid.setValue(ssid);
    }
}
