/*
 * Builds DeviceControl descriptions from an EzloDevice's items and from static DeviceConfig
 * tables. Each description is a control type plus one or more DeviceControlState entries, and each
 * state carries a Display, a label Text, a control code and a ControlStateCommand. Public methods
 * look up items through ItemsGetterKt and ItemsValueGetterKt, get commands from
 * ControlStateCommands.factory, and hand off to private builders for buttons, labels and spinners.
 * When a needed item is missing, a method skips that control, returns an empty control or returns
 * null, depending on the method. The class keeps no fields, but the isGraberFlavor resource is
 * read on each call and changes the dimmer direction and extra buttons.
 */
package com.prilenia.devicecommands;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilenia.ui8.control.factory.items.CameraConfigs;
import com.prilenia.ui8.control.factory.items.DeviceConfig;
import com.prilenia.ui8.control.factory.items.DimmingConfigs;
import com.prilenia.ui8.control.factory.items.PowerConfigs;
import com.prilenia.ui8.control.factory.items.SetpointConfigs;
import com.prilenia.ui8.control.factory.items.ShutterConfigs;
import com.prilenia.ui8.control.factory.items.StateData;
import com.prilenia.ui8.control.factory.items.ThermostatModeConfigs;
import com.prilenia.util.ColorCodec;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.EzloDevice;
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.CommonDeviceUtilsKt;
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.ItemsGetterKt;
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.ItemsNames;
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.ItemsValueGetterKt;
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.ValueConverterKt;
import com.lordemex.data.service.mios.models.Text;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.ControlStateCommand;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.ControlStateCommandParametersItem;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControl;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControlState;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.Display;
import com.lordemex.data.service.mios.ws.atom_device.Item;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Creates {@link DeviceControl} objects for Ezlo devices.
 */
public final class DeviceControlFactory {

    /**
     * Wraps a StateData's lang tag and text in a single-state "label" control with an empty
     * Display and no command. Sensor states use it, and so does the fallback for sensor values.
     */
    @NonNull
    private final DeviceControl createLabelControl(@NonNull StateData item) {
        final DeviceControlState deviceControlState = new DeviceControlState.Builder()
                .setDisplay(new Display.Builder().build())
                .setLabel(new Text(item.getLangTag(), item.getText()))
                .build();
        final DeviceControl result = new DeviceControl.Builder()
                .setControlType("label")
                .setStates(CollectionsKt.listOf(deviceControlState))
                .build();
        // Fails fast with a Kotlin null-check error if the builder returned null, so callers can
        // rely on the @NonNull result; the same check follows each builder below.
        Intrinsics.checkNotNullExpressionValue(result, "Builder()\n            .s…te))\n            .build()");
        return result;
    }

    /**
     * Builds a "spinner_horizontal" control in group "7" whose single state shows value within
     * minValue..maxValue and sends controlStateCommand. Every thermostat setpoint goes through
     * here, so the label text and temperature symbol are fixed rather than taken from the config.
     */
    @NonNull
    private final DeviceControl createSpinnerControl(@NonNull DeviceConfig deviceConfig, @NonNull String value, @NonNull String maxValue, @NonNull String minValue, @NonNull ControlStateCommand controlStateCommand) {
        final StateData stateData;
        String controlCode;
        final Display display = new Display.Builder()
                .setService(deviceConfig.getService())
                .setValue(value)
                .setVariable(deviceConfig.getVariable())
                .setMinValue(minValue)
                .setMaxValue(maxValue)
                .build();
        final Text text = new Text("ui7_general_ucase_on", "set mode");
        final Text labelSymbol;
        final DeviceControlState deviceControlState;
        // Only the config's "" entry supplies a control code; if it is absent, the control code
        // stays null and the rest of the state is still built.
        stateData = deviceConfig.getStates().get("");
        controlCode = null;
        if (stateData != null) {
            controlCode = stateData.getControlCode();
        }
        labelSymbol = new Text("heater_label_symbol", "&deg;_TEMPERATURE_FORMAT_");
        deviceControlState = new DeviceControlState.Builder()
                .setControlStateCommand(controlStateCommand)
                .setDisplay(display)
                .setLabel(text)
                .setLabelSymbol(labelSymbol)
                .setControlCode(controlCode)
                .build();
        final DeviceControl control = new DeviceControl.Builder()
                .setControlType("spinner_horizontal")
                .setControlGroup("7")
                .setStates(CollectionsKt.listOf(deviceControlState))
                .build();
        Intrinsics.checkNotNullExpressionValue(control, "Builder()\n            .s…te))\n            .build()");
        return control;
    }

