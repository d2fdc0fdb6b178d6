/*
 * Groups visible devices by room: devices with a named room are sorted by room id, collapsed into
 * one group per room and ordered by display name, and devices with no named room form one extra
 * group placed first.
 */
package com.prilenia.devicegroups;

import android.content.Context;
import android.text.TextUtils;

import com.prilenia.core.DataCoreManager;
import com.prilenia.core.DeviceChecks;
import com.prilenia.devices.components.DeviceRoomGroupComponent;
import com.prilenia.devices.components.DeviceTypeComponent;
import com.prilenia.devices.components.DeviceTypeGroupComponent;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;
import com.lordemex.domain.util.DeviceFiltersKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RoomGroupLoader extends DeviceTypeGroupManager {
	public RoomGroupLoader(Context context) {
		super(context);
	}

	@Override
	public ArrayList<DeviceTypeGroupComponent> buildDeviceGroups(boolean useDashboardFlag) {

		// Every group below is appended to this list, so emptying it first keeps groups from an
		// earlier call from piling up.
		getDeviceTypeGroups().clear();

		// Create & sort room groups
		List<DeviceWithStaticData> namedRoomDevices = new ArrayList<>(0);
		ArrayList<DeviceTypeComponent> unnamedRoomDevices = new ArrayList<>(0);

		List<DeviceWithStaticData> devices = io.reactivex.Observable.just(DataCoreManager.devicesArrayList)
				.map(it -> kotlin.collections.CollectionsKt.filter(it, device -> DeviceFiltersKt.isVisible(device, useDashboardFlag)))
				.blockingFirst();

		ArrayList<DeviceWithStaticData> roomDevices = new ArrayList<>(devices);

		for (DeviceWithStaticData deviceWithRoom : roomDevices) {
			// && binds tighter than ||, so the device is dropped if it is off the dashboard in
			// dashboard mode, or invisible, or category 6 while on 2G; any one of the three is
			// enough.
			HttpDevice device = deviceWithRoom.getDevice();

			// Skip devices hidden from the dashboard, invisible ones and category 6 devices while on 2G
			if (useDashboardFlag && !device.onDashboard || device.invisible
					|| device.categoryNum == 6 && DeviceChecks.isUsing2G()) {
				continue;
			}

			// A missing room and an empty room name both count as roomless.
			if (deviceWithRoom.getRoom() == null || TextUtils.isEmpty(deviceWithRoom.getRoom().name)) {
				unnamedRoomDevices.add(new DeviceTypeComponent(deviceWithRoom));
			} else {
				namedRoomDevices.add(deviceWithRoom);
			}
		}

		// Sorting by id only has to put equal ids next to each other, since the groups are
		// re-sorted by name below.
		Collections.sort(namedRoomDevices, (first, second) -> first.getRoom().id.compareTo(second.getRoom().id));

		DeviceRoomGroupComponent group = new DeviceRoomGroupComponent(null,"");

		if (namedRoomDevices.size() > 0) {
			DeviceWithStaticData firstDcd = namedRoomDevices.get(0);
			String name = DeviceLabels.INSTANCE.getRoomName(getContext(), firstDcd.getRoom());

			group.setId(firstDcd.getRoom().id);
			group.setRoom(firstDcd.getRoom());
			group.setName(name);

			// One pass closes the current group and opens a new one whenever the room id changes,
			// and the first device matches the seeded group; ids "1","2","2" give room 1 with one
			// device and room 2 with two.
			for (DeviceWithStaticData dcd : namedRoomDevices) {
				if (dcd.getRoom().id.equals(group.getId())) {
					DeviceTypeComponent dc = new DeviceTypeComponent(dcd);
					group.getDevicesList().add(dc);
				} else {
					String roomTitle = DeviceLabels.INSTANCE.getRoomName(getContext(), dcd.getRoom());
					getDeviceTypeGroups().add(group);

					group = new DeviceRoomGroupComponent(dcd.getRoom(), roomTitle);
					DeviceTypeComponent dc = new DeviceTypeComponent(dcd);

					group.getDevicesList().add(dc);
				}
			}

			getDeviceTypeGroups().add(group);
			Collections.sort(getDeviceTypeGroups(), (first, second) -> first.getName().compareToIgnoreCase(second.getName()));
		}

		if (unnamedRoomDevices.size() > 0) {
			group = new DeviceRoomGroupComponent(null, DeviceLabels.INSTANCE.getRoomName(getContext(), null));

			group.setId("0");
			group.setRoom(null);
			group.setDevicesList(unnamedRoomDevices);

			// Added after the name sort so the roomless group, with id "0", always stays at the
			// top.
			getDeviceTypeGroups().add(0, group);
		}

		sortDeviceLists();

		return getDeviceTypeGroups();
	}
}
