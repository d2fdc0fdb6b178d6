/*
 * Thermostat arc control with a heat setpoint on the left and a cool setpoint on the right. It
 * either hands the chosen setpoint to the inherited sendCommand or writes it into a scene action.
 * Callers set the two SetPointComponents, the auto flag and the general setpoint item id, then
 * call sendCommand(isLeftComponent). With no action set, one of three senders is picked from the
 * device's state services and DeviceActivityResolver; each one updates or rebuilds
 * deviceControlState before sending. With an action set, setupAction fills the action's service,
 * name and arguments, then copies those arguments into the command.
 */
package com.prilenia.devices.components;

import android.text.TextUtils;

import com.prilenia.devicegroups.DeviceActivityResolver;
import com.prilenia.devicegroups.SetPointDisplay;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpActionData;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.ControlStateCommand;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.ControlStateCommandParametersItem;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControl;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControlState;
import com.lordemex.data.service.mios.models.controller.userdata.scene.ActionParam;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.util.ArrayList;
import java.util.List;

public class DeviceArcComponent extends DeviceControlComponent {

	private String generalSetpointItemId;
	private boolean isAutoSetPoint;
	private boolean isLeftComponent;
	private SetPointComponent leftHeatPoint;
	private SetPointComponent rightCoolPoint;

	DeviceArcComponent(DeviceWithStaticData deviceWithStaticData, DeviceControl deviceControl) {
		super(deviceWithStaticData, deviceControl);
	}

	/**
	 * The first command parameter's name takes priority over actionArgumentName. The result is
	 * null when there is no command or neither value is set.
	 */
	private String getDeviceControlStateKey() {
		ControlStateCommand command = deviceControlState.controlStateCommand;
		if (command != null) {
			if (command.parameters != null && command.parameters.size() > 0) {
				return deviceControlState.controlStateCommand.parameters.get(0).name;
			} else if (!TextUtils.isEmpty(deviceControlState.controlStateCommand.actionArgumentName)) {
				return deviceControlState.controlStateCommand.actionArgumentName;
			}
		}
		return null;
	}

	/**
	 * Auto mode sends both setpoints, switching to the TemperatureSetpoint1 service only when a
	 * cool point exists. Otherwise one side is sent as NewCurrentSetpoint on that side's _Heat or
	 * _Cool service. The component for the chosen side must be set, since it is not null-checked
	 * here.
	 */
	private void sendNestThermostatCommand() {
		List<ControlStateCommandParametersItem> parameters = new ArrayList<>();
		if (isAutoSetPoint) {
			parameters.add(new ControlStateCommandParametersItem("NewHeatSetpoint", String.valueOf(leftHeatPoint.getTemperature())));
			if (rightCoolPoint != null) {
				ControlStateCommand newCommand = new ControlStateCommand.Builder(deviceControlState.controlStateCommand)
					.setService("urn:upnp-org:serviceId:TemperatureSetpoint1")
					.build();
				deviceControlState = new DeviceControlState.Builder(deviceControlState)
					.setControlStateCommand(newCommand)
					.build();
				parameters.add(new ControlStateCommandParametersItem("NewCoolSetpoint", String.valueOf(rightCoolPoint.getTemperature())));
			}
		} else if (isLeftComponent) {
			ControlStateCommand newCommand = new ControlStateCommand.Builder(deviceControlState.controlStateCommand)
				.setService("urn:upnp-org:serviceId:TemperatureSetpoint1_Heat")
				.build();
			deviceControlState = new DeviceControlState.Builder(deviceControlState)
				.setControlStateCommand(newCommand)
				.build();
			parameters.add(new ControlStateCommandParametersItem("NewCurrentSetpoint", String.valueOf(leftHeatPoint.getTemperature())));
		} else {
			ControlStateCommand newCommand = new ControlStateCommand.Builder(deviceControlState.controlStateCommand)
				.setService("urn:upnp-org:serviceId:TemperatureSetpoint1_Cool")
				.build();
			deviceControlState = new DeviceControlState.Builder(deviceControlState)
				.setControlStateCommand(newCommand)
				.build();
			parameters.add(new ControlStateCommandParametersItem("NewCurrentSetpoint", String.valueOf(rightCoolPoint.getTemperature())));
		}
		// The built list replaces any parameters the command already had, so only the setpoints
		// added above go out.
		ControlStateCommand controlStateCommand = new ControlStateCommand.Builder(deviceControlState.controlStateCommand)
			.setParameters(parameters)
			.build();
		deviceControlState = new DeviceControlState.Builder(deviceControlState)
			.setControlStateCommand(controlStateCommand)
			.build();
		sendCommand();
	}

