/*
 * Holds the grouped device list behind a device list screen. reload builds groups by type or by
 * room depending on the group mode, and removeDevice edits them in place. After each change the
 * groups go to the package's DeviceFilter, which calls back onGroupsReady with the matching
 * groups. getVisibleGroups returns the filtered groups while filter text is set, and all groups
 * otherwise. An optional listener receives each filtered result.
 */
package com.prilenia.devicegroups;

import android.content.Context;
import android.text.TextUtils;

import com.prilenia.fragments.DeviceListController;
import com.prilenia.fragments.DeviceTypeGroupsCallback;
import com.prilenia.devices.components.DeviceTypeComponent;
import com.prilenia.devices.components.DeviceTypeGroupComponent;
import com.prilenia.devicemodes.DeviceFilter;
import com.prilenia.models.FilterType;

import java.util.ArrayList;

public class DeviceListPresenter implements DeviceTypeGroupsCallback {

    protected Context context;
    protected boolean hideEmptyGroups;
    protected boolean hasRooms;
    protected FilterType groupMode;
    /**
     * groupList is the full set; filteredGroupList is refilled on each onGroupsReady.
     */
    protected ArrayList<DeviceTypeGroupComponent> groupList = new ArrayList<DeviceTypeGroupComponent>();
    protected ArrayList<DeviceTypeGroupComponent> filteredGroupList = new ArrayList<DeviceTypeGroupComponent>();

    /**
     * This field's type is the imported devicemodes DeviceFilter, not this package's DeviceFilter
     * used by adapter.
     */
    private DeviceFilter deviceController;
    private DeviceTypeGroupsCallback listener;
    private DeviceListController view;
    private com.prilenia.devicegroups.DeviceFilter adapter;
    private boolean showOnlyFavorites;
    private boolean groupingEnabled;
    private String filterText;
    private boolean searchActive;
    private boolean headerShown;


    public DeviceListPresenter() {
    }

    /**
     * The favorites-only flag is read from the view once, here. The mode starts at ROOM, empty
     * groups are hidden, and the filter gets this presenter as its callback.
     */
    public DeviceListPresenter(Context context, DeviceListController view) {
        this.context = context;
        this.view = view;
        this.showOnlyFavorites = view.showOnlyFavorites();
        this.setHideEmptyGroups(true);
        groupMode = FilterType.ROOM;
        adapter = new com.prilenia.devicegroups.DeviceFilter(this);
    }

    public DeviceListPresenter(Context context, DeviceListController view, DeviceTypeGroupsCallback callback) {
        this(context, view);
        this.listener = callback;
    }

    @Override
    public void onGroupsReady(ArrayList<DeviceTypeGroupComponent> groups) {
        filteredGroupList.clear();
        filteredGroupList.addAll(groups);
        if (listener != null) {
            listener.onGroupsReady(filteredGroupList);
        }
    }

    /**
     * Also asks the view to refresh everything; setGroupModeSilently changes the mode without
     * that.
     */
    public void setGroupMode(FilterType groupMode) {
        this.groupMode = groupMode;
        view.refreshAll(true);
    }

    /**
     * Removes only the first match, stopping at the first group that holds the id. A group left
     * empty is dropped, so a one-device group disappears with its device. An unknown id removes
     * nothing, but the filter still receives the groups and re-filters.
     */
    public void removeDevice(String deviceId) {
        int groupIndex = -1;
        int indexToRemove = -1;
        //Check index of device in lists
        for (DeviceTypeGroupComponent componentList : groupList) {
            groupIndex++;
            int deviceIndex = -1;

            for (int i = 0; i < componentList.getDevicesList().size(); i++) {
                DeviceTypeComponent deviceComp = componentList.getDevicesList().get(i);

                if (deviceComp.getDeviceWithStaticData().getDevice().idPK.equals(deviceId)) {
                    deviceIndex = i;
                    break;
                }
            }
            if (deviceIndex > -1) {
                componentList.getDevicesList().remove(deviceIndex);

                if (componentList.getDevicesList().size() == 0) {
                    indexToRemove = groupIndex;
                }
                break;
            }
        }

        //Remove group if it does not contain elements
        if (indexToRemove > -1) {
            // Removes by index, not by object.
            groupList.remove(indexToRemove);
        }

        //Notify adapter about dataset changes
        adapter.updateDevices(groupList);

        //Filter again groups
        if (!TextUtils.isEmpty(filterText)) {
            adapter.filter(filterText);
        }
    }

    public void setFilter(String stringToFilter) {
        this.filterText = stringToFilter;
        adapter.filter(stringToFilter);
    }

    /**
     * Null or empty filter text counts as no filter.
     */
    public ArrayList<DeviceTypeGroupComponent> getVisibleGroups() {
        return !TextUtils.isEmpty(filterText) ? filteredGroupList : groupList;
    }

    public DeviceFilter getDeviceController() {
        return deviceController;
    }

    public DeviceListController getView() {
        return view;
    }

    public FilterType getGroupMode() {
        return groupMode;
    }

    public boolean isGroupingEnabled() {
        return groupingEnabled;
    }

    /**
     * LIST and TYPE both use type grouping; ROOM and any other mode use the room loader. groupList
     * is replaced by a new list, not edited.
     */
    public void reload() {
        if (groupMode == FilterType.LIST || groupMode == FilterType.TYPE) {
            groupList = new DeviceTypeGroupManager(context).buildDeviceGroups(showOnlyFavorites);
        } else {
            groupList = new RoomGroupLoader(context).buildDeviceGroups(showOnlyFavorites);
        }
        //Notify adapter about dataset changes
        adapter.updateDevices(groupList);

        //Filter again groups
        if (!TextUtils.isEmpty(filterText)) {
            adapter.filter(filterText);
        }
    }

    public void setDeviceController(DeviceFilter deviceController) {
        this.deviceController = deviceController;
    }

    public void setGroupingEnabled(boolean groupingEnabled) {
        this.groupingEnabled = groupingEnabled;
    }

    public void setHideEmptyGroups(boolean hideEmptyGroups) {
        this.hideEmptyGroups = hideEmptyGroups;
    }

    public void setHasRooms(boolean hasRooms) {
        this.hasRooms = hasRooms;
    }

    public void setSearchActive(boolean searchActive) {
        this.searchActive = searchActive;
    }

    public void setHeaderShown(boolean headerShown) {
        this.headerShown = headerShown;
    }

    public void setGroupModeSilently(FilterType groupMode) {
        this.groupMode = groupMode;
    }

    public boolean isHideEmptyGroups() {
        return hideEmptyGroups;
    }

    public boolean hasRooms() {
        return hasRooms;
    }
}
