/*
 * Keeps, per zone key, the list of sensors already set up plus a panel-set flag, and saves them as
 * JSON through the injected Persister under Persister.Keys.Sensors. Construction loads any saved
 * state, and get() hands out one shared instance. Only removeSetSensors writes back by itself;
 * after setSensorAsSet or setPanelAsSet, the caller must call persistSensors for the change to be
 * stored. Storage goes through the Persist classes, which turn each SensorSetup into its JSON form
 * and back.
 */
package com.lordemex.data.service.nortek.models.walkTest;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.lordemex.data.application.Injection;
import com.lordemex.data.persistence.Persister;
import com.lordemex.data.utils.Json;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SensorsSetup {

    private Persister persister;

    private HashMap<String, List<SensorSetup>> sensors = new HashMap<>();

    private boolean isPanelSet = false;

    private static SensorsSetup instance;

    public SensorsSetup() {
        // The persister must be assigned before restoreFromPersistance, which reads through it.
        this.persister = Injection.providePersister();
        restoreFromPersistance();
    }

    /**
     * Appends without checking for an existing sensor with the same id, so adding one twice leaves
     * two entries and getSensor returns the first.
     */
    public void setSensorAsSet(SensorSetup sensor, String zone) {
        if(sensors.containsKey(zone)) {
            sensors.get(zone).add(sensor);
        } else {
            List<SensorSetup> arrayList = new ArrayList<>();
            arrayList.add(sensor);
            sensors.put(zone, arrayList);
        }
    }

    public void setPanelAsSet(boolean isSet) {
        isPanelSet = isSet;
    }

    /**
     * Returns a new list of ids in insertion order, or an empty list for an unknown zone, never
     * null.
     */
    public List<String> getSensorsIds(String zone) {
        if(sensors.containsKey(zone)) {
            List<String> sensorsIds = new ArrayList<>();
            for(SensorSetup sensorSetup: sensors.get(zone)) {
                sensorsIds.add(sensorSetup.getId());
            }
            return sensorsIds;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * TextUtils.equals treats two nulls as equal, so a null id matches a sensor whose id is null.
     * Returns null when nothing matches.
     */
    public SensorSetup getSensor(String zone, String id) {
        if(sensors.containsKey(zone)) {
            for(SensorSetup sensorSetup: sensors.get(zone)) {
                if(TextUtils.equals(sensorSetup.getId(), id)) {
                    return sensorSetup;
                }
            }
        }
        return null;
    }

    public boolean isPanelSet() {
        return isPanelSet;
    }

    public static class Persist {
        @JsonProperty("sensors") public Map<String, List<SensorSetup.Persist>> sensors = new HashMap<>();
        @JsonProperty("isPanelSet") public boolean isPanelSet;


        public Persist() {
        }

        public Persist(Map<String, List<SensorSetup>> sensors, boolean isPanelSet) {
            for (Map.Entry<String, List<SensorSetup>> entry : sensors.entrySet()) {
                List<SensorSetup.Persist> currentList = new ArrayList<>();
                for(SensorSetup sensorSetup: entry.getValue()){
                    currentList.add(new SensorSetup.Persist(sensorSetup));
                }
                this.sensors.put(entry.getKey(), currentList);
            }
            this.isPanelSet = isPanelSet;
        }
    }

    /**
     * A missing saved value leaves the map empty and the flag false. IOException from reading the
     * JSON is rethrown as RuntimeException, which makes the constructor and get() throw.
     */
    private void restoreFromPersistance() {
        try {
            String sensorsPersist = persister.get(Persister.Keys.Sensors);

            if (sensorsPersist != null) {
                Persist persisted = Json.get().fromJson(sensorsPersist, Persist.class);
                this.isPanelSet = persisted.isPanelSet;
                for (Map.Entry<String, List<SensorSetup.Persist>> entry : persisted.sensors.entrySet()) {
                    List<SensorSetup> currentList = new ArrayList<>();
                    for (SensorSetup.Persist sensorPersist : entry.getValue()) {
                        currentList.add(new SensorSetup(sensorPersist));
                    }
                    sensors.put(entry.getKey(), currentList);
                }
            }
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Writes the whole map and flag each time, replacing the previous saved value.
     */
    public void persistSensors() {
        Persist persisted = new Persist(sensors, isPanelSet);
        try {
            persister.set(Persister.Keys.Sensors, Json.get().toJson(persisted));
        } catch (JsonProcessingException ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; later calls return
     * that instance.
     */
    public static synchronized SensorsSetup get() {
        if (instance == null) {
            instance = new SensorsSetup();
        }
        return instance;
    }

    /**
     * An unknown zone changes nothing and writes nothing.
     */
    public void removeSetSensors(String zone) {
        if(sensors.containsKey(zone)) {
            sensors.remove(zone);
            persistSensors();
        }
    }
}
