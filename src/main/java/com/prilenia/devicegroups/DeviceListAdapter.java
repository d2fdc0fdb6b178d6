/*
 * Builds the flat list of ListComponent rows for a device screen from the controller's visible
 * device groups. rebuild clears the shared items list, computes the column count, adds header rows
 * for the current group mode, then appends each group. In LIST mode with the failed-device filter,
 * a group is added only if it holds a device with status 2, and those devices are packed into rows
 * of columnCount cells. In every other case, each group goes through the superclass header and
 * device methods.
 */
package com.prilenia.devicegroups;

import android.content.Context;

import com.prilenia.core.DeviceItemListBuilder;
import com.prilenia.ui.list.items.ListItemType;
import com.prilenia.ui.list.items.PageMode;
import com.prilenia.devices.components.DeviceItemComponent;
import com.prilenia.devices.components.DeviceTypeComponent;
import com.prilenia.devices.components.DeviceTypeGroupComponent;
import com.prilenia.devicemodes.DeviceFilter;
import com.prilenia.models.FilterType;
import com.prilenia.common.roomitems.ListComponent;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;

import java.util.ArrayList;
import java.util.List;

public class DeviceListAdapter extends DeviceItemListBuilder {
    /**
     * Constructor context, kept so addAddDeviceWizard can read the hasAddDeviceWizard resource
     * flag.
     */
    private Context context2;

    public DeviceListAdapter(Context context, DeviceListPresenter controller) {
        super(context, controller);
        this.context2 = context;
        this.controller = controller;
    }

    /**
     * Help row with no value; addListHeaders adds it only when the controller has rooms.
     */
    private void addHelpItem() {
        ListComponent item = new ListComponent();
        item.setType(ListItemType.ITEM_LIST_HELP);
        item.setValue(null);
        item.setId(0);
        items.add(item);
    }

    @Override
    protected void addAllCategories() {
        // With the failed-device filter in LIST mode, a group is added once, through
        // addFilteredGroup, as soon as one of its devices has status 2, and the break stops the
        // scan; groups with no such device are skipped. Every other mode and filter adds the group
        // through addGroup.
        if (controller.getVisibleGroups() != null) {
            for (int i = 0; i < controller.getVisibleGroups().size(); i++) {
                DeviceTypeGroupComponent group = controller.getVisibleGroups().get(i);
                if (controller.getGroupMode() == FilterType.LIST) {
                    if (controller.getDeviceController() == DeviceFilter.FILTER_FAIL_DEVICES) {
                        for (DeviceTypeComponent device : group.getDevicesList()) {
                            if (device.getDeviceWithStaticData().getDevice().status == 2) {
                                addFilteredGroup(group);
                                break;
                            }
                        }
                    }
                    else {
                        addGroup(group);
                    }
                }
                else{
                    addGroup(group);
                }
            }
        }
    }

