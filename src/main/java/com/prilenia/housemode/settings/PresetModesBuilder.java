/*
 * Builds the flat, ordered list of ListComponent rows shown for one house mode on the preset modes
 * screen. buildItems clears the shared items list and appends in a fixed order: an optional help
 * row, the mode tab, the custom switch, sensor and siren/camera sections (only when settings
 * exist), the users to notify, the mode-selected device actions, the delay section and the
 * monitoring row. Most rows carry a type, an id, a value and often a display object, which is the
 * setting for the selected mode. getItems returns that same list, and addCmsItem appends to it and
 * asks the fragment to refresh or to load status.
 */
package com.prilenia.housemode.settings;

import com.prilenia.devicegroups.SetPointDisplay;
import com.prilenia.presetmodes.fragments.PresetModesFragment;
import com.prilenia.ui.list.items.ListItemType;
import com.prilenia.ui.list.items.PageMode;
import com.prilenia.common.roomitems.ListComponent;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.prilenia.permission.PermissionChecker;
import com.lordemex.android.R;
import com.lordemex.data.ezlo.hub.nma.models.pojo.HubHouseMode;
import com.lordemex.data.service.mios.http.controller.userdata.HouseModeSettings;
import com.lordemex.data.service.mios.models.controller.userdata.device.Device;
import com.lordemex.data.service.mios.models.controller.userdata.http.User;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.BaseHouseModeSetting;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.DeviceHouseModeSetting;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.GeneralHouseModeSetting;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.SensorSirenCameraHouseModeSetting;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Preset Modes data builder class
 */
public class PresetModesBuilder {
    /**
     * Supplies strings, resources and monitoring status; buildItems adds nothing when it is null.
     */
    protected PresetModesFragment fragment;
    /**
     * Mutable row list, cleared and refilled by buildItems and returned as-is by getItems.
     */
    protected ArrayList<ListComponent> items;

    public PresetModesBuilder(PresetModesFragment fragment) {
        this.fragment = fragment;
        items = new ArrayList<>(0);
    }

    /**
     * Add entry delay to items for adapter
     *
     * @param entryDelay entry delay
     */
    private void addEntryDelayItem(int entryDelay) {
        // Looks up by id, so an existing entry-delay row (id 20) is updated in place rather than
        // duplicated; after buildItems clears the list, no such row exists and a new one is made.
        ListComponent entryDelayItem = findItemByType(20);
        if (entryDelayItem == null) {
            entryDelayItem = createItem();
            entryDelayItem.setType(ListItemType.ITEM_PRESET_DELAY);
            entryDelayItem.setId(20);
            items.add(entryDelayItem);
        }
        entryDelayItem.setValue(entryDelay);
    }

    /**
     * Add exit delay to items for adapter
     *
     * @param exitDelay exit delay
     */
    private void addExitDelayItem(int exitDelay) {
        // Same reuse-by-id as the entry delay, with id 19 marking the exit delay row.
        ListComponent exitDelayItem = findItemByType(19);
        if (exitDelayItem == null) {
            exitDelayItem = createItem();
            exitDelayItem.setType(ListItemType.ITEM_PRESET_DELAY);
            exitDelayItem.setId(19);
            items.add(exitDelayItem);
        }
        exitDelayItem.setValue(exitDelay);
    }

    /**
     * setting items for adapter
     *
     * @param exitDelay  exit delay
     * @param entryDelay entry delay
     */
    private void addDelaySection(int exitDelay, int entryDelay) {
        // A fresh header is added on every call, followed by the exit row and then the entry row.
        ListComponent sectionHead = createItem();
        sectionHead.setType(ListItemType.ITEM_PRESET_SECTION);
        sectionHead.setValue(fragment.getString(R.string.ui7_preset_modes_how_much_time_to_wait));
        items.add(sectionHead);
        addExitDelayItem(exitDelay);
        addEntryDelayItem(entryDelay);
    }

