/*
 * Builds scene groups by room. loadSections copies the device list from DataCoreManager, and
 * collectDevices filters it into devices in a named room and all others. The room devices are then
 * sorted, cut into one RoomGroup per room id, and the groups are sorted by room name. All
 * remaining devices go into a single group at the front, and sortSectionItems runs last. The
 * inherited sections list is cleared and returned on each call, so earlier callers see their list
 * refilled.
 */
package com.prilenia.actionbuilder;

import android.content.Context;
import android.text.TextUtils;

import com.prilenia.core.DataCoreManager;
import com.prilenia.core.GlobalVariables;
import com.prilenia.devices.components.DeviceControlComponent;
import com.prilenia.devices.components.DeviceLabelComponent;
import com.prilenia.devices.components.DeviceTypeComponent;
import com.prilenia.devices.components.DeviceVariableComponent;
import com.prilenia.devicegroups.DeviceLabels;
import com.prilenia.scene.model.DeviceEntry;
import com.prilenia.scene.model.RoomGroup;
import com.prilenia.scene.model.SceneGroup;
import com.prilenia.ui8.di.DependencyProvider;
import com.lordemex.domain.repositories.base.DeviceRepository;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import javax.inject.Inject;

public class TriggerGroupLoader extends DeviceSectionBuilder {

    @Inject
    DeviceRepository repository;

    public TriggerGroupLoader(Context context) {
        super(context);

        // The object is built with new, so its @Inject field is filled here through the app
        // component.
        DependencyProvider.instance.getAppComponent().inject(this);
    }

    @Override
    public ArrayList<SceneGroup> loadSections() {
        sections.clear();

        // Copied so that iteration runs over a snapshot of the shared DataCoreManager list.
        // Trigger mode reads the trigger-capable devices instead of all devices.
        ArrayList<DeviceWithStaticData> deviceListFromCore = new ArrayList<>(triggerMode ? DataCoreManager.triggerCapableDevices : DataCoreManager.devicesArrayList);
        ArrayList<DeviceWithStaticData> rooms = new ArrayList<>();
        ArrayList<DeviceEntry> devices = new ArrayList<>();

        collectDevices(deviceListFromCore, rooms, devices);

        // Needed because the loop below starts a new group at every change of room id. Unsorted
        // input would split one room into several groups.
        Collections.sort(rooms, DeviceIdComparator.INSTANCE);

        SceneGroup group = new RoomGroup(null, "");

        // The loop relies on a non-empty list whose first device has a room. collectDevices adds
        // only devices whose room has a non-empty name.
        if (rooms.size() > 0 && rooms.get(0).getRoom() != null) {
            DeviceWithStaticData first = rooms.get(0);
            group.setSubtitle(DeviceLabels.INSTANCE.getRoomName(context, first.getRoom()));
            group.setName(String.valueOf(first.getRoom().id));
            ((RoomGroup)group).setRoom(first.getRoom());

            for (DeviceWithStaticData device : rooms) {
                // Later groups are named by the room id through the RoomGroup constructor, so this
                // check also works after the first switch.
                if (String.valueOf(device.getRoom().id).equals(group.getName())) {
                    DeviceEntry entry = new DeviceEntry(device);
                    group.getEntries().add(entry);
                } else {
                    this.sections.add(group);

                    String name = DeviceLabels.INSTANCE.getRoomName(context, device.getRoom());
                    group = new RoomGroup(device.getRoom(), name);

                    DeviceEntry entry = new DeviceEntry(device);
                    group.getEntries().add(entry);
                }
            }

            this.sections.add(group);

            // Re-sorts by room name, case ignored, replacing the id order used for grouping.
            Collections.sort(this.sections, SceneGroupComparator.INSTANCE);
        }

        if (devices.size() > 0) {
            // Devices without a named room share one group, whose title getRoomName gives for a
            // null room.
            String title = DeviceLabels.INSTANCE.getRoomName(context, null);
            SceneGroup other = new RoomGroup(null, title);

            other.setName("");
            ((RoomGroup)other).setRoom(null);
            // The collected list itself becomes the group's entries.
            other.setEntries(devices);

            // Inserted after the sort so that it stays first, ahead of the name-sorted room
            // groups.
            this.sections.add(0, other);
        }

        sortSectionItems();

        return sections;
    }

    /**
     * Keeps or skips each device and splits the kept ones. Devices in a room with a non-empty name
     * go to rooms as they are; all others are wrapped in a DeviceEntry and go to devices.
     */
    protected void collectDevices(Iterable<DeviceWithStaticData> list, Collection<DeviceWithStaticData> rooms, Collection<DeviceEntry> devices) {
        for (DeviceWithStaticData device : list) {
            // && binds tighter than ||. Invisible or hidden devices are always skipped, and in
            // trigger mode so are devices for which hasEventsOrTriggers is false.
            if ((triggerMode && !hasEventsOrTriggers(device) || device.getDevice().invisible) || isHiddenDevice(device.getDevice())) {
                continue;
            }

            // Voice-assistant device types bypass the control check below and are kept.
            if (!GlobalVariables.DEVICES_VOICE_ASSISTANTS.contains(device.getDevice().deviceType)) {
                if (!triggerMode) {
                    DeviceTypeComponent component = new DeviceTypeComponent(device);

                    int iconCount = 0;

                    for (DeviceControlComponent control : component.getControlsArrayList()) {
                        if (((control instanceof DeviceLabelComponent) || (control instanceof DeviceVariableComponent))) {
                            iconCount++;
                        }
                    }

                    // A device is skipped when all its controls are labels or variables and it has
                    // no scene actions. For example, 3 controls with 3 labels and a null action
                    // list is skipped, while 3 controls with 2 labels is kept.
                    if ((component.getControlsArrayList().size() - iconCount) == 0 &&
                            (component.getSceneActionList() == null || component.getSceneActionList().size() == 0)) {
                        continue;
                    }
                }
            }

            // TextUtils.isEmpty is true for both null and "".
            if (device.getRoom() != null && !TextUtils.isEmpty(device.getRoom().name)) {
                rooms.add(device);
            } else {
                devices.add(new DeviceEntry(device));
            }
        }
    }
}