    /**
     * Builds a single-state "button" control. Service and variable come from deviceConfig, while
     * the display value, label and control code come from stateData, so one config can back many
     * buttons that differ only by state.
     */
    @NonNull
    private final DeviceControl createButtonControl(@NonNull DeviceConfig deviceConfig, @NonNull ControlStateCommand controlStateCommand, @NonNull StateData stateData) {
        final Display display = new Display.Builder()
                .setService(deviceConfig.getService())
                .setValue(stateData.getValue())
                .setVariable(deviceConfig.getVariable())
                .build();
        final Text text = new Text(stateData.getLangTag(), stateData.getText());
        final DeviceControlState deviceControlState = new DeviceControlState.Builder()
                .setControlStateCommand(controlStateCommand)
                .setDisplay(display)
                .setLabel(text)
                .setControlCode(stateData.getControlCode())
                .build();
        final DeviceControl control = new DeviceControl.Builder()
                .setControlType("button")
                .setStates(CollectionsKt.listOf(deviceControlState))
                .build();
        Intrinsics.checkNotNullExpressionValue(control, "Builder()\n            .s…te))\n            .build()");
        return control;
    }

    /**
     * Looks up the state for key and uses the placeholder from createDefaultItem when the key is
     * absent, so a button is always produced, just with an empty label.
     */
    @NonNull
    private final DeviceControl createButtonControlByKey(@NonNull DeviceConfig deviceConfig, @NonNull ControlStateCommand command, @NonNull String key) {
        final StateData stateData;
        stateData = deviceConfig.getStates().get(key);
        return createButtonControl(deviceConfig, command, stateData != null ? stateData : createDefaultItem());
    }

    /**
     * Placeholder StateData with empty text fields, used wherever a config lacks the expected
     * state entry.
     */
    private final StateData createDefaultItem() {
        final StateData createDefaultItem;
        createDefaultItem = new StateData(null, "", "", null, 9, null);
        return createDefaultItem;
    }

    /**
     * Range ends for window-covering position commands. With isGraberFlavor set, min is "0" and
     * max is "100"; otherwise they swap to "100" and "0", so open and close send opposite values
     * per flavor.
     */
    @NonNull
    private final String getDimmerMinValue() {
        return Injection.provideContext().getResources().getBoolean(R.bool.isGraberFlavor) ? "0" : "100";
    }

    @NonNull
    private final String getDimmerMaxValue() {
        return Injection.provideContext().getResources().getBoolean(R.bool.isGraberFlavor) ? "100" : "0";
    }

    /**
     * Computes a step button's target by moving the current value by 5. Without isGraberFlavor, up
     * adds and down subtracts; with it, up subtracts and down adds. Example: 40 with "dimmer_up"
     * gives "45.0", or "35.0" with the flag set. A null current value yields "5" for either
     * button, and the result is not bounded to any range here.
     */
    @NonNull
    private final String getDimmerStepValue(@Nullable Float currentValue, @NonNull String buttonType) {
        String result;
        if (currentValue == null) {
            result = "5";
        } else {
            currentValue.floatValue();
            final boolean isGraberFlavor = Injection.provideContext().getResources().getBoolean(R.bool.isGraberFlavor);
            final boolean isUpButton = Intrinsics.areEqual(buttonType, "dimmer_up");
            final float floatValue = currentValue.floatValue();
            float step = 5.0f;
            float newValue;

            if (isGraberFlavor) {
                if (isUpButton) {
                    newValue = floatValue - step;
                } else {
                    newValue = floatValue + step;
                }
            } else {
                if (isUpButton) {
                    newValue = floatValue + step;
                } else {
                    newValue = floatValue - step;
                }
            }
            // String.valueOf on a float always includes a decimal part, so whole numbers come out
            // as "45.0".
            result = String.valueOf(newValue);
        }
        return result;
    }