    /**
     * Add a placeholder item used when a section has no devices to show.
     *
     * @param type Item type of empty item
     */
    private void addEmptyDeviceItem(int type) {
        // Built by hand rather than through createItem so that its kind is PRESET_MODES; the value
        // is the caller's code (0 for device actions, 16 in the siren section) and the id stays 0.
        ListComponent component = new ListComponent();
        component.setType(ListItemType.ITEM_EMPTY_DEVICE);
        component.setId(0);
        component.setKind(PageMode.PRESET_MODES);
        component.setValue(type);
        items.add(component);
    }

    private void addPresetModeHelp() {
        ListComponent helpItem = createItem();
        helpItem.setType(ListItemType.ITEM_PRESET_MODE_HELP);
        items.add(helpItem);
    }

    /**
     * setting device items for adapter
     *
     * @param source    source
     * @param modes     Mode settings
     * @param itemType  type
     * @param component ItemType list
     * @return whether any device item was added
     */
    private static <T extends BaseHouseModeSetting> boolean addDeviceSettings(Map<String, DeviceHouseModeSetting<T>> source, HouseMode.ModeType modes, ListItemType itemType, Collection<ListComponent> component) {
        // Returns true once at least one visible device row is added; invisible devices are
        // skipped, and an empty map gives false. Rows go straight into the caller's collection in
        // the map's iteration order.
        boolean anyAdded = false;
        if (source.size() > 0) {
            for (DeviceHouseModeSetting<T> item : source.values()) {
                if (item.device.invisible) {
                    continue;
                }
                anyAdded = true;
                ListComponent listComponent = createItem();
                listComponent.setType(itemType);
                listComponent.setValue(item.device);
                // The display is the device's setting for the selected mode.
                listComponent.setDisplay(item.modeSettings.get(modes));
                component.add(listComponent);
            }
        }
        return anyAdded;
    }

    /**
     * setting items for adapter
     *
     * @param settings settings
     * @param modes    modes
     */
    private void addCustomSwitchItem(HouseModeSettings settings, HouseMode.ModeType modes) {
        // The value is the general setting for the chosen mode; with null settings the row is
        // still added, with a null value.
        ListComponent customSwitchItem = createItem();
        customSwitchItem.setType(ListItemType.ITEM_PRESET_CUSTOM_SWITCH);
        if (settings != null) {
            customSwitchItem.setValue(settings.houseModeSetting.get(modes));
        }
        items.add(customSwitchItem);
    }

    /**
     * setting items for adapter
     *
     * @param settings settings
     * @param modes    modes
     */
    private void addSensorSection(HouseModeSettings settings, HouseMode.ModeType modes) {
        // The section, header included, appears only when at least one sensor setting exists; its
        // rows get id 16.
        if (settings.sensorDevicesSettings.size() > 0) {
            ListComponent sectionHeader = createItem();
            sectionHeader.setType(ListItemType.ITEM_PRESET_SECTION);
            sectionHeader.setValue(fragment.getString(R.string.ui7_usc_what_sensors_are_armed));
            items.add(sectionHeader);
            addSensorSwitches(16, settings.sensorDevicesSettings, items, modes);
        }
    }

    /**
     * setting items for adapter
     *
     * @param idItem        id
     * @param deviceMode    allDeviceSettings source
     * @param listComponent Collection for components
     * @param modes         modes
     */
    private static void addSensorSwitches(int idItem, Map<String, DeviceHouseModeSetting<SensorSirenCameraHouseModeSetting>> deviceMode, Collection<ListComponent> listComponent, HouseMode.ModeType modes) {
        // Devices are copied into a new list before sorting by
        // DeviceModeSettingPriorityComparator, so the source map is not reordered; each visible
        // device becomes one switch row with the given id and its setting for the mode.
        if (deviceMode.size() > 0) {
            List<DeviceHouseModeSetting<SensorSirenCameraHouseModeSetting>> sortedSettings = sortDevices(new ArrayList<>(deviceMode.values()));
            for (DeviceHouseModeSetting<SensorSirenCameraHouseModeSetting> item : sortedSettings) {
                boolean shouldBeAdded = !item.device.invisible;
                // dome sirens are left out of the siren list
                if (idItem == 18) {
                    shouldBeAdded &= !item.device.deviceType.equals("urn:micasaverde-com:Dome:1");
                }

                if (shouldBeAdded) {
                    ListComponent listItem = createItem();
                    listItem.setType(ListItemType.ITEM_PRESET_SENSOR_SWITCH);
                    listItem.setId(idItem);
                    listItem.setValue(item.device);
                    listItem.setDisplay(item.modeSettings.get(modes));
                    listComponent.add(listItem);
                }
            }
        }
    }

