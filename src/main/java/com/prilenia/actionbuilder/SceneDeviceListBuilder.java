/*
 * Builds the device type groups used when editing a scene, starting from a set of device ids and
 * the scene's existing actions. setDeviceIds and setSceneAction are called before
 * buildDeviceGroups. That method collects the matching devices from the repository, sorts and
 * groups them, then lets attachActions copy each scene action onto its device's component and
 * prepare every component with initComponent. The device id set is shared with the caller and has
 * ids removed during a build.
 */
package com.prilenia.actionbuilder;

import android.content.Context;

import com.prilenia.core.viewmodel.CollectionUtils;
import com.prilenia.devices.components.DeviceSamsungCleanerComponent;
import com.prilenia.devices.components.DeviceThermostatComponent;
import com.prilenia.devices.components.DeviceTypeComponent;
import com.prilenia.devices.components.DeviceTypeGroupComponent;
import com.prilenia.devicegroups.DeviceTypeGroupManager;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpActionData;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpSceneAction;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;
import com.lordemex.domain.util.DeviceConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SceneDeviceListBuilder extends DeviceTypeGroupManager {

	protected HttpSceneAction sceneAction;
	private Set<String> deviceIds;

	public SceneDeviceListBuilder(final Context p_context) {
		super(p_context);

		setDeviceTypeGroups(new ArrayList<DeviceTypeGroupComponent>(0));
		setContext(p_context);
	}

	/**
	 * Linear search returning the first device whose id matches; a null list or no match gives
	 * null.
	 */
	private static DeviceWithStaticData findDeviceById(final String p_deviceId, final List<DeviceWithStaticData> p_devices) {
		if (p_devices == null) {
			return null;
		}

		for (DeviceWithStaticData deviceWithStaticData : p_devices) {
			if (deviceWithStaticData.getDevice().id.equals(p_deviceId)) {
				return deviceWithStaticData;
			}
		}

		return null;
	}

	/**
	 * Hook run once per component after its actions are attached; subclasses can override it.
	 */
	protected void initComponent(final DeviceTypeComponent p_component) {
		p_component.initAction();
	}

	@Override
	public ArrayList<DeviceTypeGroupComponent> buildDeviceGroups(final boolean p_removeUnsupportedDevices) {
		getDeviceTypeGroups().clear();
		final ArrayList<DeviceWithStaticData> deviceWithStaticDataList = new ArrayList<DeviceWithStaticData>(0);
		final List<DeviceWithStaticData> data = getDeviceRepository().getDeviceList();

		// Devices referenced by the scene's actions come first, in action order
		if (sceneAction != null) {
			for (HttpActionData actionData : sceneAction.getActions()) {
				final String deviceId = actionData.getDeviceId();

				// Each id is removed from the caller's set at its first action, whether or not the
				// repository has the device. A device with several actions is therefore listed
				// once and skipped by the pass below. Devices added here are kept even when
				// invisible.
				if (deviceIds.contains(deviceId)) {
					final DeviceWithStaticData deviceWithStaticData = findDeviceById(deviceId, data);
					if (deviceWithStaticData != null) {
						deviceWithStaticDataList.add(deviceWithStaticData);
					}
					deviceIds.remove(deviceId);
				}
			}
		}

		if (data != null) {
			for (DeviceWithStaticData deviceWithStaticData : data) {
				HttpDevice httpDevice = deviceWithStaticData.getDevice();
				// Remaining ids are added in repository order, leaving out invisible devices.
				// deviceIds must be non-null here even when there is no scene action.
				if (deviceIds.contains(httpDevice.id) && !httpDevice.invisible) {
					deviceWithStaticDataList.add(deviceWithStaticData);
				}
			}
		}

		sortDevices(deviceWithStaticDataList);
		groupDevices(deviceWithStaticDataList);
		attachActions();
		return getDeviceTypeGroups();

	}

	protected void attachActions() {
		for (final DeviceTypeGroupComponent typeGroupComponent : getDeviceTypeGroups()) {
			for (DeviceTypeComponent component : typeGroupComponent.getDevicesList()) {
				if (sceneAction != null) {
					for (HttpActionData actionData : sceneAction.getActions()) {
						// Actions are matched on the device's idPK, while the device list above
						// was filtered on id.
						if (actionData.getDeviceId().equals(component.getDeviceWithStaticData().getDevice().idPK)) {
							if (!CollectionUtils.isNullOrEmpty(component.getControlsArrayList())) {
								// Only the first control decides how an action is attached:
								// cleaners use setActionForCleaner, thermostats split combined
								// mode and setpoint actions, and all others use addAction.
								if (component.getControlsArrayList().get(0) instanceof DeviceSamsungCleanerComponent) {
									component.setActionForCleaner(actionData);
								} else if (component.getControlsArrayList().get(0) instanceof DeviceThermostatComponent) {
									if (actionData.getAction().equalsIgnoreCase("SetModeAndSetpoint")) {
										ThermostatModeActions.dispatchActions(component, actionData);
									} else {
										// A program setpoint on the operating mode service is
										// tagged with the mode target identifier before it is
										// added. This action name is compared case-sensitively,
										// unlike SetModeAndSetpoint.
										if ("urn:upnp-org:serviceId:HVAC_UserOperatingMode1".equals(actionData.getService())
												&& actionData.getAction().equals("SetPointModeProgram")) {
											actionData.setIdentifier(DeviceConstants.MODE_TARGET_ACTION);
										}
										component.addAction(actionData);
									}
								} else {
									component.addAction(actionData);
								}
							} else {
								component.addAction(actionData);
							}
						}
					}

					// Cleaner components are filled up to two actions
					if (!CollectionUtils.isNullOrEmpty(component.getControlsArrayList())) {
						if (component.getControlsArrayList().get(0) instanceof DeviceSamsungCleanerComponent) {
							if (component.getActions() != null) {
								// Pads with empty actions carrying only the device idPK until
								// there are two. The loop ends only once setActionForCleaner grows
								// getActions(), and it is skipped when getActions() is null.
								while (component.getActions().size() < 2) {
									HttpActionData httpActionData = new HttpActionData();
									httpActionData.setDeviceId(component.getDeviceWithStaticData().getDevice().idPK);
									component.setActionForCleaner(httpActionData);
								}
							}
						}
					}
				}

				// Runs for every component, including when no scene action is set.
				initComponent(component);

			}
		}
	}

	public void setSceneAction(final HttpSceneAction p_sceneAction) {
		sceneAction = p_sceneAction;
	}

	public void setDeviceIds(final Set<String> p_deviceIds) {
		deviceIds = p_deviceIds;
	}
}
