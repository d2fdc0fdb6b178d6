/*
 * Builds, for one device and its static UI description, the control components a screen shows, the
 * device's scene action list and a map of callable actions. Construction runs initComponent. That
 * picks at most one custom container component from the device type, then turns each static tab
 * control into a component that goes either into that container or straight into the top-level
 * list, and finally parses the scene actions. Actions are built lazily by ActionMapBuilder from
 * this component and pushed into every top-level control by initAction, so initAction must come
 * after the controls are set up. updateDeviceWithStaticData swaps the data and reruns the control
 * and scene setup.
 */
package com.prilenia.devices.components;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.prilenia.actionbuilder.ActionMapBuilder;
import com.prilenia.core.AppUtils;
import com.prilenia.core.GlobalVariables;
import com.prilenia.model.scenes.SceneActionList;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpActionData;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControl;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

/**
 * The getters hand out the live fields themselves, so callers that change a returned list or map
 * change this component's state.
 */
public class DeviceTypeComponent extends DeviceItemComponent implements Serializable {
    /**
     * Keyed by the HttpActionData identifier, built from service id and action name, so a later
     * action with the same pair replaces the earlier one; setActionForCleaner is the exception and
     * uses argument or size keys.
     */
    protected HashMap<String, HttpActionData> actions;
    /**
     * Every entry here passed isValid in addControlComponent; components nested inside a custom
     * container were added to its own list without that check.
     */
    private ArrayList<DeviceControlComponent> controlsArrayList;
    /**
     * Set only for defined device types, and holds the last label control met in tab order.
     */
    private DeviceLabelComponent labelComponent;
    /**
     * Stays an empty list unless the static data carries scene actions that convert without error.
     */
    private SceneActionList sceneActionList;
    /**
     * Set only for defined device types, and holds the last variable control met in tab order.
     */
    private DeviceVariableComponent variableComponent;

    public DeviceTypeComponent(DeviceWithStaticData deviceWithStaticData) {
        super(deviceWithStaticData);
        this.deviceWithStaticData = deviceWithStaticData;
        initComponent();
    }

    /**
     * Returns an image player for the control when any entry of the HaDevice1 Commands state
     * mentions camera_up, camera_down, camera_left or camera_right; otherwise it returns the
     * component it was given, which the caller passes as null so the control is dropped. The
     * caller's condition makes sure that service and variable exist before this reads them.
     */
    private DeviceControlComponent addCameraControlsButtons(final DeviceControl deviceControl, DeviceControlComponent deviceControlComponent) {
        String commands = this.deviceWithStaticData.getDevice().states.get("urn:micasaverde-com:serviceId:HaDevice1").get("Commands").value;
        Set<String> commandSet = new TreeSet();
        // Split the comma-separated command list into single commands
        while (commands.length() > 0) {
            // Example with "a,b,c": the first pass takes "a" and leaves "b,c", the second takes
            // "b" and leaves "c", the third finds no comma and takes "c", leaving "" to end the
            // loop; the TreeSet sorts and drops duplicates.
            boolean contains = commands.contains(",");
            String remaining = "";
            if (contains) {
                String first = commands.substring(0, commands.indexOf(","));
                remaining = commands.replace(first + ",", "");
                commands = first;
            }
            commandSet.add(commands);
            commands = remaining;
        }
        for (String command : commandSet) {
            if (command.contains("camera_up") || command.contains("camera_down") || command.contains("camera_left") || command.contains("camera_right")) {
                deviceControlComponent = new DeviceImagePlayerComponent(this.deviceWithStaticData, deviceControl);
            }
        }
        return deviceControlComponent;
    }

    /**
     * The only way into controlsArrayList; components that are not valid are skipped without
     * notice.
     */
    private void addControlComponent(DeviceControlComponent deviceControlComponent) {
        if (deviceControlComponent.isValid()) {
            this.controlsArrayList.add(deviceControlComponent);
        }
    }

