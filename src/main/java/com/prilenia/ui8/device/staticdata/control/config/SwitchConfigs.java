package com.prilenia.ui8.device.staticdata.control.config;

import com.prilenia.ui8.control.factory.items.DeviceConfig;
import com.prilenia.ui8.control.factory.items.PowerConfigs;
import com.prilenia.ui8.control.factory.items.StateData;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * On/off configs of switches. A standard switch is the power switch; an EcoNet device reports its
 * switch state inverted (as the device icons read it), so its "on" state shows the value "0".
 */
public final class SwitchConfigs {

    private static final DeviceConfig econet = invert(PowerConfigs.getPowerSwitch());

    private SwitchConfigs() {
    }

    public static DeviceConfig standard() {
        return PowerConfigs.getPowerSwitch();
    }

    public static DeviceConfig econet() {
        return econet;
    }

    private static DeviceConfig invert(DeviceConfig config) {
        StateData on = config.getStates().get("true");
        StateData off = config.getStates().get("false");
        Map<String, StateData> states = new LinkedHashMap<>();
        states.put("true", new StateData(off.getValue(), on.getText(), on.getLangTag(), on.getControlCode()));
        states.put("false", new StateData(on.getValue(), off.getText(), off.getLangTag(), off.getControlCode()));
        return new DeviceConfig(config.getService(), config.getVariable(), states);
    }
}