    /**
     * Collects up to four camera buttons in a fixed order: format SD card, snapshot, recording,
     * audio stream. Each is added only when the device exposes the matching item, so a device with
     * none of them yields an empty list.
     */
    @NonNull
    public final List<DeviceControl> createCameraControls(@NonNull EzloDevice ezloDevice) {

        Intrinsics.checkNotNullParameter(ezloDevice, "ezloDevice");
        ArrayList<DeviceControl> res = new ArrayList<>();
        Item sdCardFormatItem = ItemsGetterKt.getSdCardFormatItem(ezloDevice);
        if (sdCardFormatItem != null) {
            // The SD-card button takes its service and variable from the power switch config,
            // while its label comes from that config's "format_sd_card" state or the placeholder.
            DeviceControl formatSdCard = createButtonControlByKey(PowerConfigs.getPowerSwitch(), ControlStateCommands.factory.formatSdCardCommand(sdCardFormatItem), "format_sd_card");
            res.add(formatSdCard);
        }
        Item takeSnapShot = ItemsGetterKt.getTakeSnapshotItem(ezloDevice);
        if (takeSnapShot != null) {
            DeviceControl takeSnapshot = createButtonControlByKey(CameraConfigs.getTakeSnapshot(), ControlStateCommands.factory.archiveVideoSingleCommand(takeSnapShot), "take_snapshot");
            res.add(takeSnapshot);
        }

        Item makeRecording = ItemsGetterKt.getMakeRecordingItem(ezloDevice);
        if (makeRecording != null) {
            DeviceControl startRecording = createButtonControlByKey(CameraConfigs.getMakeRecording(), ControlStateCommands.factory.archiveVideoCommand(makeRecording), "make_recording");
            res.add(startRecording);
        }

        Item audioStream = ItemsGetterKt.getAudioStreamControlItem(ezloDevice);
        if (audioStream != null) {
            DeviceControl startTalking = createButtonControlByKey(CameraConfigs.getAudioStream(), ControlStateCommands.factory.audioStreamCommand(audioStream), "audio_stream_control");
            res.add(startTalking);
        }

        return res;
    }