    /**
     * Runs in three stages: choose a custom container from the device type, map each static
     * control to a component, then finish the container and add it last so it follows any controls
     * placed directly. The first matching branch wins, so alarm types and known static devices are
     * tested before the generic energy meter fallback.
     */
    private void initControls() {
        DeviceCustomControlComponent customComponent;
        this.controlsArrayList = new ArrayList(0);
        String deviceType = this.deviceWithStaticData.getDevice().deviceType;
        if (deviceType != null) {
            if (deviceType.equalsIgnoreCase("virtual_device")) {
                customComponent = new DeviceVirtualComponent(this.deviceWithStaticData, null);
            } else if (deviceType.equalsIgnoreCase("urn:schemas-upnp-org:device:DigitalSecurityCamera:1") || deviceType.equalsIgnoreCase("urn:schemas-upnp-org:device:DigitalSecurityCamera:2") || deviceType.equalsIgnoreCase("urn:schemas-orangelabs-com:device:OrangeLabs_NETATMO_CAMERA:1") || deviceType.equalsIgnoreCase("urn:schemas-upnp-org:device:SercommCamera:1") || this.deviceWithStaticData.getDevice().categoryNum == 6) {
                customComponent = new DeviceCameraComponent(this.deviceWithStaticData, null);
            } else if (deviceType.equalsIgnoreCase("urn:schemas-upnp-org:device:HVAC_ZoneThermostat:1") || deviceType.equalsIgnoreCase("urn:schemas-upnp-org:device:Heater:1")) {
                customComponent = new DeviceThermostatComponent(this.deviceWithStaticData, null);
                // Thermostats with a non-empty EnergyMetering1 service also get a separate meter
                // component at top level, alongside their own container.
                if (this.deviceWithStaticData.getDevice().states.containsKey("urn:micasaverde-com:serviceId:EnergyMetering1") && this.deviceWithStaticData.getDevice().states.get("urn:micasaverde-com:serviceId:EnergyMetering1").size() > 0) {
                    addControlComponent(new DeviceElectricMeterComponent(this.deviceWithStaticData, null));
                }
            } else if (deviceType.equalsIgnoreCase("urn:schemas-upnp-org:device:MasterSwitch:1")) {
                customComponent = new DeviceMasterSwitchComponent(this.deviceWithStaticData, null);
            } else if (deviceType.equalsIgnoreCase("urn:schemas-micasaverde-com:device:Sonos:1")) {
                customComponent = new DeviceSonosComponent(this.deviceWithStaticData, null);
            } else if (deviceType.equalsIgnoreCase("urn:schemas-micasaverde-com:device:WindowCovering:1")) {
                customComponent = new DeviceWindowCovComponent(this.deviceWithStaticData, null);
                // Same extra top-level meter as for thermostats.
                if (this.deviceWithStaticData.getDevice().states.containsKey("urn:micasaverde-com:serviceId:EnergyMetering1") && this.deviceWithStaticData.getDevice().states.get("urn:micasaverde-com:serviceId:EnergyMetering1").size() > 0) {
                    addControlComponent(new DeviceElectricMeterComponent(this.deviceWithStaticData, null));
                }
            } else if (GlobalVariables.DEVICES_ALARM_TYPE.contains(deviceType)) {
                customComponent = new DeviceAlarmPartitionComponent(this.deviceWithStaticData, null);
            } else if (AppUtils.isKnownStaticDevice(this.deviceWithStaticData)) {
                customComponent = new DeviceQubinoComponent(this.deviceWithStaticData, null);
            } else if (deviceType.equalsIgnoreCase("urn:schemas-micasaverde-com:device:SamsungAppliances_OVN:1") || deviceType.equalsIgnoreCase("urn:schemas-micasaverde-com:device:SamsungAppliances_RNG:1")) {
                customComponent = new DeviceSamsungOvenComponent(this.deviceWithStaticData, null);
            } else if (deviceType.equalsIgnoreCase("urn:schemas-micasaverde-com:device:SamsungAppliances_AIP:1")) {
                customComponent = new DeviceSamsungPurifierComponent(this.deviceWithStaticData, null);
            } else if (deviceType.equalsIgnoreCase("urn:schemas-micasaverde-com:device:SamsungAppliances_REF:1")) {
                customComponent = new DeviceSamsungRefrigeratorComponent(this.deviceWithStaticData, null);
            } else if (deviceType.equalsIgnoreCase("urn:schemas-micasaverde-com:device:SamsungAppliances_WAS:1") || deviceType.equalsIgnoreCase("urn:schemas-micasaverde-com:device:SamsungAppliances_DRY:1")) {
                customComponent = new DeviceSamsungDryWasherComponent(this.deviceWithStaticData, null);
            } else if (deviceType.equalsIgnoreCase("urn:schemas-micasaverde-com:device:SamsungAppliances_RVC:1")) {
                customComponent = new DeviceSamsungCleanerComponent(this.deviceWithStaticData, null);
            } else if (deviceType.equalsIgnoreCase("urn:schemas-micasaverde-com:device:SamsungAppliances_RAC:1") || deviceType.equalsIgnoreCase("urn:schemas-micasaverde-com:device:SamsungAppliances_FAC:1")) {
                customComponent = new DeviceSamsungAirConditionerComponent(this.deviceWithStaticData, null);
            } else if (deviceType.equalsIgnoreCase("urn:schemas-micasaverde-com:device:VeraConnectWWNStructure:1") || deviceType.equalsIgnoreCase("urn:schemas-micasaverde-com:device:HouseModes:1")) {
                customComponent = new NestHomeAwayComponent(this.deviceWithStaticData, null);
            } else if (deviceType.equalsIgnoreCase("urn:micasaverde-com:Dome:1")) {
                customComponent = new DeviceDomeSirenComponent(this.deviceWithStaticData, null);
            } else if (deviceType.equalsIgnoreCase("urn:schemas-micasaverde-com:device:Relay:1")) {
                customComponent = new DeviceRelayComponent(this.deviceWithStaticData, null);
            } else if (this.deviceWithStaticData.getDevice().states.containsKey("urn:micasaverde-com:serviceId:EnergyMetering1") || deviceType.equalsIgnoreCase("urn:schemas-micasaverde-com:device:PowerMeter:1")) {
                customComponent = new DeviceElectricMeterComponent(this.deviceWithStaticData, null);
            } else {
                customComponent = null;
            }
        } else {
            customComponent = null;
        }
        // With no static tab controls the loop is skipped and only the container, if any, is
        // added.
        if (!(this.deviceWithStaticData.getStaticDataItem() == null || this.deviceWithStaticData.getStaticDataItem().tab == null || this.deviceWithStaticData.getStaticDataItem().tab.control == null)) {
            for (DeviceControl deviceControl : this.deviceWithStaticData.getStaticDataItem().tab.control) {
                if (!(deviceControl == null || deviceControl.controlType == null)) {
                    DeviceControlComponent controlComponent;
                    if (deviceControl.controlType.equalsIgnoreCase("multi_state_button")) {
                        controlComponent = new DeviceSwitchComponent(this.deviceWithStaticData, deviceControl);
                        // For category 5, subcategory 2 thermostats the first multi-state button
                        // closes the thermostat early: the switch is put inside and the thermostat
                        // is added now. customComponent then becomes null, so every later control
                        // goes straight to the top-level list and the final onControlsAdded step
                        // is not reached for this container.
                        if ((customComponent instanceof DeviceThermostatComponent) && this.deviceWithStaticData.getDevice().categoryNum == 5 && this.deviceWithStaticData.getDevice().subcategoryNum == 2) {
                            customComponent.getControlsList().add(controlComponent);
                            addControlComponent(customComponent);
                            customComponent = null;
                        }
                        // For appliance and meter containers the switch is also added at top level
                        // here, and again into the container's list further down, so it appears in
                        // both places.
                        if (customComponent instanceof DeviceSamsungApplianceComponent) {
                            addControlComponent(controlComponent);
                        }
                        if (customComponent instanceof DeviceElectricMeterComponent) {
                            addControlComponent(controlComponent);
                        }
                    } else if (deviceControl.controlType.equalsIgnoreCase("slider") || deviceControl.controlType.equalsIgnoreCase("spinner_horizontal")) {
                        // An arc replaces the slider for category 5 and the two air conditioner
                        // types; with a meter container the slider goes only to top level, and
                        // controlComponent is null so the container never gets it.
                        if (shouldConvertSliderToArc(this.deviceWithStaticData.getDevice())) {
                            controlComponent = new DeviceArcComponent(this.deviceWithStaticData, deviceControl);
                        } else if (customComponent instanceof DeviceElectricMeterComponent) {
                            addControlComponent(new DeviceSliderComponent(this.deviceWithStaticData, deviceControl));
                            controlComponent = null;
                        } else {
                            controlComponent = new DeviceSliderComponent(this.deviceWithStaticData, deviceControl);
                        }
                    } else if (deviceControl.controlType.equalsIgnoreCase("button")) {
                        controlComponent = (customComponent != null && (customComponent instanceof DeviceSamsungCleanerComponent)) ? new DeviceSamsungCleanerButtonComponent(this.deviceWithStaticData, deviceControl) : new DeviceButtonComponent(this.deviceWithStaticData, deviceControl);
                        // Camera record and snapshot buttons are found by control code after the
                        // plain button is built; a missing control state gives "" and keeps the
                        // plain button.
                        String controlCode = controlComponent.getDeviceControlState() != null ? controlComponent.getDeviceControlState().controlCode : "";
                        if ("camera_record_20_sec_video".equalsIgnoreCase(controlCode)) {
                            controlComponent = new DeviceButtonCameraComponent(this.deviceWithStaticData, deviceControl);
                        } else if ("camera_take_snapshot".equalsIgnoreCase(controlCode)) {
                            controlComponent = new DeviceButtonCameraComponent(this.deviceWithStaticData, deviceControl);
                        }
                    } else if (deviceControl.controlType.equalsIgnoreCase("variable")) {
                        DeviceVariableComponent newVariableComponent = new DeviceVariableComponent(this.deviceWithStaticData, deviceControl);
                        controlComponent = newVariableComponent;
                        // For defined types the variable is kept as variableComponent. Non-alarm
                        // types then drop it from both lists, so it is reached only through the
                        // getter; alarm types swap in a label component when the last label seen
                        // has a non-empty control group. That label comes from an earlier control,
                        // so tab order decides the result.
                        if (isDefined()) {
                            this.variableComponent = newVariableComponent;
                            if (deviceType != null && !GlobalVariables.DEVICES_ALARM_TYPE.contains(deviceType)) {
                                controlComponent = null;
                            } else if (this.labelComponent != null && this.labelComponent.getDeviceControl() != null && this.labelComponent.getDeviceControl().controlGroup != null && this.labelComponent.getDeviceControl().controlGroup.length() > 0) {
                                controlComponent = new DeviceLabelComponent(this.deviceWithStaticData, deviceControl);
                            }
                        }
                    } else if (deviceControl.controlType.equalsIgnoreCase("label")) {
                        DeviceLabelComponent newLabelComponent = new DeviceLabelComponent(this.deviceWithStaticData, deviceControl);
                        controlComponent = newLabelComponent;
                        // Same rule as for variables, except the group test is on this label
                        // itself.
                        if (isDefined()) {
                            this.labelComponent = newLabelComponent;
                            if (deviceType != null && !GlobalVariables.DEVICES_ALARM_TYPE.contains(deviceType)) {
                                controlComponent = null;
                            } else if (this.labelComponent.getDeviceControl().controlGroup != null && this.labelComponent.getDeviceControl().controlGroup.length() > 0) {
                                controlComponent = new DeviceLabelComponent(this.deviceWithStaticData, deviceControl);
                            }
                        }
                    } else if (deviceControl.controlType.equalsIgnoreCase("image_player") && this.deviceWithStaticData.getDevice().states.containsKey("urn:micasaverde-com:serviceId:HaDevice1") && this.deviceWithStaticData.getDevice().states.get("urn:micasaverde-com:serviceId:HaDevice1").containsKey("Commands")) {
                        controlComponent = addCameraControlsButtons(deviceControl, null);
                    } else if (deviceControl.controlType.equalsIgnoreCase("color_picker") || deviceControl.controlType.equalsIgnoreCase("color_temperature_picker")) {
                        controlComponent = new DeviceColorPickerComponent(this.deviceWithStaticData, deviceControl);
                        if (customComponent instanceof DeviceElectricMeterComponent) {
                            addControlComponent(controlComponent);
                        }
                    } else if (deviceControl.controlType.equalsIgnoreCase("select")) {
                        controlComponent = new DeviceSelectComponent(this.deviceWithStaticData, deviceControl);
                    } else {
                        controlComponent = null;
                    }
                    // A control goes into the container when there is one; otherwise it goes to
                    // the top-level list after the validity check.
                    if (controlComponent != null) {
                        if (customComponent != null) {
                            customComponent.getControlsList().add(controlComponent);
                        } else {
                            addControlComponent(controlComponent);
                        }
                    }
                }
            }
        }
        // onControlsAdded runs once every child is in place, before the container is itself
        // checked and added.
        if (customComponent != null) {
            customComponent.onControlsAdded();
            addControlComponent(customComponent);
        }
    }

