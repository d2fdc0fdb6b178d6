/*
 * Models one device control for the UI. It picks the DeviceControlState that matches the device's
 * current reported values, decides whether the control is shown as selected and enabled, and then
 * acts on it. When no HttpActionData is attached it sends the state's command to the device; when
 * one is attached it writes the command into that action instead. refreshState runs
 * setupControlState, updateSelectedState and setupFromConditions in that order, because the later
 * two read the state the first one chooses. The DeviceRepository is transient and is injected on
 * every construction path, including parcel and Java deserialization.
 */
package com.prilenia.devices.components;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.prilenia.actionbuilder.ActionParamMatcher;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.prilenia.ui8.dashboard.util.RxSubscriptionsKt;
import com.prilenia.util.Logger;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDeviceBuilder;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDeviceState;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpActionData;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.ControlStateCommand;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.ControlStateCommandParametersItem;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControl;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControlState;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.Display;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.samsung.SamsungApplianceCondition;
import com.lordemex.data.service.mios.models.controller.userdata.scene.ActionParam;
import com.lordemex.domain.repositories.base.DeviceRepository;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DeviceControlComponent implements Parcelable, Serializable {

    private static final long serialVersionUID = 101;

    /**
     * Delegates to the protected Parcel constructor, which reads the fields back in the order
     * writeToParcel wrote them.
     */
    public static final Creator<DeviceControlComponent> CREATOR = new Creator<DeviceControlComponent>() {
        @Override
        public DeviceControlComponent createFromParcel(Parcel source) {
            return new DeviceControlComponent(source);
        }

        @Override
        public DeviceControlComponent[] newArray(int size) {
            return new DeviceControlComponent[size];
        }
    };

    /**
     * Can copy fields from an existing component, but build passes only deviceWithStaticData and
     * deviceControl to the constructor. The copied action, state and flags are therefore not
     * carried over; the built component recomputes its state, selection and enabled flag through
     * refreshState.
     */
    public static class Builder {

        public DeviceWithStaticData deviceWithStaticData;
        protected DeviceControl deviceControl;
        protected HttpActionData action;

        protected DeviceControlState deviceControlState;
        protected boolean isSelected;
        private boolean isEnabled;

        public Builder() {
        }

        public Builder(DeviceControlComponent deviceControlComponent) {
            this.deviceWithStaticData = deviceControlComponent.deviceWithStaticData;
            this.deviceControl = deviceControlComponent.deviceControl;
            this.action = deviceControlComponent.action;
            this.deviceControlState = deviceControlComponent.deviceControlState;
            this.isSelected = deviceControlComponent.isSelected;
            this.isEnabled = deviceControlComponent.isEnabled;
        }

        public DeviceControlComponent build() {
            return new DeviceControlComponent(deviceWithStaticData, deviceControl);
        }

        public Builder setDeviceWithStaticData(DeviceWithStaticData deviceWithStaticData) {
            this.deviceWithStaticData = deviceWithStaticData;
            return this;
        }
    }

    public DeviceWithStaticData deviceWithStaticData;

    protected DeviceControl deviceControl;

    protected HttpActionData action;

    protected DeviceControlState deviceControlState;

    protected boolean isSelected;
    private boolean isEnabled;
    private String generalSetpointId;

    private boolean isAutoMode;

    /**
     * Transient, so Java serialization skips it; both constructors and readObject fill it again
     * through injectAppGraph. beginSendingCommand dereferences it whenever no action is attached.
     */
    transient DeviceRepository deviceRepository;

    /**
     * Injects dependencies first, then derives deviceControlState, isSelected and isEnabled from
     * the device's current states.
     */
    public DeviceControlComponent(DeviceWithStaticData deviceWithStaticData, DeviceControl deviceControl) {
        this.deviceWithStaticData = deviceWithStaticData;
        this.deviceControl = deviceControl;
        injectAppGraph();
        refreshState();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side corrupts
     * the parcel. Injection is run here too, so deviceRepository is set on a parcelled copy.
     */
    protected DeviceControlComponent(Parcel in) {
        this.deviceWithStaticData = in.readParcelable(DeviceWithStaticData.class.getClassLoader());
        //noinspection all
        this.deviceControl = (DeviceControl) in.readSerializable();
        this.action = in.readParcelable(HttpActionData.class.getClassLoader());
        //noinspection all
        this.deviceControlState = (DeviceControlState) in.readSerializable();
        this.isSelected = in.readByte() != 0;
        this.isEnabled = in.readByte() != 0;
        injectAppGraph();
    }

    /**
     * Restores the transient deviceRepository after default deserialization. State and flags come
     * from the stream and are not recomputed.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        injectAppGraph();
    }

    /**
     * Has two outcomes. With no action it updates the local device copy, sends the command through
     * the repository and returns a rebuilt state. With an action attached nothing is sent, and the
     * action is filled from the current deviceControlState field, not from the argument.
     */
    private DeviceControlState beginSendingCommand(DeviceControlState deviceControlState) {

        if (action == null) {
            Injection.provideContext();
            Logger.toaster.d(R.string.ui7_command_sent);

            // Builds a copy of the device with status 1 and replaces the field with it; that same
            // updated device is passed to sendControlCommand.
            DeviceWithStaticData updatedDeviceWithStaticData = new DeviceWithStaticData.Builder(deviceWithStaticData)
                    .setDevice(new HttpDeviceBuilder(deviceWithStaticData.getDevice())
                            .setStatus(1)
                            .create())
                    .build();
            deviceWithStaticData = updatedDeviceWithStaticData;

            ControlStateCommand commandToSend = deviceControlState.controlStateCommand;

            List<ControlStateCommandParametersItem> parameters = commandToSend.parameters;

            // Sending command to server:
            RxSubscriptionsKt.subscribeCompletableQuietly(
                    deviceRepository.sendControlCommand(updatedDeviceWithStaticData.getDevice(), commandToSend));

            /*
             * Refreshing command values:
             */
            ControlStateCommand updatedStateCommand = new ControlStateCommand.Builder(deviceControlState.controlStateCommand)
                    .setParameters(parameters)
                    .build();

            // Rebuilds the state around a command with the same parameter list. sendCommand() and
            // sendCommand(String, boolean) store this result in deviceControlState.
            return new DeviceControlState.Builder(deviceControlState)
                    .setControlStateCommand(updatedStateCommand)
                    .build();
        }

        // In action mode the command is recorded into the action and the argument is returned
        // unchanged.
        setupAction();

        return deviceControlState;
    }

    /**
     * Matches names exactly and case-sensitively and returns the first hit. An empty iterable or
     * no match gives null.
     */
    private String getActionValueByKey(Iterable<ControlStateCommandParametersItem> parameters, String key) {
        for (ControlStateCommandParametersItem item : parameters) {
            if (item.name.equals(key))
                return item.value;
        }
        return null;
    }

    /**
     * Starts each run as enabled and only ever turns isEnabled off. A control with no static tab
     * data, no conditions or no chosen state stays enabled.
     */
    private void setupFromConditions() {
        isEnabled = true;
        if (getDeviceWithStaticData() != null && getDeviceWithStaticData().getStaticDataItem() != null
                && getDeviceWithStaticData().getStaticDataItem().tab != null) {
            List<SamsungApplianceCondition> conditions = getDeviceWithStaticData().getStaticDataItem().tab.samsungApplianceConditions;
            if (conditions == null || getDeviceControlState() == null)
                return;
            String controlCode = getDeviceControlState().controlCode;
            for (SamsungApplianceCondition element : conditions) {
                if (element.target != null && element.target.equalsIgnoreCase(controlCode)) {
                    // Reads only the first trigger operand, using its service to pick the state
                    // map and its variable to pick the entry. For example, with operand value "on"
                    // and a device entry whose value is "ON", a condition whose target equals
                    // controlCode and whose action is "disable" sets isEnabled to false.
                    Map<String, HttpDeviceState> httpDeviceState = getDeviceWithStaticData().getDevice().states.get((element.trigger.operands.get(0)).service);
                    if (httpDeviceState != null
                            && element.trigger.operands.get(0).value != null &&
                            httpDeviceState.get(element.trigger.operands.get(0).variable) != null &&
                            element.trigger.operands.get(0).value.value.equalsIgnoreCase(httpDeviceState.get(element.trigger.operands.get(0).variable).value)
                            && element.action.equalsIgnoreCase("disable")) {
                        isEnabled = false;
                    }
                }
            }
        }
    }

    /**
     * Used when no action is attached. It marks the control selected when the device's reported
     * value for the display's service and variable equals display.value, ignoring case. A missing
     * or empty display field leaves isSelected false.
     */
    private void setupIsSelected() {
        if (deviceControlState != null) {
            Display display = deviceControlState.display;
            if (display == null || display.variable == null || display.variable.length() <= 0
                    || display.value == null || display.service == null
                    || display.service.length() <= 0) {
                return;
            }
            String displayVariable = display.variable;
            String displayValue = display.value;
            String displayService = display.service;
            Map<String, Map<String, HttpDeviceState>> states = deviceWithStaticData.getDevice().states;
            if (states.containsKey(displayService)) {
                Map<String, HttpDeviceState> device = states.get(displayService);
                if (device != null && device.get(displayVariable) != null
                        && device.get(displayVariable).value != null &&
                        device.get(displayVariable).value.equalsIgnoreCase(displayValue)) {
                    isSelected = true;
                }
            }
        }
    }

    /**
     * Lets the selection test pass on the HVAC_UserOperatingMode1 service when the display value
     * contains the first action argument's value. For example, display value "XY" and argument "X"
     * gives true. Any other service, or an empty argument list, gives false.
     */
    private boolean shouldIgnoreMapComparator() {
        if ((action.getService()).equalsIgnoreCase("urn:upnp-org:serviceId:HVAC_UserOperatingMode1")) {
            Iterator<ActionParam> iterator = this.action.getArguments().iterator();
            if (iterator.hasNext()) {
                ActionParam argument = iterator.next();
                Display display = this.deviceControlState.display;
                return display != null && display.value != null && display.value.contains(argument.value);
            }
        }
        return false;
    }

    /**
     * Resets isSelected before recomputing it, so an earlier true does not survive a change of
     * action or state.
     */
    private void updateSelectedState() {
        isSelected = false;
        if (action == null) {
            setupIsSelected();
        } else {
            if (deviceControlState == null) {
                return;
            }
            ControlStateCommand controlStateCommand = deviceControlState.controlStateCommand;
            if (controlStateCommand == null) {
                return;
            }

            String controlAction = controlStateCommand.action;
            String controlService = controlStateCommand.service;

            if (TextUtils.isEmpty(controlAction) || TextUtils.isEmpty(controlService)) {
                return;
            }

            String actionService = action.getService();
            String actionAction = action.getAction();

            ActionParamMatcher actionParamMatcher = new ActionParamMatcher(
                    controlStateCommand.parameters,
                    action.getArguments());

            // Both sides are compared ignoring case. The parameter check passes if
            // ActionParamMatcher matches, or if the HVAC operating-mode exception applies.
            if (actionService.equalsIgnoreCase(controlService)
                    && actionAction.equalsIgnoreCase(controlAction)
                    && (actionParamMatcher.matches() || shouldIgnoreMapComparator())) {
                isSelected = true;
            }
        }
    }

    @SuppressWarnings("WeakerAccess")
    public HttpActionData getAction() {
        return action;
    }

    /**
     * Requires deviceControlState and its controlStateCommand to be non-null; the identifier is
     * built from the command's service and action.
     */
    public String getActionIdentifier() {
        ControlStateCommand controlStateCommand = getDeviceControlState().controlStateCommand;
        return HttpActionData.buildIdentifier(controlStateCommand.service, controlStateCommand.action);
    }

    @SuppressWarnings("WeakerAccess")
    public DeviceControl getDeviceControl() {
        return deviceControl;
    }

    public DeviceControlState getDeviceControlState() {
        return deviceControlState;
    }

    @SuppressWarnings("WeakerAccess")
    public DeviceWithStaticData getDeviceWithStaticData() {
        return deviceWithStaticData;
    }

    /**
     * Sets deviceRepository through the app component; every constructor and readObject call this.
     */
    protected void injectAppGraph() {
        DependencyProvider.instance.getAppComponent().injectDeviceControl(this);
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public boolean isSelected() {
        return isSelected;
    }

    @SuppressWarnings("WeakerAccess")
    public boolean isValid() {
        return true;
    }

    /**
     * The order matters: selection and the enabled check both read the deviceControlState that
     * setupControlState chooses.
     */
    public void refreshState() {
        setupControlState();
        updateSelectedState();
        setupFromConditions();
    }

    public void sendCommand() {
        if (deviceControlState != null && deviceControlState.controlStateCommand != null) {
            // Stores the rebuilt state returned by beginSendingCommand, or the unchanged state in
            // action mode.
            deviceControlState = beginSendingCommand(deviceControlState);
        }
    }

    /**
     * Stores the given state as current, then discards beginSendingCommand's result, so
     * deviceControlState stays the passed object rather than the rebuilt copy.
     */
    public void sendCommand(DeviceControlState controlState) {
        if (controlState != null && controlState.controlStateCommand != null) {
            this.deviceControlState = controlState;
            beginSendingCommand(controlState);
        }
    }

    /**
     * Always sends the first state of deviceControl, whatever state is currently chosen, after
     * recording the setpoint id and auto-mode flag.
     */
    public void sendCommand(String setpointId, boolean autoMode) {
        if (deviceControl.states.get(0) != null && deviceControl.states.get(0).controlStateCommand != null) {
            generalSetpointId = setpointId;
            isAutoMode = autoMode;
            deviceControlState = beginSendingCommand(deviceControl.states.get(0));
        }
    }

    /**
     * Recomputes only the selection; the enabled flag and chosen state are left as they were.
     */
    public void setAction(HttpActionData action) {
        this.action = action;
        updateSelectedState();
    }

    @SuppressWarnings("WeakerAccess")
    public void setDeviceControl(DeviceControl deviceControl) {
        this.deviceControl = deviceControl;
    }

    @SuppressWarnings("WeakerAccess")
    public void setDeviceWithStaticData(DeviceWithStaticData deviceWithStaticData) {
        this.deviceWithStaticData = deviceWithStaticData;
    }

    @SuppressWarnings("WeakerAccess")
    public void setEnabled(boolean enabled) {
        this.isEnabled = enabled;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    /**
     * Called only from beginSendingCommand in action mode, where action is non-null. It copies the
     * chosen state's command into the action and then updates the device's state map in place, so
     * the display reflects the chosen value before the device reports it.
     */
    protected void setupAction() {
        if (deviceControlState != null) {
            ControlStateCommand stateCommand = deviceControlState.controlStateCommand;
            action.setAction(stateCommand.action);
            action.setService(stateCommand.service);
            action.setArguments(HttpActionData.buildArguments(stateCommand.parameters));

            Display display = deviceControlState.display;
            if (display != null &&
                    !TextUtils.isEmpty(display.variable)
                    && !TextUtils.isEmpty(display.service)) {
                String stateValue = display.value;
                String service = display.service;
                String variable = display.variable;
                // This is the device's own states map, so the put below changes the shared device
                // data. A service with no entry gets a new map that is then added.
                Map<String, Map<String, HttpDeviceState>> devices = deviceWithStaticData.getDevice().states;
                Map<String, HttpDeviceState> stateValues = devices.get(service);
                if (stateValues == null) {
                    stateValues = new HashMap<>();
                }
                // On new firmware the command's "Value" parameter, when present, replaces
                // display.value as the stored state value.
                String valueSelected = getActionValueByKey(stateCommand.parameters, "Value");
                if (ControllerUtils.isOnNewFirmware() && valueSelected != null) {
                    stateValue = valueSelected;
                }
                // Timestamp 0 is stored with the value. After this write, setupIsSelected and
                // setupControlState would find this state as matching.
                stateValues.put(variable, new HttpDeviceState(service, variable, 0L, stateValue));
                devices.put(service, stateValues);
                isSelected = true;
            }
        }
    }

    /**
     * A single state is chosen without checking the device. With several, the first whose display
     * service and variable carry a value equal to display.value (ignoring case) wins. If none
     * matches, deviceControlState keeps its previous value, which is null on a new instance.
     */
    protected void setupControlState() {
        if (deviceControl != null) {
            List<DeviceControlState> states = deviceControl.states;
            if (states != null && states.size() > 0) {
                if (deviceControl.states.size() == 1) {
                    deviceControlState = deviceControl.states.get(0);
                } else {
                    for (DeviceControlState state : deviceControl.states) {
                        Display display = state.display;
                        if (display != null && display.variable != null && display.variable.length() > 0
                                && display.value != null && display.service != null
                                && display.service.length() > 0) {
                            String displayVariable = display.variable;
                            String displayValue = display.value;
                            String displayService = display.service;

                            Map<String, Map<String, HttpDeviceState>> deviceStates = deviceWithStaticData.getDevice().states;
                            if (deviceStates.containsKey(displayService)) {
                                Map<String, HttpDeviceState> device = deviceStates.get(displayService);
                                if (device != null && device.get(displayVariable) != null
                                        && device.get(displayVariable).value != null
                                        && device.get(displayVariable).value.equalsIgnoreCase(displayValue)) {
                                    deviceControlState = state;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the order the Parcel constructor reads them. generalSetpointId and
     * isAutoMode are not written, so a parcelled copy has null and false for them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.deviceWithStaticData, flags);
        dest.writeSerializable(this.deviceControl);
        dest.writeParcelable(this.action, flags);
        dest.writeSerializable(this.deviceControlState);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEnabled ? (byte) 1 : (byte) 0);
    }
}
