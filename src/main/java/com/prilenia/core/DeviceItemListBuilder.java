/*
 * Builds a flat list of ListComponent rows for a device grid. For each visible group from the
 * presenter it adds a category header, then row sections that each hold exactly columnCount device
 * cells; callers can also add plain section headers. computeColumnCount must run before
 * addCategoryDevices, because columnCount starts at 0 and the row count divides by it. getItems
 * returns the list itself.
 */
package com.prilenia.core;

import android.content.Context;

import com.prilenia.ui.list.items.ListItemType;
import com.prilenia.common.roomitems.ListComponent;
import com.prilenia.devicegroups.DeviceListPresenter;
import com.prilenia.devices.components.DeviceTypeComponent;
import com.prilenia.devices.components.DeviceTypeGroupComponent;
import com.prilenia.models.FilterType;
import com.prilenia.ui.extensions.ContextExtensionsKt;
import com.lordemex.android.R;

import java.util.ArrayList;

public class DeviceItemListBuilder{

	public DeviceItemListBuilder(Context context, DeviceListPresenter controller) {
		this.context = context;
		this.controller = controller;
		items = new ArrayList<ListComponent>(0);

	}
	protected Context context;
	protected DeviceListPresenter controller;
	protected ArrayList<ListComponent> items;
	/**
	 * Cells per row: 0 until computeColumnCount runs, and at least 1 afterwards.
	 */
	protected int columnCount;

	protected void addCategoryHeader(DeviceTypeGroupComponent deviceTypeGroupComponent) {
		ListComponent item = new ListComponent();
		item.setType(ListItemType.ITEM_DEVICE_CATEGORY);
		item.setValue(deviceTypeGroupComponent);
		// Headers and device cells all use id 0; only addSectionHeader stores a caller value, the
		// status, in the id.
		item.setId(0);
		items.add(item);
	}

	protected void addAllCategories(){
		for (DeviceTypeGroupComponent deviceTypeGroupComponent : controller.getVisibleGroups()) {
			addCategoryHeader(deviceTypeGroupComponent);
			addCategoryDevices(deviceTypeGroupComponent);
		}
	}

	// Splits the group's devices into rows of columnCount items each
	protected void addCategoryDevices(DeviceTypeGroupComponent deviceTypeGroupComponent) {
		// Rows are the ceiling of devices over columns: 7 devices in 3 columns give 2 full rows
		// plus 1 for the remainder, so 3 rows.
		int sectionCount = deviceTypeGroupComponent.getDevicesList().size() / this.columnCount;
		if (deviceTypeGroupComponent.getDevicesList().size() % this.columnCount > 0) {
			sectionCount = sectionCount +1;
		}
		// lastPosition walks the device list across all rows. In the 7-device example it reaches
		// 8, and positions 7 and 8 become cells with a null value, so every row keeps columnCount
		// cells.
		int lastPosition = -1;
		for (int i=0;i<sectionCount;i++) {
			ListComponent item = new ListComponent();
			item.setId(0);
			if (controller.getGroupMode() == FilterType.LIST){
				item.setType(ListItemType.ITEM_DEVICE_LIST_SECTION);
			}else {
				item.setType(ListItemType.ITEM_DEVICE_TYPE_SECTION);
			}
			ArrayList<ListComponent> componentSectionList = new ArrayList<ListComponent>(0);
			for (int j=0;j<this.columnCount;j++){
				lastPosition++;
				DeviceTypeComponent deviceTypeComponent = null;
				if (lastPosition < deviceTypeGroupComponent.getDevicesList().size()) {
					deviceTypeComponent = deviceTypeGroupComponent.getDevicesList().get(lastPosition);
					// The favourite flag is set only while the presenter has a view; otherwise the
					// device keeps its previous flag.
					if (controller.getView()!=null) {
						deviceTypeComponent.setDisplayFavorite(!controller.getView().showOnlyFavorites());//invert
					}
				}
				ListComponent deviceItem = new ListComponent();
				deviceItem.setId(0);
				if (controller.getGroupMode() == FilterType.LIST){
					deviceItem.setType(ListItemType.ITEM_DEVICE_LIST);
				}else {
					deviceItem.setType(ListItemType.ITEM_DEVICE_TYPE);
				}
				deviceItem.setValue(deviceTypeComponent);
				componentSectionList.add(deviceItem);
			}
			item.setValue(componentSectionList);
			items.add(item);
		}
	}

	protected void addSectionHeader(String title, String desc, int status) {
		ListComponent item = new ListComponent();
		item.setType(ListItemType.ITEM_NORMAL_SECTION);
		item.setValue(title);
		item.setDisplay(desc);
		item.setId(status);
		items.add(item);
	}

	public DeviceListPresenter getController() {
		return controller;
	}
	public ArrayList<ListComponent> getItems() {
		return items;
	}
	public void setItems(ArrayList<ListComponent> items) {
		this.items = items;
	}

	protected void computeColumnCount(){
		// Counts whole cells that fit across the screen: a 1080 px width and a 320 px default
		// device width give 3.375, truncated to 3. A screen narrower than one cell gives 0, which
		// the clamp raises to 1.
		this.columnCount = (int) (ContextExtensionsKt.getScreenWidth(context) / (float) context.getResources().getDimensionPixelOffset(R.dimen.device_default_width));
		if (this.columnCount < 1) {
			this.columnCount = 1;
		}
	}

}
