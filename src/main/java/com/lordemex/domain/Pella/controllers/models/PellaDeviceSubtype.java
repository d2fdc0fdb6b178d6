/*
 * Enumerates the known device subtypes, each with the lowercase key used in device state. A key
 * resolves back to its constant through a lookup table filled once when the enum class loads.
 */
package com.lordemex.domain.Pella.controllers.models;

import java.util.HashMap;
import java.util.Map;

public enum PellaDeviceSubtype {
    GENERIC("generic"),
    UNIVERSAL("universal"),
    BUILTIN("builtin"),
    BLIND("blind"),
    SHADE_TOP_DOWN("shade_top_down"),
    SHADE_BOTTOM_UP("shade_bottom_up"),
    CASEMENT_WINDOW("casement_window"),
    HUNG_WINDOW("hung_window"),
    HINGED_PATIO_DOOR("hinged_patio_door"),
    SLIDING_PATIO_DOOR("sliding_patio_door"),
    DEADBOLT_ENTRY_DOOR("deadbolt_entry_door"),
    MULTIPOINT_ENTRY_DOOR("multipoint_entry_door"),
    UNKNOWN("unknown");

    private static final Map<String, PellaDeviceSubtype> subtypes = new HashMap<>();

    static {
        for (PellaDeviceSubtype legendaryType : values()) {
            subtypes.put(legendaryType.key, legendaryType);
        }
    }

    private final String key;

    PellaDeviceSubtype(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    /**
     * Any key not listed, including null, resolves to UNKNOWN, so callers never get null.
     */
    public static PellaDeviceSubtype fromValue(String key) {
        return subtypes.containsKey(key) ? subtypes.get(key) : UNKNOWN;
    }
}