    /**
     * Assembles the window-covering panel in a fixed order: open, close, a line break, the
     * position slider, step up and down, and stop. Only with isGraberFlavor, favorite, a dimming
     * button and a shutter-state button follow. Each item-backed button is skipped when its item
     * is missing. The line break and slider are always added, and the slider is empty if the
     * device has no dimmer item.
     */
    @NonNull
    public final List<DeviceControl> createWindowCoveringControls(@NonNull EzloDevice ezloDevice) {
        Intrinsics.checkNotNullParameter(ezloDevice, "ezloDevice");
        ArrayList<DeviceControl> res = new ArrayList<>();
        // The current position is converted to Float so getDimmerStepValue can offset it; it stays
        // null when the device reports no value, which makes both step buttons send "5".
        Integer dimmerVal = ItemsValueGetterKt.getDimmerValue(ezloDevice);
        Float dimmerValue;
        if (dimmerVal == null) {
            dimmerValue = null;
        } else {
            dimmerValue = ValueConverterKt.convertToFloat(dimmerVal);
        }
        Item dimmerStopItem = ItemsGetterKt.getDimmerStopItem(ezloDevice);
        // The stop item's id is passed as nodeId to every command built below, and is null when
        // the device has no stop item.
        String nodeId = null;
        if (dimmerStopItem != null) {
            nodeId = dimmerStopItem.get_id();
        }
        String min = getDimmerMinValue();
        String max = getDimmerMaxValue();
        // The down item drives the "dimmer_open" button with the flavor's min value, and the up
        // item drives "dimmer_close" with the max value; see getDimmerMinValue for which number
        // each flavor sends.
        Item openItem = ItemsGetterKt.getDimmerDownItem(ezloDevice);
        if (openItem != null) {
            DeviceControl open = createButtonControlByKey(ShutterConfigs.getShutterControl(), ControlStateCommands.factory.dimmingStopCommand(openItem, min, nodeId), "dimmer_open");
            res.add(open);
        }
        Item closeItem = ItemsGetterKt.getDimmerUpItem(ezloDevice);
        if (closeItem != null) {
            DeviceControl close = createButtonControlByKey(ShutterConfigs.getShutterControl(), ControlStateCommands.factory.dimmingStopCommand(closeItem, max, nodeId), "dimmer_close");
            res.add(close);
        }
        DeviceControl lineBreak = createLineBreak();
        res.add(lineBreak);
        DeviceControl dimmerSlider = createDimmerControl(ezloDevice);
        res.add(dimmerSlider);
        Item dimmerItem = ItemsGetterKt.getDimmerItem(ezloDevice);
        if (dimmerItem != null) {
            Float oldVal = dimmerValue;
            // Both step targets are computed once from the position known at build time, so each
            // button carries a fixed absolute value rather than a relative step.
            String increaseVal = getDimmerStepValue(oldVal, "dimmer_up");
            DeviceControl increase = createButtonControlByKey(ShutterConfigs.getShutterControl(), ControlStateCommands.factory.dimmingStopCommand(dimmerItem, increaseVal, nodeId), "dimmer_up");
            res.add(increase);

            String decreaseVal = getDimmerStepValue(dimmerValue, "dimmer_down");
            DeviceControl decrease = createButtonControlByKey(ShutterConfigs.getShutterControl(), ControlStateCommands.factory.dimmingStopCommand(dimmerItem, decreaseVal, nodeId), "dimmer_down");
            res.add(decrease);
        }
        Item stopItem = ItemsGetterKt.getDimmerStopItem(ezloDevice);
        if (stopItem != null) {
            // Stop sends "0" through the stop item itself.
            DeviceControl stop = createButtonControlByKey(ShutterConfigs.getShutterControl(), ControlStateCommands.factory.dimmingStopCommand(stopItem, "0", nodeId), "dimmer_stop");
            res.add(stop);
        }
        if (Injection.provideContext().getResources().getBoolean(R.bool.isGraberFlavor)) {
            dimmerItem = ItemsGetterKt.getDimmerItem(ezloDevice);
            if (dimmerItem != null) {
                // The favorite button sends "255" to the dimmer item. The next button resends the
                // current position and takes its label from the dimming config's "" state.
                DeviceControl favorite = createButtonControlByKey(ShutterConfigs.getShutterFavorite(), ControlStateCommands.factory.dimmingStopCommand(dimmerItem, "255", nodeId), "dimmer_favorite");
                res.add(favorite);

                DeviceControl dimming = createButtonControlByKey(DimmingConfigs.getDimming(), ControlStateCommands.factory.dimmingStopCommand(dimmerItem, String.valueOf(dimmerValue), nodeId), "");
                res.add(dimming);
            }

            Item shutterItem = ItemsGetterKt.getShutterCommandItem(ezloDevice);

            if (shutterItem != null) {
                // The shutter command also sends "255". A ValueType=String parameter is appended
                // to the command's own parameter list before the button wraps it, and is not added
                // when that list is null.
                ControlStateCommand command = ControlStateCommands.factory.dimmingStopCommand(shutterItem, "255", nodeId);

                List<ControlStateCommandParametersItem> parameters = command.parameters;
                if (parameters != null) {
                    parameters.add(new ControlStateCommandParametersItem("ValueType", "String"));
                }

                DeviceControl shutterSetState = createButtonControlByKey(ShutterConfigs.getShutterSetState(), command, "shutter_command");

                res.add(shutterSetState);
            }
        }
        return res;
    }