    /**
     * Lays out one group as rows of columnCount cells, placing only devices with status 2. Rows
     * that end up with no such device are not added to items.
     */
    protected void addDeviceSections(DeviceTypeGroupComponent group) {
        boolean hasDevice ;
        // run is the ceiling of size / columnCount, e.g. 5 devices in 2 columns gives 2 + 1 = 3
        // rows; columnCount must be above zero, and rebuild computes it before any group is added.
        int run = group.getDevicesList().size() / columnCount;
        if (group.getDevicesList().size() % columnCount > 0) {
            run++;
        }
        // Starts at -1 so the first increment reads index 0; it keeps advancing across rows,
        // unlike i.
        int overallCounter = -1;
        hasDevice = false;
        for (int r = 0; r < run; r++) {
            ListComponent sectionItem = new ListComponent();
            sectionItem.setId(0);
            if (controller.getGroupMode() == FilterType.LIST) {
                sectionItem.setType(ListItemType.ITEM_DEVICE_LIST_SECTION);
            }else {
                sectionItem.setType(ListItemType.ITEM_DEVICE_TYPE_SECTION);
            }

            List<ListComponent> deviceItems = new ArrayList<>(0);
            for (int i = 0; i < columnCount; i++) {
                overallCounter++;
                DeviceItemComponent deviceItem = null;
                if (overallCounter < group.getDevicesList().size()) {
                    deviceItem = group.getDevicesList().get(overallCounter);
                    // The favorite marker is shown unless the view shows only favorites; with no
                    // view it is left unchanged.
                    if(controller.getView() != null) {
                        deviceItem.setDisplayFavorite(!controller.getView().showOnlyFavorites());
                    }
                }
                ListComponent subItem = new ListComponent();
                subItem.setId(0);

                if (controller.getGroupMode() == FilterType.LIST) {
                    subItem.setType(ListItemType.ITEM_DEVICE_LIST);
                    if(deviceItem!=null){
                        DeviceTypeComponent device = (DeviceTypeComponent) deviceItem;
                        if (device.getDeviceWithStaticData().getDevice().status == 2) {
                            subItem.setValue(deviceItem);
                            deviceItems.add(subItem);
                            hasDevice = true;
                        }
                        else if(columnCount == 2){
                            // With two columns, a device without status 2 does not use up the
                            // cell: i-- retries the slot with the next device, so statuses
                            // [2,0,2,2] fill the rows [d0,d2] and [d3,empty]. With any other
                            // column count the cell is simply left out of the row.
                            i--;
                        }
                    }
                    else{
                        // Past the end of the list the row is padded with a cell whose value is
                        // null.
                        subItem.setValue(deviceItem);
                        deviceItems.add(subItem);
                    }
                }
                else {
                    // Outside LIST mode the cell is typed but not added and hasDevice stays false,
                    // so no row is produced.
                    subItem.setType(ListItemType.ITEM_DEVICE_TYPE);
                }
            }

            // Rows without a placed status-2 device, such as trailing rows emptied by the packing,
            // are dropped; the flag is reset for the next row.
            if(hasDevice) {
                sectionItem.setValue(deviceItems);
                items.add(sectionItem);
                hasDevice = false;
            }
        }
    }

    protected void addFilterSection() {
        ListComponent filterItem = new ListComponent();
        filterItem.setType(ListItemType.ITEM_DEVICE_FILTER_SECTION);
        filterItem.setValue(controller);
        filterItem.setId(0);
        items.add(filterItem);
    }

    /**
     * List-mode headers, in order: the optional help row, the filter row, then the add-device row
     * when the app has no bottom navigation.
     */
    protected void addListHeaders() {
        if(controller.hasRooms()) {
            addHelpItem();
        }
        addFilterSection();

        if (!Injection.provideContext().getResources().getBoolean(R.bool.hasBottomNavigation)) {
            addAddDeviceWizard();
        }
    }

    protected void addTypeHeaders() {
        if (!Injection.provideContext().getResources().getBoolean(R.bool.hasBottomNavigation)) {
            addAddDeviceWizard();
        }
    }

    /**
     * The add-device row needs both the hasAddDeviceWizard flag and grouping turned off.
     */
    protected void addAddDeviceWizard() {
        if (context2.getResources().getBoolean(R.bool.hasAddDeviceWizard)) {
            if(!controller.isGroupingEnabled()) {
                ListComponent addItem = new ListComponent();
                addItem.setType(ListItemType.ITEM_ADD_DEVICE);
                addItem.setValue(null);
                addItem.setKind(PageMode.DEVICE);
                addItem.setId(0);
                items.add(addItem);
            }
        }
    }

    /**
     * Generate dynamic items
     */
    public synchronized void rebuild() {
        // Clearing first makes each rebuild start from an empty list; the column count is computed
        // before the categories because addDeviceSections divides by it.
        items.clear();
        computeColumnCount();
        // ROOM and TYPE share the type headers; any other mode adds no headers.
        switch (controller.getGroupMode()) {
            case ROOM:
            case TYPE:
                addTypeHeaders();
                break;
            case LIST:
                addListHeaders();
                break;
            default:
                break;
        }
        addAllCategories();
    }

    protected void addGroup(DeviceTypeGroupComponent deviceTypeGroup) {
        addCategoryHeader(deviceTypeGroup);
        addCategoryDevices(deviceTypeGroup);
    }

    /**
     * Null groups are ignored; unlike addGroup, the devices are laid out by addDeviceSections.
     */
    protected void addFilteredGroup(DeviceTypeGroupComponent deviceTypeGroup) {
        if (deviceTypeGroup != null) {
            addCategoryHeader(deviceTypeGroup);
            addDeviceSections(deviceTypeGroup);
        }
    }
}
