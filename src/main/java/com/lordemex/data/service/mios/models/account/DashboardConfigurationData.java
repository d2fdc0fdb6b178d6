/*
 * Saves and loads a dashboard layout as a JSON string under a per-unit key. Request serializes the
 * configuration to text under a key built by getKey. getConfiguration reverses this: it reads that
 * text from the first element of a JSON array and parses it.
 */
package com.lordemex.data.service.mios.models.account;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.lordemex.data.service.mios.models.configuration.DashboardConfiguration;
import com.lordemex.data.utils.Json;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores and reads the dashboard layout in a controller's data, under a key per unit.
 */
public final class DashboardConfigurationData {

    public static final String STORAGE_KEY = "dashboardProLayoutData";

    private DashboardConfigurationData() {

    }

    public static DashboardConfiguration getConfiguration(String jData, String storageKey) {

        DashboardConfiguration config = null;

        try {
            // Input that is not an array, an empty array, a missing key or unparsable text each
            // ends in a printed stack trace and a null result.
            JSONArray keys = new JSONArray(jData);

            JSONObject data = keys.getJSONObject(0);
            final String value = data.getString(storageKey);

            config = Json.get().fromJson(value, DashboardConfiguration.class);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return config;
    }

    public static String getKey(long unitPK){
        // For unitPK 42 this gives "dashboardProLayoutData_42".
        return STORAGE_KEY + "_" + unitPK;
    }

    public static final class Request {

        public Request(DashboardConfiguration config,long unitPK) throws JsonProcessingException {
            this.value = Json.get().toJson(config);
            key = getKey(unitPK);
        }

        @JsonProperty("Key")
        public String key;

        @JsonProperty("Value")
        public final String value;
    }

}