    private void addSirenSection(HouseModeSettings settings, HouseMode.ModeType modes) {
        // With any siren or camera, the header is followed by siren rows (id 18) and then camera
        // rows (id 17); with neither, the header still appears, followed by one placeholder row
        // valued 16.
        if (settings.cameraDevicesSettings.size() > 0 || settings.sirenDevicesSettings.size() > 0) {
            ListComponent scenesSection = createItem();
            scenesSection.setType(ListItemType.ITEM_PRESET_SECTION);
            scenesSection.setValue(fragment.getString(R.string.ui7_usc_what_to_do_when_sensor_trips));
            items.add(scenesSection);
            addSensorSwitches(18, settings.sirenDevicesSettings, items, modes);
            addSensorSwitches(17, settings.cameraDevicesSettings, items, modes);
        } else {
            ListComponent scenesSection = createItem();
            scenesSection.setType(ListItemType.ITEM_PRESET_SECTION);
            scenesSection.setValue(fragment.getString(R.string.ui7_usc_what_to_do_when_sensor_trips));
            items.add(scenesSection);
            addEmptyDeviceItem(16);
        }
    }

    /**
     * setting items for adapter
     */
    private void addModeTab() {
        // Row for choosing the mode; it carries no value of its own.
        ListComponent spinnerItem = createItem();
        spinnerItem.setType(ListItemType.ITEM_PRESET_MODE_TAB);
        items.add(spinnerItem);
    }

    /**
     * setting items for adapter
     *
     * @param settings     settings
     * @param usersToNotif usersToNotif
     * @param modes        modes
     */
    private void addUserItems(HouseModeSettings settings, List<User> usersToNotif, HouseMode.ModeType modes) {
        // The header is always added, even when there are no users to list.
        ListComponent notificationSection = createItem();
        notificationSection.setType(ListItemType.ITEM_PRESET_SECTION);
        notificationSection.setValue(fragment.getString(R.string.kWhoShouldBeNotified));
        items.add(notificationSection);

        if (usersToNotif != null) {
            // Sorts the caller's list in place with UserComparator. Every user row shares one
            // display, the general setting for the mode, or null when settings are null.
            Collections.sort(usersToNotif, UserComparator.INSTANCE);
            GeneralHouseModeSetting display = settings == null ? null : settings.houseModeSetting.get(modes);
            for (User item : usersToNotif) {
                ListComponent userListItem = createItem();
                userListItem.setType(ListItemType.ITEM_PRESET_MODES_USER);
                userListItem.setValue(item);
                userListItem.setDisplay(display);
                items.add(userListItem);
            }
        }
    }