	/**
	 * Sends only the right cool temperature, under the key from getDeviceControlStateKey. With no
	 * key, the command goes out with its stored parameters unchanged.
	 */
	private void sendSamsungApplianceCommand() {
		String key = getDeviceControlStateKey();
		if (!TextUtils.isEmpty(key)) {
			List<ControlStateCommandParametersItem> parameters = new ArrayList<>();
			parameters.add(new ControlStateCommandParametersItem(key, String.valueOf(rightCoolPoint.getTemperature())));
			ControlStateCommand newCommand = new ControlStateCommand.Builder(deviceControlState.controlStateCommand)
				.setParameters(parameters)
				.build();
			deviceControlState = new DeviceControlState.Builder(deviceControlState)
				.setControlStateCommand(newCommand)
				.build();
		}
		sendCommand();
	}

	/**
	 * On new firmware, the Value parameter is written into the first state of deviceControl, not
	 * into deviceControlState. Otherwise the key parameter of deviceControlState's command is
	 * updated in place; with no key, nothing changes before sending.
	 */
	private void sendThermostatCommand(double newTemperature, String id) {
		String key = getDeviceControlStateKey();
		if (ControllerUtils.INSTANCE.isOnNewFirmware()) {
			deviceControl.states.get(0).controlStateCommand.updateParameter("Value", String.valueOf(newTemperature));
		} else {
			if (key != null) {
				deviceControlState.controlStateCommand.updateParameter(key, String.valueOf(newTemperature));
			}
		}
		sendCommand(id, isAutoSetPoint);
	}

	/**
	 * Devices with a set point get SetModeAndSetpoint plus a mode target. Auto sends both
	 * setpoints with AutoChangeOver, left sends heat with HeatOn, and right sends cool with
	 * CoolOn. Other devices get only the value for the chosen side, and the auto flag is ignored.
	 */
	private static void setupActionWithValue(HttpActionData action, DeviceWithStaticData dwsd, boolean isAutoSetPoint, boolean isLeftComponent, double leftHeatTemperature, double rightCoolTemperature) {
		action.setDeviceId(dwsd.getDevice().idPK);
		List<ActionParam> params = new ArrayList<>();
		if (SetPointDisplay.hasSetPoint(dwsd.getDevice())) {
			action.setService("urn:micasaverde-com:serviceId:VeraConnectWWN1");
			action.setAction("SetModeAndSetpoint");
			if (isAutoSetPoint) {
				params.add(new ActionParam("NewCoolSetpoint", String.valueOf(rightCoolTemperature)));
				params.add(new ActionParam("NewHeatSetpoint", String.valueOf(leftHeatTemperature)));
				params.add(new ActionParam("NewModeTarget", "AutoChangeOver"));
			} else if (isLeftComponent) {
				params.add(new ActionParam("NewCurrentSetpoint", String.valueOf(leftHeatTemperature)));
				params.add(new ActionParam("NewModeTarget", "HeatOn"));
			} else {
				params.add(new ActionParam("NewCurrentSetpoint", String.valueOf(rightCoolTemperature)));
				params.add(new ActionParam("NewModeTarget", "CoolOn"));
			}
		} else {
			String value;
			if (!isLeftComponent) {
				value = String.valueOf(rightCoolTemperature);
			} else {
				value = String.valueOf(leftHeatTemperature);
			}
			// On new firmware the existing arguments are kept, except NewCurrentSetpoint and
			// Value, which are replaced. For example, [Mode, Value=20] with a left heat of 22.5
			// becomes [Mode, Value=22.5, NewCurrentSetpoint=22.5].
			if (ControllerUtils.INSTANCE.isOnNewFirmware() && action.getArguments() != null) {
				params.addAll(action.getArguments());
				// The loop walks the action's own list while removing from params, so the list
				// being iterated is never modified.
				for (ActionParam actionParam : action.getArguments()) {
					if (actionParam.name.equals("NewCurrentSetpoint") || actionParam.name.equals("Value")) {
						params.remove(actionParam);
					}
				}
				params.add(new ActionParam("Value", value));
			}
			params.add(new ActionParam("NewCurrentSetpoint", value));
		}
		// params is a separate list, so clearing the old arguments does not empty it.
		if (action.getArguments() != null) {
			action.getArguments().clear();
		}
		action.setArguments(params);
	}

