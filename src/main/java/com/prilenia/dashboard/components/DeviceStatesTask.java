/*
 * Parses device state JSON strings into PanelStatusModel objects on an AsyncTask background
 * thread. Each result is keyed by the CardInfoType derived from its state key. The finished map
 * goes to a DeviceStatesCallback in onPostExecute on the main thread. A battery entry is left out
 * when a "BatteryConnection" state is present and parses to 0.
 */
package com.prilenia.dashboard.components;

import android.os.AsyncTask;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.prilenia.dashboard.views.CardInfoType;
import com.prilenia.util.NumberUtils;
import com.prilenia.util.ObjectMapperFactory;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDeviceState;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DeviceStatesTask extends AsyncTask<Void, Void, HashMap<CardInfoType, PanelStatusModel>> {

    private final DeviceStatesCallback callback;
    private final Map<String, HttpDeviceState> deviceStates;

    public DeviceStatesTask(DeviceStatesCallback callback, Map<String, HttpDeviceState> deviceStates) {
        this.callback = callback;
        this.deviceStates = deviceStates;
    }

    @Override
    protected HashMap<CardInfoType, PanelStatusModel> doInBackground(Void... voids) {
        ObjectMapper objectMapper = ObjectMapperFactory.create();
        HashMap<CardInfoType, PanelStatusModel> results = new HashMap<>();
        Set<String> states = deviceStates.keySet();
        for (String key : states) {
            PanelStatusModel pm = null;
            // A missing entry or a null value is skipped and yields no map entry.
            HttpDeviceState ds = deviceStates.get(key);
            if (ds != null && ds.value != null) {
                try {
                    pm = objectMapper.readValue(ds.value, PanelStatusModel.class);
                    // If two keys resolve to the same type, the later put overwrites the earlier
                    // one, and HashMap iteration order decides which one survives.
                    CardInfoType type = CardInfoType.fromKey(key);
                    // The battery card is dropped when no battery is connected
                    if (type == CardInfoType.BATTERYINFO && deviceStates.containsKey("BatteryConnection")) {
                        HttpDeviceState battState = deviceStates.get("BatteryConnection");
                        if (battState != null && battState.value != null &&
                                NumberUtils.parseInt(battState.value, 0) == 0) {
                            pm = null;
                        }
                    }
                    if (pm != null) {
                        results.put(type, pm);
                    }

                } catch (IOException e) {
                    // A value that fails to parse is only printed, and that key is skipped. The
                    // other keys are still processed.
                    e.printStackTrace();
                }
            }

        }
        return results;
    }

    @Override
    protected void onPostExecute(HashMap<CardInfoType, PanelStatusModel> results) {
        // Passes the map as built, which can be empty when nothing parsed.
        callback.onDeviceStatesLoaded(results);
    }
}