    /**
     * setting items for adapter
     *
     * @param settings settings
     * @param modes    modes
     */
    private void addModeDeviceItems(HouseModeSettings settings, HouseMode.ModeType modes) {
        // The whole section, including its empty placeholder, is shown only for a local controller
        // that is not on the new firmware.
        if (!(ControllerUtils.INSTANCE.isLocalController())) {
            return;
        }
        if (ControllerUtils.isOnNewFirmware()) {
            return;
        }
        ListComponent actionsSection = createItem();
        actionsSection.setType(ListItemType.ITEM_PRESET_SECTION);
        actionsSection.setValue(fragment.getString(R.string.ui7_usc_what_to_do_when_mode_selected));
        items.add(actionsSection);
        // Becomes true if any HVAC, alarm, door lock or light row is added; when settings are null
        // or no visible device exists, a placeholder valued 0 is added instead.
        boolean anyAdded = false;
        if (settings != null) {
            boolean isHVACAdded = false;
            if (settings.hvacDevicesSettings.size() > 0) {
                for (DeviceHouseModeSetting item : settings.hvacDevicesSettings.values()) {
                    if (item.device.invisible) {
                        continue;
                    }
                    isHVACAdded = true;
                    ListComponent listComponent = createItem();
                    // Devices with a setpoint get the NEST variant of the HVAC row.
                    if (SetPointDisplay.hasSetPoint(item.device)) {
                        listComponent.setType(ListItemType.ITEM_PRESET_HVAC_NEST);
                    } else {
                        listComponent.setType(ListItemType.ITEM_PRESET_HVAC);
                    }
                    listComponent.setValue(item.device);
                    listComponent.setDisplay(item.modeSettings.get(modes));
                    items.add(listComponent);
                }
            }
            // The add call comes before the ||, so it runs even when an earlier group has already
            // added rows.
            boolean alarmAdded = addDeviceSettings(settings.alarmDevicesSettings, modes, ListItemType.ITEM_PRESET_ALARM_PANEL, items);
            isHVACAdded = alarmAdded || isHVACAdded;
            boolean doorLockAdded = addDeviceSettings(settings.doorLockDevicesSettings, modes, ListItemType.ITEM_PRESET_DOORLOCK, items);
            isHVACAdded = doorLockAdded || isHVACAdded;
            if (settings.lightDevicesSettings.size() > 0) {
                // Lights are copied and sorted by DeviceModeSettingOrderComparator, while the
                // HVAC, alarm and door lock groups keep map order.
                List<DeviceHouseModeSetting> preSorted = new ArrayList<>(settings.lightDevicesSettings.values());
                Collections.sort(preSorted, DeviceModeSettingOrderComparator.INSTANCE);
                for (DeviceHouseModeSetting item : preSorted) {
                    if (item.device.invisible) {
                        continue;
                    }
                    isHVACAdded = true;
                    ListComponent listItem = createItem();
                    listItem.setType(ListItemType.ITEM_PRESET_LIGHT);
                    listItem.setValue(item.device);
                    listItem.setDisplay(item.modeSettings.get(modes));
                    items.add(listItem);
                }
            }
            anyAdded = isHVACAdded;
        }
        if (!anyAdded) {
            addEmptyDeviceItem(0);
        }
    }

    /**
     * Returns the first row whose id equals idItem, or null; because createItem gives id 0, a
     * search for 0 would match the first such row.
     */
    private ListComponent findItemByType(int idItem) {
        ListComponent listComponent = null;
        int size = items.size();
        for (int i = 0; i < size; i++) {
            listComponent = items.get(i);
            if (listComponent.getId() == idItem) {
                break;
            }
            listComponent = null;
        }
        return listComponent;
    }

    /**
     * Common defaults are a null value, id 0 and the EDIT_MODES kind; callers then set the type
     * and content.
     */
    private static ListComponent createItem() {
        ListComponent listItem = new ListComponent();
        listItem.setValue(null);
        listItem.setId(0);
        listItem.setKind(PageMode.EDIT_MODES);
        return listItem;
    }

    /**
     * Null names sort as empty strings, and the comparison ignores case, so "bob" and "Bob" tie.
     */
    static int compareUsers(User lhs, User rhs) {
        String lhsUserName = lhs.name == null ? "" : lhs.name;
        String rhsUserName = rhs.name == null ? "" : rhs.name;
        return lhsUserName.compareToIgnoreCase(rhsUserName);
    }

    static int compareByCategory(DeviceHouseModeSetting lhs, DeviceHouseModeSetting rhs) {
        // Orders by categoryNum ascending; categories 3 and 5 give -2.
        return lhs.device.categoryNum - rhs.device.categoryNum;
    }