    /**
     * Builds the position "slider". Its range comes from the dimmer item's own min and max, and
     * its value is the item's value as text, or empty when that value is null. Label and control
     * code come from the dimming config's "" state or the placeholder. Without a dimmer item it
     * returns a control built with nothing set.
     */
    @NonNull
    public final DeviceControl createDimmerControl(@NonNull EzloDevice ezloDevice) {
        final DeviceControl.Builder deviceControlBuilder;
        DeviceConfig dimming;
        Item dimmerItem;
        Map<String, StateData> states;
        StateData storedState;
        StateData stateData;
        ControlStateCommand command;
        final Display display;
        final Text text, labelSymbol;
        final DeviceControl control;
        Intrinsics.checkNotNullParameter(ezloDevice, "ezloDevice");
        deviceControlBuilder = new DeviceControl.Builder();
        dimmerItem = ItemsGetterKt.getDimmerItem(ezloDevice);
        if (dimmerItem == null) {
            final DeviceControl emptyControl = deviceControlBuilder.build();
            Intrinsics.checkNotNullExpressionValue(emptyControl, "deviceControlBuilder.build()");
            return emptyControl;
        }
        dimming = DimmingConfigs.getDimming();
        states = dimming.getStates();
        String valueText;
        storedState = states.get("");
        valueText = "";
        stateData = storedState != null ? storedState : createDefaultItem();
        command = ControlStateCommands.factory.dimmingCommand(dimmerItem);
        final Object value = dimmerItem.getValue();
        if (value != null) {
            final String currentValue = value.toString();
            if (currentValue != null) {
                valueText = currentValue;
            }
        }
        display = new Display.Builder()
                .setService(dimming.getService())
                .setValue(valueText).setVariable(dimming.getVariable())
                .setMinValue(String.valueOf(dimmerItem.getValueMin()))
                .setMaxValue(String.valueOf(dimmerItem.getValueMax()))
                .setId("newLoadlevelTarget")
                .build();
        text = new Text(stateData.getLangTag(), stateData.getText());
        labelSymbol = new Text("ui7_dimmable_light_label_symbol", "%");
        control = deviceControlBuilder.setControlType("slider").setStates(CollectionsKt.listOf(new DeviceControlState.Builder().setDisplay(display)
                .setControlStateCommand(command).setLabel(text).setLabelSymbol(labelSymbol).setControlCode(stateData.getControlCode())
                .build())).build();
        Intrinsics.checkNotNullExpressionValue(control, "deviceControlBuilder\n   …te))\n            .build()");
        return control;
    }

    /**
     * A "line_break" control with one empty state; createWindowCoveringControls places it between
     * the open/close buttons and the slider.
     */
    @NonNull
    public final DeviceControl createLineBreak() {

        DeviceControl res = new DeviceControl.Builder().setControlType("line_break").setStates(CollectionsKt.listOf(new DeviceControlState.Builder().build())).build();
        Intrinsics.checkNotNullExpressionValue(res, "Builder()\n            .s…()))\n            .build()");
        return res;
    }

    /**
     * Returns null when the device has no sound-select item. Otherwise it returns a control with
     * no type set, whose single state carries a set-target command for that item and the siren
     * sound-select item name as its control code.
     */
    @Nullable
    public final DeviceControl createOptionalPrimaryControl(@NonNull EzloDevice ezloDevice) {
        Intrinsics.checkNotNullParameter(ezloDevice, "ezloDevice");
        Item soundSelect = ItemsGetterKt.getSoundSelectItem(ezloDevice);
        if (soundSelect == null) {
            return null;
        }
        DeviceControlState controlState = new DeviceControlState.Builder().setControlStateCommand(ControlStateCommands.factory.setTargetCommand(soundSelect, "urn:schemas-micasaverde-com:device:Siren:1")).setControlCode(ItemsNames.EZLO_SIREN_SOUND_SELECT.getItemName()).build();
        return new DeviceControl.Builder().setStates(CollectionsKt.listOf(controlState)).build();
    }

    /**
     * Label control from the config's "" state, or an empty label when that state is missing.
     */
    @NonNull
    public final DeviceControl createSensorStateControl(@NonNull DeviceConfig config) {
        Intrinsics.checkNotNullParameter(config, "config");
        StateData stateData = config.getStates().get("");
        if (stateData == null) {
            stateData = createDefaultItem();
        }
        return createLabelControl(stateData);
    }

