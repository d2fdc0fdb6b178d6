package com.prilenia.devicecommands;

import java.util.HashMap;
import java.util.Map;

/**
 * Values of device control states shared between the hub's two command forms.
 */
public final class ControlStateCommands {
    public static final ControlStateCommands factory = new ControlStateCommands();

    /**
     * A door lock's value in a scene action ("1"/"true" locked, "0"/"false" open) to the lock
     * state the hub takes.
     */
    public final Map<String, String> lockStateLabels = new HashMap<>();

    private ControlStateCommands() {
        lockStateLabels.put("1", "secured");
        lockStateLabels.put("true", "secured");
        lockStateLabels.put("0", "unsecured");
        lockStateLabels.put("false", "unsecured");
    }
}
