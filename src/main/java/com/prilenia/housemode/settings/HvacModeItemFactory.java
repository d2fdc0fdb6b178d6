/*
 * Builds a fixed table of thermostat ModeOption entries, pairing each HVACMode name and label with
 * a device control code. It indexes the table once, at class load, by mode name and by control
 * code into read-only maps. createModeItems passes the no-change option and the code map to
 * ControlItemsBuilder, which builds the ChoiceItem list for a device.
 */
package com.prilenia.housemode.settings;

import android.content.Context;

import com.prilenia.common.roomitems.ChoiceItem;
import com.prilenia.model.ModeOption;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HVACMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HvacModeItemFactory {
    private static final Map<String /* mode name */, ModeOption> modesByName;
    private static final Map<String /* control code */, ModeOption> modesByControlCode;

    static {
        final List<ModeOption> items = new ArrayList<>();
        // region Choices
        items.add(new ModeOption(HVACMode.MODE_UNCHANGED.name(), R.string.ui7_general_no_change, null));

        items.add(new ModeOption(HVACMode.MODE_OFF.name(), R.string.ui7_general_off, "thermostat_mode_off"));
        items.add(new ModeOption(HVACMode.MODE_HEAT.name(), R.string.ui7_general_heat, "thermostat_mode_heat"));
        items.add(new ModeOption(HVACMode.MODE_COOL.name(), R.string.ui7_general_cool, "thermostat_mode_cool"));
        items.add(new ModeOption(HVACMode.MODE_AUTO.name(), R.string.ui7_general_auto, "thermostat_mode_auto"));
        // Both ECO rows share a mode name, so the second one replaces the first in the name map.
        // Both stay reachable by control code.
        items.add(new ModeOption(HVACMode.MODE_ECO.name(), R.string.ui7_cmd_eco_heat, "thermostat_mode_eco"));
        items.add(new ModeOption(HVACMode.MODE_ECO.name(), R.string.ui7_cmd_eco_heat, "thermostat_mode_eco_heat"));

        // endregion

        // region Indexing
        Map<String /* mode name */, ModeOption> itemsByName = new HashMap<>();
        Map<String /* control code */, ModeOption> itemsByState = new HashMap<>();

        // Later rows win on duplicate keys in either map, so the order of the rows above decides
        // each lookup.
        for (int i = 0, z = items.size(); i < z; i++) {
            ModeOption item = items.get(i);
            itemsByName.put(item.modeName, item);
            itemsByState.put(item.controlCode, item);
        }

        modesByName = Collections.unmodifiableMap(itemsByName);
        modesByControlCode = Collections.unmodifiableMap(itemsByState);
        // endregion
    }

    /**
     * The name map is used only here, to fetch the no-change option.
     */
    public static ArrayList<ChoiceItem> createModeItems(HttpDevice httpDevice, Context context) {
        return ControlItemsBuilder.buildItemsFromMap(
                httpDevice, context
                , modesByName.get(HVACMode.MODE_UNCHANGED.name())
                , modesByControlCode
        );
    }
}