    /**
     * When the config has a "" state, returns a "variable" control whose Display names only the
     * config's service and variable and carries no value; the state's own text is not used.
     * Without that state it falls back to an empty label control.
     */
    @NonNull
    public final DeviceControl createSensorValueControl(@NonNull DeviceConfig config) {
        Intrinsics.checkNotNullParameter(config, "config");
        StateData stateData = config.getStates().get("");

        if (stateData == null) {
            stateData = createDefaultItem();
            return createLabelControl(stateData);
        }

        Display display = new Display.Builder().setService(config.getService()).setVariable(config.getVariable()).build();
        DeviceControlState state = new DeviceControlState.Builder().setDisplay(display).build();
        DeviceControl res = new DeviceControl.Builder().setControlType("variable").setStates(CollectionsKt.listOf(state)).build();
        Intrinsics.checkNotNullExpressionValue(res, "Builder()\n            .s…te))\n            .build()");
        return res;
    }

    /**
     * Same shape as createOptionalPrimaryControl but for the sound-volume item, returning null
     * when the device lacks it.
     */
    @Nullable
    public final DeviceControl createOptionalSecondaryControl(@NonNull EzloDevice ezloDevice) {
        Intrinsics.checkNotNullParameter(ezloDevice, "ezloDevice");
        Item soundVolume = ItemsGetterKt.getSoundVolumeItem(ezloDevice);
        if (soundVolume == null) {
            return null;
        }
        DeviceControlState controlState = new DeviceControlState.Builder().setControlStateCommand(ControlStateCommands.factory.setTargetCommand(soundVolume, "urn:schemas-micasaverde-com:device:Siren:1")).setControlCode(ItemsNames.EZLO_SIREN_SOUND_VOLUME.getItemName()).build();
        return new DeviceControl.Builder().setStates(CollectionsKt.listOf(controlState)).build();
    }

    /**
     * Builds a "multi_state_button" with one state per config entry, in the config map's iteration
     * order. Each state shows the entry's value and text and gets a command picked from commands
     * by its "Value" parameter. Entries with no matching command still appear, with an empty
     * command, and an empty config yields a control with no states.
     */
    @NonNull
    public final DeviceControl createStateControl(@NonNull DeviceConfig config, @NonNull List<ControlStateCommand> commands) {
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(commands, "commands");
        final ArrayList<DeviceControlState> states = new ArrayList<>();
        for (Map.Entry<String, StateData> entry : config.getStates().entrySet()) {
            final StateData stateData;
            final String key;
            ControlStateCommand command;

            stateData = entry.getValue();

            key = entry.getKey();

            // Pick the first command whose "Value" parameter matches this state's key
            Iterator<ControlStateCommand> it = commands.iterator();
            // The search restarts from the first command for each state, so one command can serve
            // several states.
            command = null;
            while (it.hasNext()) {
                ControlStateCommand candidate = it.next();
                List<ControlStateCommandParametersItem> parameters = candidate.parameters;

                ControlStateCommandParametersItem match = null;
                if (parameters != null) {
                    for (ControlStateCommandParametersItem parameter : parameters) {
                        // Besides an exact match, key "true" accepts "99", "barrier_closed" and
                        // "true", and key "false" accepts "0", "barrier_opened" and "false". The
                        // parameter name must be "Value" in every case. Example: key "true"
                        // against a command whose Value is "99" selects that command.
                        if (Intrinsics.areEqual(parameter.name, "Value") && (Intrinsics.areEqual(parameter.value, "99") && Intrinsics.areEqual(key, "true")
                                || Intrinsics.areEqual(parameter.value, "0") && Intrinsics.areEqual(key, "false")
                                || Intrinsics.areEqual(parameter.value, "barrier_closed") && Intrinsics.areEqual(key, "true")
                                || Intrinsics.areEqual(parameter.value, "barrier_opened") && Intrinsics.areEqual(key, "false")
                                || Intrinsics.areEqual(key, "false") && Intrinsics.areEqual(parameter.value, "false")
                                || Intrinsics.areEqual(key, "true") && Intrinsics.areEqual(parameter.value, "true")
                                || Intrinsics.areEqual(parameter.value, key))) {
                            match = parameter;
                            break;
                        }
                    }
                }
                if (CommonDeviceUtilsKt.isNotNull(match)) {
                    command = candidate;
                    break;
                }
            }

            // Unmatched states get a command built with nothing set rather than null.
            if (command == null) {
                command = new ControlStateCommand.Builder().build();
            }
            Display display = new Display.Builder().setService(config.getService()).setValue(stateData.getValue()).setVariable(config.getVariable()).build();
            Text stateText = new Text(stateData.getLangTag(), stateData.getText());
            states.add(new DeviceControlState.Builder().setDisplay(display).setControlStateCommand(command).setLabel(stateText).setControlCode(stateData.getControlCode()).build());
        }
        DeviceControl res = new DeviceControl.Builder().setControlType("multi_state_button").setStates(states).build();
        Intrinsics.checkNotNullExpressionValue(res, "Builder()\n            .s…tes)\n            .build()");
        return res;
    }