    // Compares by device name; treats a missing setting, device or name as equal
    static int compareByName(DeviceHouseModeSetting lhs, DeviceHouseModeSetting rhs) {
        // Names that are present are compared ignoring case.
        if (lhs != null) {
            Device lhsDevice = lhs.device;
            if (lhsDevice != null) {
                String lhsName = lhsDevice.name;
                if (lhsName != null && rhs != null) {
                    Device rhsDevice = rhs.device;
                    if (rhsDevice != null) {
                        String rhsName = rhsDevice.name;
                        if (rhsName != null) {
                            return lhsName.compareToIgnoreCase(rhsName);
                        }
                    }
                }
            }
        }
        return 0;
    }

    private static <T extends BaseHouseModeSetting> ArrayList<DeviceHouseModeSetting<T>> sortDevices(ArrayList<DeviceHouseModeSetting<T>> sourceForSort) {
        // Sorts in place and returns the same list.
        Collections.sort(sourceForSort, DeviceModeSettingPriorityComparator.INSTANCE);
        return sourceForSort;
    }

    public void addCmsItem(HubHouseMode[] cmsModes) {
        // Nothing is added unless the resource flag allows monitoring, the permission check passes
        // and the fragment reports the service as active.
        if (fragment.getResources().getBoolean(R.bool.isCMSAvailable) && PermissionChecker.hasPermission802()) {
            if (fragment.isServiceActive()) {
                // On new firmware the row needs the hub modes passed in; otherwise it uses the
                // status text held by the fragment, and when that text is empty the fragment is
                // asked to load it and no row is added.
                if (ControllerUtils.isOnNewFirmware()) {
                    if (cmsModes != null) {
                        ListComponent cms = createItem();
                        cms.setType(ListItemType.ITEM_PRESET_CMS);
                        cms.setValue(fragment.getString(R.string.ui7_alarm_monitoring_offers_title));
                        cms.setValue(cmsModes);
                        items.add(cms);
                        // Each added row is followed by a refresh of the fragment's adapter.
                        fragment.refreshAdapter();
                    }
                } else if (fragment.getVeraProtectStatus().length() > 0) {
                    ListComponent cms = createItem();
                    cms.setType(ListItemType.ITEM_PRESET_CMS);
                    cms.setValue(fragment.getString(R.string.ui7_alarm_monitoring_offers_title));
                    cms.setDisplay(fragment.getVeraProtectStatus());
                    items.add(cms);
                    fragment.refreshAdapter();
                } else {
                    fragment.loadVeraProtect();
                }
            }
        }
    }

    public ArrayList<ListComponent> getItems() {
        return items;
    }

    public void buildItems(PresetModesInput input) {
        // Starts from an empty list, so each call rebuilds every row for the given input.
        items.clear();
        if (fragment != null) {
            if (input.showHelp) {
                addPresetModeHelp();
            }
            addModeTab();
            HouseModeSettings settings = input.settings;
            HouseMode.ModeType modes = input.modeType;
            // The custom switch, sensor and siren sections need settings, while the user and
            // device-action sections accept null settings.
            if (settings != null) {
                addCustomSwitchItem(settings, modes);
                addSensorSection(settings, modes);
                addSirenSection(settings, modes);
            }
            addUserItems(settings, input.users, modes);
            addModeDeviceItems(settings, modes);
            addDelaySection(input.entryDelay, input.exitDelay);
            addCmsItem(input.cmsModes);
        }
    }

    /**
     * Immutable bundle of everything one buildItems call reads; the outer class reads its private
     * fields directly.
     */
    public static final class PresetModesInput {
        private final HouseModeSettings settings;
        private final int entryDelay;
        private final int exitDelay;
        private final boolean showHelp;
        private final HouseMode.ModeType modeType;
        private final List<User> users;
        private final HubHouseMode[] cmsModes;

        public PresetModesInput(HouseModeSettings settings, int entryDelay, int exitDelay, boolean showHelp, HouseMode.ModeType modeType, List<User> users, HubHouseMode[] cmsModes) {
            this.settings = settings;
            this.entryDelay = entryDelay;
            this.exitDelay = exitDelay;
            this.showHelp = showHelp;
            this.modeType = modeType;
            this.users = users;
            this.cmsModes = cmsModes;
        }
    }
}
