/*
 * Thermostat modes used by presets, each carrying a label key, a label resource and the matching
 * HVACMode. The server code comes from that HVACMode, so the wire format is defined there.
 * SetPointDialog maps these modes to its own HvacMode values and uses AUTO, HEAT and COOL to
 * choose which buttons to show.
 */
package com.prilenia.model;

import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HVACMode;

public enum ThermostatMode {
    MODE_UNCHANGED("thermostat_mode_unchanged", R.string.ui7_general_no_change,
            HVACMode.MODE_UNCHANGED),
    MODE_OFF("thermostat_mode_off", R.string.ui7_general_off, HVACMode.MODE_OFF),
    MODE_HEAT("thermostat_mode_heat", R.string.ui7_general_heat, HVACMode.MODE_HEAT),
    MODE_COOL("thermostat_mode_cool", R.string.ui7_general_cool, HVACMode.MODE_COOL),
    MODE_ECO("thermostat_mode_eco", R.string.ui7_qubino_mode_eco, HVACMode.MODE_ECO),
    MODE_AUTO("thermostat_mode_auto", R.string.ui7_general_auto, HVACMode.MODE_AUTO);

    /**
     * Public and final, so callers can read the linked HVACMode without a getter.
     */
    public final HVACMode hvacMode;
    private final String labelKey;
    private final int labelResId;

    ThermostatMode(String labelKey, int labelResId, HVACMode hvacMode) {
        this.labelKey = labelKey;
        this.labelResId = labelResId;
        this.hvacMode = hvacMode;
    }

    /**
     * Never returns null: a mode whose HVACMode has a null serializeCode yields an empty string.
     */
    public String getServerCode() {
        String code = hvacMode.serializeCode;
        return code == null ? "" : code;
    }

    public String getLabelKey() {
        return labelKey;
    }

    public int getLabelResId() {
        return labelResId;
    }
}