    /**
     * Copies the static scene actions into a SceneActionList by writing them to JSON and reading
     * them back with Jackson; on a processing error the stack trace is printed and the empty list
     * made first is kept.
     */
    private void initSceneActionList() {
        this.sceneActionList = new SceneActionList();
        if (!(this.deviceWithStaticData.getStaticDataItem() == null || this.deviceWithStaticData.getStaticDataItem().sceneActionList == null || this.deviceWithStaticData.getStaticDataItem().sceneActionList.size() <= 0)) {
            try {
                ObjectMapper objectMapper = new ObjectMapper();
                this.sceneActionList = objectMapper.readValue(objectMapper.writeValueAsString(this.deviceWithStaticData.getStaticDataItem().sceneActionList), SceneActionList.class);
            } catch (JsonProcessingException e) {
                e.printStackTrace();
            }
        }
    }

    private boolean shouldConvertSliderToArc(HttpDevice httpDevice) {
        return httpDevice.categoryNum == 5 || "urn:schemas-micasaverde-com:device:SamsungAppliances_RAC:1".equalsIgnoreCase(httpDevice.deviceType) || "urn:schemas-micasaverde-com:device:SamsungAppliances_FAC:1".equalsIgnoreCase(httpDevice.deviceType);
    }

    /**
     * If no map exists yet the full map is built first, so the given action is added on top of all
     * built actions; a null action only triggers that build.
     */
    public void addAction(HttpActionData httpActionData) {
        if (this.actions == null) {
            initActionManager();
        }
        if (httpActionData != null) {
            this.actions.put(httpActionData.getIdentifier(), httpActionData);
        }
    }

