/*
 * Holds a fixed table that links a service identifier and action name to the name of the hub item
 * that action drives, for translating scene actions between the two sides. Each row is an
 * immutable value object with equality over all three fields. The whole table is the static
 * entries list, reachable directly or through the Companion singleton. Service and action alone do
 * not pick out one row: SetTarget on SwitchPower1, for example, matches both the barrier and the
 * switch item.
 */
package com.prilenia.ui8.mvvm.data.data_source.source.remote.mappers.scene;

import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.ItemsNames;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

// Maps a Vera service action to the item it drives on the hub
public final class SceneDictionary {
    public static final Companion Companion = new Companion();
    /**
     * Built once at class load with Arrays.asList, so the list has a fixed size: add or remove
     * throws UnsupportedOperationException, while set would replace a row for every caller. Row
     * order matters to any caller that takes the first match, since pairs such as Dimming1 with
     * SetLoadLevelTarget appear three times, with the plain dimmer item first.
     */
    public static final List<SceneDictionary> entries = Arrays.asList(
            new SceneDictionary("urn:upnp-org:serviceId:SwitchPower1", "SetTarget",
                    ItemsNames.BARRIER.getItemName()),
            new SceneDictionary("urn:upnp-org:serviceId:SwitchPower1", "SetTarget",
                    ItemsNames.SWITCH_ITEM_NAME.getItemName()),
            new SceneDictionary("urn:upnp-org:serviceId:Dimming1", "SetLoadLevelTarget",
                    ItemsNames.DIMMER_ITEM_NAME.getItemName()),
            new SceneDictionary("urn:upnp-org:serviceId:HVAC_UserOperatingMode1", "SetPointModeProgram",
                    ItemsNames.THERMOSTAT_MODE_ITEM_NAME.getItemName()),
            new SceneDictionary("urn:upnp-org:serviceId:TemperatureSetpoint1", "SetCurrentSetpoint",
                    ItemsNames.THERMOSTAT_SET_POINT_ITEM_NAME.getItemName()),
            new SceneDictionary("urn:upnp-org:serviceId:TemperatureSetpoint1", "SetCurrentSetpoint",
                    ItemsNames.THERMOSTAT_COOLING_SET_POINT_ITEM_NAME.getItemName()),
            new SceneDictionary("urn:upnp-org:serviceId:TemperatureSetpoint1", "SetCurrentSetpoint",
                    ItemsNames.THERMOSTAT_HEATING_SET_POINT_ITEM_NAME.getItemName()),
            new SceneDictionary("urn:micasaverde-com:serviceId:DoorLock1", "SetTarget",
                    ItemsNames.DOOR_LOCK_ITEM_NAME.getItemName()),
            new SceneDictionary("urn:upnp-org:serviceId:Dimming1", "SetLoadLevelTarget",
                    ItemsNames.DIMMER_UP_ITEM_NAME.getItemName()),
            new SceneDictionary("urn:upnp-org:serviceId:Dimming1", "SetLoadLevelTarget",
                    ItemsNames.DIMMER_DOWN_ITEM_NAME.getItemName()),
            new SceneDictionary("urn:micasaverde-com:serviceId:Color1", "SetColorRGB",
                    ItemsNames.RGB_COLOR_ITEM_NAME.getItemName()),
            new SceneDictionary("urn:micasaverde-com:serviceId:Camera1", "ArchiveVideo",
                    ItemsNames.MAKE_RECORDING.getItemName()),
            new SceneDictionary("urn:micasaverde-com:serviceId:Camera1", "ArchiveVideo",
                    ItemsNames.TAKE_SNAPSHOT.getItemName()),
            new SceneDictionary("urn:schemas-micasaverde-com:device:IrTransmitter:1", "SetTarget",
                    ItemsNames.RUN_INFRARED_CODE.getItemName()));
    /**
     * All three fields are set only in the constructor, so a row never changes once the table is
     * built.
     */
    private final String veraService;
    private final String veraAction;
    private final String atomItemName;

    public SceneDictionary(String veraService, String veraAction, String atomItemName) {
        this.veraService = veraService;
        this.veraAction = veraAction;
        this.atomItemName = atomItemName;
    }

    public final String getAtomItemName() {
        return atomItemName;
    }

    public final String getVeraAction() {
        return veraAction;
    }

    public final String getVeraService() {
        return veraService;
    }

    @Override
    public boolean equals(Object o) {
        // Rows are equal only when all three strings match, compared null-aware, so the rows in
        // entries that repeat a service and action still stay distinct values.
        if (this == o) {
            return true;
        }
        if (!(o instanceof SceneDictionary)) {
            return false;
        }
        SceneDictionary other = (SceneDictionary) o;
        if (!Objects.equals(veraService, other.veraService)) {
            return false;
        }
        if (!Objects.equals(veraAction, other.veraAction)) {
            return false;
        }
        if (!Objects.equals(atomItemName, other.atomItemName)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mixes the three field hashes in declaration order with multiplier 31, so rows that are
        // equal under equals hash alike.
        return (veraService.hashCode() * 31 + veraAction.hashCode()) * 31 + atomItemName.hashCode();
    }

    @Override
    public String toString() {
        return "SceneDictionary(veraService=" + veraService + ", veraAction=" + veraAction + ", atomItemName="
                + atomItemName + ")";
    }

    /**
     * The private constructor leaves the static Companion field as the only instance, and
     * getEntries returns that same shared entries list rather than a copy.
     */
    public static final class Companion {
        private Companion() {}

        public final List<SceneDictionary> getEntries() {
            return entries;
        }
    }
}
