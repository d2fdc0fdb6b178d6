/*
 * Turns the app's device list into named, sorted groups for a scene or trigger picker.
 * loadSections copies either the trigger-capable list or the full device list from
 * DataCoreManager, drops devices through filterDevices and sorts the rest. buildSections then
 * groups them by category and subcategory into SceneGroup objects, ordering the groups by name and
 * each group's entries by device name. setTriggerMode must be called before loadSections, because
 * the flag picks both the source list and the filter rules.
 */
package com.prilenia.actionbuilder;

import android.content.Context;

import androidx.core.util.Pair;

import com.prilenia.core.DataCoreManager;
import com.prilenia.devicegroups.DeviceLabels;
import com.prilenia.devices.components.DeviceControlComponent;
import com.prilenia.devices.components.DeviceLabelComponent;
import com.prilenia.devices.components.DeviceTypeComponent;
import com.prilenia.devices.components.DeviceVariableComponent;
import com.prilenia.scene.model.DeviceEntry;
import com.prilenia.scene.model.SceneGroup;
import com.prilenia.ui8.di.DependencyProvider;
import com.lordemex.data.service.mios.models.controller.userdata.device.Device;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice;
import com.lordemex.domain.repositories.base.DeviceRepository;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class DeviceSectionBuilder {

    /**
     * When true, only devices with events or triggers are kept, and the control check in
     * filterDevices is skipped.
     */
    protected boolean triggerMode;

    /**
     * Package-private so DeviceRepositoryInjector can assign it.
     */
    DeviceRepository deviceRepository;

    /**
     * loadSections clears and refills this same list and returns it, so a caller that keeps the
     * returned reference sees it change on the next load.
     */
    protected ArrayList<SceneGroup> sections;

    protected Context context;

    public DeviceSectionBuilder(Context context) {
        this.context = context;
        sections = new ArrayList<>(0);
        DependencyProvider.instance.getAppComponent().injectDeviceSection(this);
    }


    private void buildSections(ArrayList<DeviceWithStaticData> devices) {

        if (devices.size() > 0) {

            // Keys are (category, subcategory) pairs, so devices that share both end up in one
            // SceneGroup; for example, categories 60 and 0 with subcategory 2 both map to key (1,
            // 2).
            HashMap<Pair<Integer, Integer>, SceneGroup> hashMap = new HashMap();

            for (DeviceWithStaticData device : devices) {
                Device deviceItem = device.getDevice();
                // Categories above 51 or 0 fall into category 1; category 6 ignores the subcategory.
                Pair<Integer, Integer> keyPair = (deviceItem.categoryNum > 51 || deviceItem.categoryNum == 0) ? new Pair<>(1, deviceItem.subcategoryNum) : (deviceItem.categoryNum == 6) ? new Pair<>(deviceItem.categoryNum, 0) : new Pair<>(deviceItem.categoryNum, deviceItem.subcategoryNum);

                if (!hashMap.containsKey(keyPair)) {
                    // The group's label uses category 1 for categories above 51, and category 6
                    // groups use subcategory 0, matching the key built above.
                    String catNum = deviceItem.categoryNum > 51 ? Integer.toString(1) : Integer.toString(deviceItem.categoryNum);
                    int subcatNum = deviceItem.categoryNum == 6 ? 0 : deviceItem.subcategoryNum;

                    String catName = DeviceLabels.INSTANCE.getCategoryName(context, catNum, subcatNum);
                    hashMap.put(keyPair, new SceneGroup(catNum, subcatNum, catName));
                }

                DeviceEntry deviceEntry = new DeviceEntry(device);

                SceneGroup category = hashMap.get(keyPair);
                if (category != null) {
                    category.getEntries().add(deviceEntry);
                }
            }

            // HashMap iteration order is not defined, so the groups are sorted by name right after
            // they are copied out.
            for (Map.Entry<Pair<Integer, Integer>, SceneGroup> entry : hashMap.entrySet()) {
                SceneGroup sceneGroup = entry.getValue();
                sections.add(sceneGroup);
            }

            sortSections();
            sortSectionItems();
        }
    }


    private void sortSections() {
        Collections.sort(sections, SectionComparator.INSTANCE);
    }

    private void sortDevices(ArrayList<DeviceWithStaticData> devices) {
        Collections.sort(devices, DeviceStaticDataComparator.INSTANCE);
    }

    protected void filterDevices(Collection<DeviceWithStaticData> destination, Iterable<DeviceWithStaticData> devices) {
        for (DeviceWithStaticData deviceWithStaticData : devices) {
            // && binds before ||, so a device is skipped when trigger mode is on and it has no
            // events or triggers, when it is invisible, or when it is category 1 subcategory 0.
            if (triggerMode && !hasEventsOrTriggers(deviceWithStaticData) || deviceWithStaticData.getDevice().invisible || isHiddenDevice(deviceWithStaticData.getDevice())) {
                continue;
            }
            if (!triggerMode) {
                DeviceTypeComponent adapter = new DeviceTypeComponent(deviceWithStaticData);

                int controlsSize = adapter.getControlsArrayList().size();
                int infoVarSize = 0;

                for (DeviceControlComponent controlComponent : adapter.getControlsArrayList())
                    if (controlComponent instanceof DeviceLabelComponent || controlComponent instanceof DeviceVariableComponent)
                        infoVarSize++;

                // Drops devices whose controls are all labels or variables and that have no scene
                // actions; for example, 3 controls that are all labels give 3 - 3 = 0, and with an
                // empty action list the device is dropped.
                if (controlsSize - infoVarSize == 0 && (adapter.getSceneActionList() == null || adapter.getSceneActionList().size() == 0))
                    continue;
            }
            destination.add(deviceWithStaticData);
        }
    }

    /**
     * True when the device has a non-empty static events list or a non-empty item list; null input
     * gives false.
     */
    boolean hasEventsOrTriggers(DeviceWithStaticData deviceWithStaticData) {
        return deviceWithStaticData != null &&
                ((deviceWithStaticData.getStaticDataItem() != null && deviceWithStaticData.getStaticDataItem().eventsList != null && deviceWithStaticData.getStaticDataItem().eventsList.size() > 0) ||
                (deviceWithStaticData.getItems() != null && !deviceWithStaticData.getItems().isEmpty()));
    }


    public ArrayList<SceneGroup> loadSections() {

        // Works on a copy of the shared static list, so this load leaves the shared list
        // unchanged.
        ArrayList<DeviceWithStaticData> sourceDevices = new ArrayList<>(triggerMode ? DataCoreManager.triggerCapableDevices : DataCoreManager.devicesArrayList);

        // Cleared first so groups from an earlier load do not remain; if no device passes the
        // filter, the returned list stays empty.
        sections.clear();

        ArrayList<DeviceWithStaticData> results = new ArrayList<>(0);
        filterDevices(results, sourceDevices);

        sortDevices(results);

        buildSections(results);

        return sections;
    }


    Boolean isHiddenDevice(HttpDevice device) {
        return device.categoryNum == 1 && device.subcategoryNum == 0;
    }


    public void setTriggerMode(boolean mode) {
        this.triggerMode = mode;
    }


    /**
     * Orders each group's entries by device name, ignoring case.
     */
    void sortSectionItems() {
        for (SceneGroup sceneGroup : sections)
            Collections.sort(sceneGroup.getEntries(), ItemNameComparator.INSTANCE);
    }
}