    /**
     * Builds one color control from the device's RGB item, shaped by colorTemperature. "cold"
     * gives a "color_temperature_picker" in group "2" with range 5500..9000, and "warm" gives the
     * same picker with 2000..5500. "rgb" gives a "color_picker" in group "1" with no range, and
     * any other string gives empty type, group and range. Without an RGB item it returns a control
     * with nothing set.
     */
    @NonNull
    public final DeviceControl createColorModeControl(@NonNull EzloDevice ezloDevice, @NonNull DeviceConfig config, @NonNull String colorTemperature) {
        Intrinsics.checkNotNullParameter(ezloDevice, "ezloDevice");
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(colorTemperature, "colorTemperature");
        Item rgb = ItemsGetterKt.getRGBColourItem(ezloDevice);
        if (rgb == null) {
            DeviceControl emptyControl = new DeviceControl.Builder().build();
            Intrinsics.checkNotNullExpressionValue(emptyControl, "Builder().build()");
            return emptyControl;
        }
        String controlCode = "";
        String controlType;
        String controlGroup;
        String minValue;
        String maxValue;
        // A switch on String hashes; each branch confirms with equals, so an unrelated string with
        // the same hash falls back to the empty values.
        switch (colorTemperature.hashCode()) {
            case 3059428:
                if (colorTemperature.equals("cold")) {
                    controlType = "color_temperature_picker";
                    controlGroup = "2";
                    minValue = "5500";
                    maxValue = "9000";
                    break;
                }
                controlType = "";controlGroup = "";minValue = "";maxValue = "";
                break;
            case 3641989:
                if (colorTemperature.equals("warm")) {
                    controlType = "color_temperature_picker";
                    controlGroup = "2";
                    minValue = "2000";
                    maxValue = "5500";
                    break;
                }
                controlType = "";controlGroup = "";minValue = "";maxValue = "";
                break;
            case 112845:
                if (colorTemperature.equals("rgb")) {
                    controlType = "color_picker";
                    controlGroup = "1";
                    minValue = "";
                    maxValue = "";
                    break;
                }
                controlType = "";controlGroup = "";minValue = "";maxValue = "";
                break;
            default:
                controlType = "";controlGroup = "";minValue = "";maxValue = "";
                break;
        }
        // Every mode uses the same RGB command and displays the RGB item's value as converted by
        // ColorCodec, whatever the picker type.
        ControlStateCommand color = ControlStateCommands.factory.colorRgbCommand(rgb);
        Display display = new Display.Builder().setService(config.getService())
                .setValue(ColorCodec.Companion.toRgbString(rgb.getValue())).setVariable(config.getVariable())
                .setMinValue(minValue).setMaxValue(maxValue).build();
        // The control code comes from the config state keyed by colorTemperature itself and
        // defaults to "" when absent. The group is set on both the state and the control.
        StateData item = config.getStates().get(colorTemperature);
        if (item != null) {
            String itemControlCode = item.getControlCode();
            if (itemControlCode != null) {
                controlCode = itemControlCode;
            }
        }
        DeviceControlState controlState = new DeviceControlState.Builder().setControlStateCommand(color).setDisplay(display).setControlCode(controlCode).setControlGroup(controlGroup).build();
        DeviceControl res = new DeviceControl.Builder().setControlGroup(controlGroup).setControlType(controlType).setStates(CollectionsKt.listOf(controlState)).build();
        Intrinsics.checkNotNullExpressionValue(res, "Builder()\n            .s…te))\n            .build()");
        return res;
    }