	public SetPointComponent getLeftHeatPoint() {
		return leftHeatPoint;
	}

	public SetPointComponent getRightCoolPoint() {
		return rightCoolPoint;
	}

	public boolean isAutoSetPoint() {
		return isAutoSetPoint;
	}

	/**
	 * Records the side for setupAction; without a control state command, nothing happens. Devices
	 * that lack the TemperatureSetpoint1 state service, or that have VeraConnectWWN1, take the
	 * appliance or Nest path. The rest send the chosen side's temperature with
	 * generalSetpointItemId. With an action set, the value is only written into the action.
	 */
	public void sendCommand(boolean isLeftComponent) {
		this.isLeftComponent = isLeftComponent;
		if (deviceControlState != null && deviceControlState.controlStateCommand != null) {
			if (action == null) {
				if (!deviceWithStaticData.getDevice().states.containsKey("urn:upnp-org:serviceId:TemperatureSetpoint1") || deviceWithStaticData.getDevice().states.containsKey("urn:micasaverde-com:serviceId:VeraConnectWWN1")) {
					if (DeviceActivityResolver.INSTANCE.isSamsungAppliance(deviceWithStaticData)) {
						sendSamsungApplianceCommand();
					} else {
						sendNestThermostatCommand();
					}
				} else {
					SetPointComponent setPointComponent = isLeftComponent ? leftHeatPoint : rightCoolPoint;
					sendThermostatCommand(setPointComponent.getTemperature(), generalSetpointItemId);
				}
			} else {
				setupAction();
			}
		}
	}

	/**
	 * A null action is ignored, keeping the previous action and selection. isSelected becomes true
	 * only when the state has a display and the action's service and action name equal the
	 * command's, ignoring case.
	 */
	@Override
	public void setAction(HttpActionData action) {
		if (action != null) {
			this.action = action;
			isSelected = false;
			if (deviceControlState != null && deviceControlState.display != null) {
				ControlStateCommand command = deviceControlState.controlStateCommand;
				if (command != null) {
					String commandAction = command.action;
					if (commandAction != null && commandAction.length() > 0) {
						String commandService = command.service;
						if (commandService != null && commandService.length() > 0) {
							if (action.getService().equalsIgnoreCase(commandService) && action.getAction().equalsIgnoreCase(commandAction)) {
								isSelected = true;
							}
						}
					}
				}
			}
		}
	}

	public void setAutoSetPoint(boolean autoSetPoint) {
		isAutoSetPoint = autoSetPoint;
	}

	public void setGeneralSetpointItemId(String generalSetpointItemId) {
		this.generalSetpointItemId = generalSetpointItemId;
	}

	public void setLeftHeatPoint(SetPointComponent spc) {
		leftHeatPoint = spc;
	}

	public void setRightCoolPoint(SetPointComponent spc) {
		rightCoolPoint = spc;
	}

	@Override
	protected void setupAction() {
		isSelected = true;
		// A missing setpoint component counts as 0.0, so the side that is not in use never throws
		// here.
		double leftHeatTemperature = leftHeatPoint == null ? 0.0 : leftHeatPoint.getTemperature();
		double rightCoolTemperature = rightCoolPoint == null ? 0.0 : rightCoolPoint.getTemperature();
		setupActionWithValue(action, deviceWithStaticData, isAutoSetPoint, isLeftComponent, leftHeatTemperature, rightCoolTemperature);
		ControlStateCommand newCommand = new ControlStateCommand.Builder(deviceControlState.controlStateCommand)
			.setParameters(action.getArgumentsList())
			.build();
		deviceControlState = new DeviceControlState.Builder(deviceControlState)
			.setControlStateCommand(newCommand)
			.build();
	}
}