    /**
     * Looks up under the same identifier addAction stores by; call it only after initAction,
     * addAction or setActions has created the map, since the field starts null.
     */
    public HttpActionData getAction(String serviceId, String actionName) {
        return this.actions.get(HttpActionData.buildIdentifier(serviceId, actionName));
    }

    public HashMap<String, HttpActionData> getActions() {
        return this.actions;
    }

    public ArrayList<DeviceControlComponent> getControlsArrayList() {
        return this.controlsArrayList;
    }

    public DeviceLabelComponent getLabelComponent() {
        return this.labelComponent;
    }

    public SceneActionList getSceneActionList() {
        return this.sceneActionList;
    }

    public DeviceVariableComponent getVariableComponent() {
        return this.variableComponent;
    }

    /**
     * Builds the map when it is null or empty, then has ActionMapBuilder apply it to each
     * top-level control; the controls must already exist, which the constructor ensures.
     */
    public void initAction() {
        initActionManager();
        Iterator it = this.controlsArrayList.iterator();
        while (it.hasNext()) {
            ActionMapBuilder.applyActions((DeviceControlComponent) it.next(), this.actions);
        }
    }

    /**
     * A non-empty map, including one given through setActions or addAction, is kept; a rebuild
     * happens only when the map is missing or empty.
     */
    protected void initActionManager() {
        if (this.actions == null || this.actions.isEmpty()) {
            this.actions = new ActionMapBuilder().buildActionMap(this);
        }
    }