    /**
     * Builds one mode button per thermostat-mode config entry that the device lists as available,
     * in the config map's order. An entry key is compared by its text after the last "." (the
     * whole key if it has none), so "x.heat" matches an available "heat". A null mode list from
     * the device produces an empty result.
     */
    @NonNull
    public final List<DeviceControl> createClimateControls(@NonNull EzloDevice ezloDevice) {
        List<DeviceControl> result;
        Item source;
        ControlStateCommand controlStateCommand;
        DeviceControl buttonControl;
        Intrinsics.checkNotNullParameter(ezloDevice, "ezloDevice");
        List<String> thermostatAvailableModes = ItemsValueGetterKt.getAvailableThermostatModes(ezloDevice);
        if (thermostatAvailableModes == null) {
            thermostatAvailableModes = CollectionsKt.emptyList();
        }

        ArrayList<DeviceControl> arrayList = new ArrayList<>();
        for (Map.Entry<String, StateData> entry : ThermostatModeConfigs.getThermostatMode().getStates().entrySet()) {
            if (thermostatAvailableModes.contains(StringsKt.substringAfterLast(entry.getKey(), ".", entry.getKey()))) {
                ControlStateCommands.CommandFactory2 commandFactory = ControlStateCommands.factory;
                // Every button targets the device's first thermostat-mode item, and a blank Item
                // is used if there is none so the command can still be built. The command value
                // and the label both come from the config state.
                source = CollectionsKt.firstOrNull(ItemsGetterKt.getThermostatModeItem(ezloDevice));
                if (source == null) {
                    source = new Item();
                }
                controlStateCommand = commandFactory.setPointModeCommand(source, entry.getValue().getValue());
                buttonControl = createButtonControl(ThermostatModeConfigs.getThermostatMode(), controlStateCommand, entry.getValue());
                arrayList.add(buttonControl);
            }
        }
        result = arrayList;
        return result;
    }

    /**
     * Builds setpoint spinners in order: one per non-null general setpoint item using the heater
     * setpoint config, then the cooling setpoint, then the heating setpoint when present. Each
     * spinner's value, max and min are the item's values passed through String.valueOf. Its
     * command targets that item with the matching config's service.
     */
    @NonNull
    public final List<DeviceControl> createClimateSetpointControls(@NonNull EzloDevice ezloDevice) {
        List<DeviceControl> result;
        DeviceConfig config;
        Intrinsics.checkNotNullParameter(ezloDevice, "ezloDevice");
        final ArrayList<DeviceControl> arrayList = new ArrayList<>();
        for(Item heater : ItemsGetterKt.getThermostatSetPointItems(ezloDevice)){
            DeviceControl spinnerControl;
            if(heater == null) continue;
            config = SetpointConfigs.getHeaterSetpoint();
            spinnerControl = createSpinnerControl(config, String.valueOf(heater.getValue()), String.valueOf(heater.getValueMax()), String.valueOf(heater.getValueMin()), ControlStateCommands.factory.setCurrentSetpointCommand(heater, SetpointConfigs.getHeaterSetpoint().getService()));
            arrayList.add(spinnerControl);
        }
        final Item cooling;
        if ((cooling = ItemsGetterKt.getThermostatCoolingSetPointItem(ezloDevice)) != null) {
            config = SetpointConfigs.getCoolingSetpoint();
            final DeviceControl coolingControl;
            coolingControl = createSpinnerControl(config, String.valueOf(cooling.getValue()), String.valueOf(cooling.getValueMax()), String.valueOf(cooling.getValueMin()), ControlStateCommands.factory.setCurrentSetpointCommand(cooling, SetpointConfigs.getCoolingSetpoint().getService()));

            arrayList.add(coolingControl);
        }
        final Item heating;
        if ((heating = ItemsGetterKt.getThermostatHeatingSetPointItem(ezloDevice)) != null) {
            final DeviceControl heatingControl = createSpinnerControl(SetpointConfigs.getHeatingSetpoint(), String.valueOf(heating.getValue()), String.valueOf(heating.getValueMax()), String.valueOf(heating.getValueMin()), ControlStateCommands.factory.setCurrentSetpointCommand(heating, SetpointConfigs.getHeatingSetpoint().getService()));

            arrayList.add(heatingControl);
        }
        result = arrayList;
        return result;
    }
}