    @Override
    protected void initComponent() {
        // The parent setup runs first, then the controls are built from the device data, and the
        // scene actions come last.
        super.initComponent();
        initControls();
        initSceneActionList();
    }

    /**
     * Membership of the device type in a global set; this decides whether label and variable
     * controls are held back in initControls.
     */
    public boolean isDefined() {
        return GlobalVariables.DEVICES_DEFINED_SET.contains(this.deviceWithStaticData.getDevice().deviceType);
    }

    public boolean isVoiceAssistants() {
        return GlobalVariables.DEVICES_VOICE_ASSISTANTS.contains(this.deviceWithStaticData.getDevice().deviceType);
    }

    /**
     * With an existing map, clear leaves it empty but non-null, so addAction skips the build and
     * the map ends holding only this action; with no map yet, addAction builds the full map and
     * adds this action to it.
     */
    public void setAction(HttpActionData httpActionData) {
        if (this.actions != null) {
            this.actions.clear();
        }
        addAction(httpActionData);
    }

    /**
     * Keys by the argument string, so actions that differ only in arguments can coexist. A null
     * action, or one with no arguments, is keyed by the current size: on an empty map the first
     * such entry gets "0" and the next "1". A missing map is replaced by a plain empty one, not a
     * built one.
     */
    public void setActionForCleaner(HttpActionData httpActionData) {
        if (this.actions == null) {
            this.actions = new HashMap();
        }
        if (httpActionData == null || httpActionData.getArguments().isEmpty()) {
            this.actions.put(this.actions.size() + "", httpActionData);
        } else {
            this.actions.put(httpActionData.getArguments().toString(), httpActionData);
        }
    }

    /**
     * Replaces the map outright; initActionManager later keeps it as long as it is non-empty.
     */
    public void setActions(HashMap<String, HttpActionData> actions) {
        this.actions = actions;
    }

    /**
     * The actions map is left as it is; the controls and the scene list are rebuilt from the new
     * data.
     */
    public void updateDeviceWithStaticData(DeviceWithStaticData deviceWithStaticData) {
        setDeviceWithStaticData(deviceWithStaticData);
        initComponent();
    }
}
