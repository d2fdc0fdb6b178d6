/*
 * Models of a home-automation controller, read from JSON by Jackson through JsonProperty keys.
 * List unwraps a "Devices" array into Simple records, and Complete bundles one controller's
 * Simple, Details and Servers parts. Simple is also an Android Parcelable, so it can cross Parcel
 * boundaries. It classifies a unit from its numeric type and subtype strings. Details decides
 * whether a unit counts as an NMA controller; one of its checks consults the BLE discovery manager
 * from Injection. Each part defines value equality with a null-safe equals and a matching
 * hashCode.
 */
package com.lordemex.data.service.mios.models.configuration;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.lordemex.data.application.Injection;
import com.lordemex.data.utils.ParseUtils;

/**
 * Controller holds no state or behaviour of its own; it only groups the nested static model
 * classes, which are all reached as Controller.Simple, Controller.Details and so on.
 */
@SuppressWarnings("WeakerAccess")
public class Controller {

    /**
     * Wrapper for a JSON object whose "Devices" array becomes a list of Simple records; if the key
     * is missing the field keeps its default of null, so callers must check before iterating.
     */
    public static class List {
        @JsonProperty("Devices")
        public java.util.List<Controller.Simple> controllers;
    }

    /**
     * Immutable bundle of one controller's three views, all fixed at construction; any part may be
     * null, and equals, hashCode and toString all accept that.
     */
    public static class Complete {

        // Controller simple data
        public final Simple simple;

        // Controller associated details
        public final Details details;

        // Controller associated servers
        public final Servers servers;

        /**
         * Stores the given references as they are, with no null checks or validation, so a
         * Complete may be built from only some of its parts.
         */
        public Complete(final Simple simple,
                        final Details details,
                        final Servers servers) {
            this.simple = simple;
            this.details = details;
            this.servers = servers;
        }

        /**
         * Uses instanceof rather than getClass, so a null argument returns false and an instance
         * of a subclass can compare equal. Each part is compared null-safely: two nulls match, one
         * null and one non-null do not, and otherwise the decision goes to Simple, Details or
         * Servers equals.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Controller.Complete)) return false;

            Complete complete = (Complete) o;

            if (simple != null ? !simple.equals(complete.simple) : complete.simple != null)
                return false;
            if (details != null ? !details.equals(complete.details) : complete.details != null)
                return false;
            return servers != null ? servers.equals(complete.servers) : complete.servers == null;

        }

        /**
         * Combines the three part hashes with the usual multiply-by-31 chain, with a null part
         * adding 0, so it agrees with equals. Example: if simple hashes to h and the other two are
         * null, result is h, then 31*h, then 31*31*h = 961*h.
         */
        @Override
        public int hashCode() {
            int result = simple != null ? simple.hashCode() : 0;
            result = 31 * result + (details != null ? details.hashCode() : 0);
            result = 31 * result + (servers != null ? servers.hashCode() : 0);
            return result;
        }

        /**
         * String concatenation calls each part's toString and writes "null" for a missing part, so
         * this never throws on null fields.
         */
        @Override
        public String toString() {
            return "Complete{" + "simple=" + simple + ", details=" + details + ", servers=" +
                    servers + '}';
        }
    }

    /**
     * Full detail record for one controller, filled field by field by Jackson from the JSON keys
     * named in the annotations. Keys absent from the JSON leave fields null. Most values are kept
     * as strings, even numeric-looking ones such as ports. Only using2G, nmaControllerStatus and
     * isNMAController are Integer.
     */
    public static class Details {
        @JsonProperty("PK_Device")
        public String pKDevice;
        @JsonProperty("MacAddress")
        public String macAddress;
        /**
         * Unlike Simple.using2G, which is a String, this value is read as an Integer.
         */
        @JsonProperty("Using_2G")
        public Integer using2G;
        @JsonProperty("ExternalIP")
        public String externalIP;
        @JsonProperty("AccessiblePort")
        public String accessiblePort;
        @JsonProperty("InternalIP")
        public String internalIP;
        @JsonProperty("AliveDate")
        public String aliveDate;
        @JsonProperty("FirmwareVersion")
        public String firmwareVersion;
        @JsonProperty("PriorFirmwareVersion")
        public String priorFirmwareVersion;
        @JsonProperty("UpgradeDate")
        public String upgradeDate;
        @JsonProperty("Uptime")
        public String uptime;
        @JsonProperty("Server_Device")
        public String serverDevice;
        @JsonProperty("Server_Event")
        public String serverEvent;
        @JsonProperty("Server_Relay")
        public String serverRelay;
        @JsonProperty("Server_Support")
        public String serverSupport;
        @JsonProperty("Server_Storage")
        public String serverStorage;
        @JsonProperty("WifiSsid")
        public String wifiSsid;
        @JsonProperty("Timezone")
        public String timezone;
        @JsonProperty("LocalPort")
        public String localPort;
        @JsonProperty("ZWaveLocale")
        public String zWaveLocale;
        @JsonProperty("ZWaveVersion")
        public String zWaveVersion;
        @JsonProperty("FK_Branding")
        public String fKBranding;
        @JsonProperty("Platform")
        public String platform;
        @JsonProperty("UILanguage")
        public String uILanguage;
        @JsonProperty("UISkin")
        public String uISkin;
        @JsonProperty("HasWifi")
        public String hasWifi;
        @JsonProperty("HasAlarmPanel")
        public String hasAlarmPanel;
        @JsonProperty("UI")
        public String uI;
        @JsonProperty("EngineStatus")
        public String engineStatus;
        @JsonProperty("DistributionBuild")
        public String distributionBuild;
        @JsonProperty("AccessPermissions")
        public String accessPermissions;
        @JsonProperty("NMAControllerStatus")
        public Integer nmaControllerStatus;
        @JsonProperty("NMAUuid")
        public String nmaUuid;
        /**
         * Filled from the JSON key "LinuxFirmware", not from a key matching the field name.
         * isNmaController treats a value of 1 as marking an NMA controller.
         */
        @JsonProperty("LinuxFirmware")
        public Integer isNMAController;
        /**
         * The JSON key here is lowercase with underscores, unlike the capitalised keys above.
         */
        @JsonProperty("public_key_android")
        public String publicKey;
        @JsonProperty("firmware_upgrade_status")
        public String statusController;

        /**
         * Requires the exact same class, so subclasses never compare equal. Compares the fields
         * one by one with the same null-safe pattern. publicKey and statusController are not
         * compared, so two records that differ only in those two fields are equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Details details = (Details) o;

            if (pKDevice != null ? !pKDevice.equals(details.pKDevice) : details.pKDevice != null)
                return false;
            if (macAddress != null ? !macAddress.equals(details.macAddress) : details.macAddress != null)
                return false;
            if (using2G != null ? !using2G.equals(details.using2G) : details.using2G != null)
                return false;
            if (externalIP != null ? !externalIP.equals(details.externalIP) : details.externalIP != null)
                return false;
            if (accessiblePort != null ? !accessiblePort.equals(details.accessiblePort) : details.accessiblePort != null)
                return false;
            if (internalIP != null ? !internalIP.equals(details.internalIP) : details.internalIP != null)
                return false;
            if (aliveDate != null ? !aliveDate.equals(details.aliveDate) : details.aliveDate != null)
                return false;
            if (firmwareVersion != null ? !firmwareVersion.equals(details.firmwareVersion) : details.firmwareVersion != null)
                return false;
            if (priorFirmwareVersion != null ? !priorFirmwareVersion.equals(details.priorFirmwareVersion) : details.priorFirmwareVersion != null)
                return false;
            if (upgradeDate != null ? !upgradeDate.equals(details.upgradeDate) : details.upgradeDate != null)
                return false;
            if (uptime != null ? !uptime.equals(details.uptime) : details.uptime != null)
                return false;
            if (serverDevice != null ? !serverDevice.equals(details.serverDevice) : details.serverDevice != null)
                return false;
            if (serverEvent != null ? !serverEvent.equals(details.serverEvent) : details.serverEvent != null)
                return false;
            if (serverRelay != null ? !serverRelay.equals(details.serverRelay) : details.serverRelay != null)
                return false;
            if (serverSupport != null ? !serverSupport.equals(details.serverSupport) : details.serverSupport != null)
                return false;
            if (serverStorage != null ? !serverStorage.equals(details.serverStorage) : details.serverStorage != null)
                return false;
            if (wifiSsid != null ? !wifiSsid.equals(details.wifiSsid) : details.wifiSsid != null)
                return false;
            if (timezone != null ? !timezone.equals(details.timezone) : details.timezone != null)
                return false;
            if (localPort != null ? !localPort.equals(details.localPort) : details.localPort != null)
                return false;
            if (zWaveLocale != null ? !zWaveLocale.equals(details.zWaveLocale) : details.zWaveLocale != null)
                return false;
            if (zWaveVersion != null ? !zWaveVersion.equals(details.zWaveVersion) : details.zWaveVersion != null)
                return false;
            if (fKBranding != null ? !fKBranding.equals(details.fKBranding) : details.fKBranding != null)
                return false;
            if (platform != null ? !platform.equals(details.platform) : details.platform != null)
                return false;
            if (uILanguage != null ? !uILanguage.equals(details.uILanguage) : details.uILanguage != null)
                return false;
            if (uISkin != null ? !uISkin.equals(details.uISkin) : details.uISkin != null)
                return false;
            if (hasWifi != null ? !hasWifi.equals(details.hasWifi) : details.hasWifi != null)
                return false;
            if (hasAlarmPanel != null ? !hasAlarmPanel.equals(details.hasAlarmPanel) : details.hasAlarmPanel != null)
                return false;
            if (uI != null ? !uI.equals(details.uI) : details.uI != null) return false;
            if (engineStatus != null ? !engineStatus.equals(details.engineStatus) : details.engineStatus != null)
                return false;
            if (distributionBuild != null ? !distributionBuild.equals(details.distributionBuild) : details.distributionBuild != null)
                return false;
            if (accessPermissions != null ? !accessPermissions.equals(details.accessPermissions) : details.accessPermissions != null)
                return false;
            // Integer fields are compared with equals rather than ==, so matching values compare
            // by value, not by boxed identity.
            if (nmaControllerStatus != null ? !nmaControllerStatus.equals(details.nmaControllerStatus) : details.nmaControllerStatus != null)
                return false;
            if (isNMAController != null ? !isNMAController.equals(details.isNMAController) : details.isNMAController != null)
                return false;
            return nmaUuid != null ? nmaUuid.equals(details.nmaUuid) : details.nmaUuid == null;
        }

        /**
         * Hashes the same fields that equals compares, so equal Details always produce equal
         * hashes. Each step multiplies the running result by 31 before adding the next field's
         * hash, with null adding 0.
         */
        @Override
        public int hashCode() {
            int result = pKDevice != null ? pKDevice.hashCode() : 0;
            result = 31 * result + (macAddress != null ? macAddress.hashCode() : 0);
            result = 31 * result + (using2G != null ? using2G.hashCode() : 0);
            result = 31 * result + (externalIP != null ? externalIP.hashCode() : 0);
            result = 31 * result + (accessiblePort != null ? accessiblePort.hashCode() : 0);
            result = 31 * result + (internalIP != null ? internalIP.hashCode() : 0);
            result = 31 * result + (aliveDate != null ? aliveDate.hashCode() : 0);
            result = 31 * result + (firmwareVersion != null ? firmwareVersion.hashCode() : 0);
            result = 31 * result + (priorFirmwareVersion != null ? priorFirmwareVersion.hashCode() : 0);
            result = 31 * result + (upgradeDate != null ? upgradeDate.hashCode() : 0);
            result = 31 * result + (uptime != null ? uptime.hashCode() : 0);
            result = 31 * result + (serverDevice != null ? serverDevice.hashCode() : 0);
            result = 31 * result + (serverEvent != null ? serverEvent.hashCode() : 0);
            result = 31 * result + (serverRelay != null ? serverRelay.hashCode() : 0);
            result = 31 * result + (serverSupport != null ? serverSupport.hashCode() : 0);
            result = 31 * result + (serverStorage != null ? serverStorage.hashCode() : 0);
            result = 31 * result + (wifiSsid != null ? wifiSsid.hashCode() : 0);
            result = 31 * result + (timezone != null ? timezone.hashCode() : 0);
            result = 31 * result + (localPort != null ? localPort.hashCode() : 0);
            result = 31 * result + (zWaveLocale != null ? zWaveLocale.hashCode() : 0);
            result = 31 * result + (zWaveVersion != null ? zWaveVersion.hashCode() : 0);
            result = 31 * result + (fKBranding != null ? fKBranding.hashCode() : 0);
            result = 31 * result + (platform != null ? platform.hashCode() : 0);
            result = 31 * result + (uILanguage != null ? uILanguage.hashCode() : 0);
            result = 31 * result + (uISkin != null ? uISkin.hashCode() : 0);
            result = 31 * result + (hasWifi != null ? hasWifi.hashCode() : 0);
            result = 31 * result + (hasAlarmPanel != null ? hasAlarmPanel.hashCode() : 0);
            result = 31 * result + (uI != null ? uI.hashCode() : 0);
            result = 31 * result + (engineStatus != null ? engineStatus.hashCode() : 0);
            result = 31 * result + (distributionBuild != null ? distributionBuild.hashCode() : 0);
            result = 31 * result + (accessPermissions != null ? accessPermissions.hashCode() : 0);
            result = 31 * result + (nmaControllerStatus != null ? nmaControllerStatus.hashCode() : 0);
            result = 31 * result + (nmaUuid != null ? nmaUuid.hashCode() : 0);
            result = 31 * result + (isNMAController != null ? isNMAController.hashCode() : 0);
            return result;
        }

        /**
         * Returns true when any one of three tests passes: the LinuxFirmware value is 1, the given
         * category string is "7", or the BLE discovery manager's controllers contain this record's
         * pKDevice as a key. JsonIgnore keeps the method out of Jackson's property handling.
         */
        @JsonIgnore
        public boolean isNmaController(String categoryNum) {
            // The null check must come before the == 1 test, because comparing a null Integer with
            // an int unboxes it and throws NullPointerException. The || chain stops at the first
            // true test, so the BLE lookup through Injection runs only when the first two tests
            // fail. For example, isNMAController = 1 returns true without reading categoryNum. A
            // null categoryNum is treated as not "7".
            return (isNMAController != null && isNMAController == 1) || (categoryNum != null && categoryNum.equals("7"))
                    || Injection.provideBleDiscoveryManager().getBleControllers().containsKey(pKDevice);
        }
    }

    /**
     * Server host settings for a controller, in pairs of a main key and an "_Alt" key for energy,
     * event, firmware, relay, storage, support and log. Jackson fills these public fields
     * directly.
     */
    public static class Servers {
        @JsonProperty("Server_Energy")
        public String serverEnergy;
        @JsonProperty("Server_Energy_Alt")
        public String serverEnergyAlt;
        @JsonProperty("Server_Event")
        public String serverEvent;
        @JsonProperty("Server_Event_Alt")
        public String serverEventAlt;
        @JsonProperty("Server_Firmware")
        public String serverFirmware;
        @JsonProperty("Server_Firmware_Alt")
        public String serverFirmwareAlt;
        /**
         * serverRelay is the only field with a non-null default. It stays "" when the JSON has no
         * Server_Relay key, but an explicit JSON null still sets it to null, so callers cannot
         * rely on it being non-null.
         */
        @JsonProperty("Server_Relay")
        public String serverRelay = "";
        @JsonProperty("Server_Relay_Alt")
        public String serverRelayAlt;
        @JsonProperty("Server_Storage")
        public String serverStorage;
        @JsonProperty("Server_Storage_Alt")
        public String serverStorageAlt;
        @JsonProperty("Server_Support")
        public String serverSupport;
        @JsonProperty("Server_Support_Alt")
        public String serverSupportAlt;
        @JsonProperty("Server_Log")
        public String serverLog;
        @JsonProperty("Server_Log_Alt")
        public String serverLogAlt;

        /**
         * Requires the exact same class and compares all fourteen fields null-safely, so an
         * empty-string serverRelay and a null one are not equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Servers servers = (Servers) o;

            if (serverEnergy != null ? !serverEnergy.equals(servers.serverEnergy) : servers.serverEnergy != null)
                return false;
            if (serverEnergyAlt != null ? !serverEnergyAlt.equals(servers.serverEnergyAlt) : servers.serverEnergyAlt != null)
                return false;
            if (serverEvent != null ? !serverEvent.equals(servers.serverEvent) : servers.serverEvent != null)
                return false;
            if (serverEventAlt != null ? !serverEventAlt.equals(servers.serverEventAlt) : servers.serverEventAlt != null)
                return false;
            if (serverFirmware != null ? !serverFirmware.equals(servers.serverFirmware) : servers.serverFirmware != null)
                return false;
            if (serverFirmwareAlt != null ? !serverFirmwareAlt.equals(servers.serverFirmwareAlt) : servers.serverFirmwareAlt != null)
                return false;
            if (serverRelay != null ? !serverRelay.equals(servers.serverRelay) : servers.serverRelay != null)
                return false;
            if (serverRelayAlt != null ? !serverRelayAlt.equals(servers.serverRelayAlt) : servers.serverRelayAlt != null)
                return false;
            if (serverStorage != null ? !serverStorage.equals(servers.serverStorage) : servers.serverStorage != null)
                return false;
            if (serverStorageAlt != null ? !serverStorageAlt.equals(servers.serverStorageAlt) : servers.serverStorageAlt != null)
                return false;
            if (serverSupport != null ? !serverSupport.equals(servers.serverSupport) : servers.serverSupport != null)
                return false;
            if (serverSupportAlt != null ? !serverSupportAlt.equals(servers.serverSupportAlt) : servers.serverSupportAlt != null)
                return false;
            if (serverLog != null ? !serverLog.equals(servers.serverLog) : servers.serverLog != null)
                return false;
            return serverLogAlt != null ? serverLogAlt.equals(servers.serverLogAlt) : servers.serverLogAlt == null;

        }

        /**
         * Uses the same fourteen fields as equals, in the same order, with the 31 multiplier and 0
         * for null, which keeps equal Servers hashing equally.
         */
        @Override
        public int hashCode() {
            int result = serverEnergy != null ? serverEnergy.hashCode() : 0;
            result = 31 * result + (serverEnergyAlt != null ? serverEnergyAlt.hashCode() : 0);
            result = 31 * result + (serverEvent != null ? serverEvent.hashCode() : 0);
            result = 31 * result + (serverEventAlt != null ? serverEventAlt.hashCode() : 0);
            result = 31 * result + (serverFirmware != null ? serverFirmware.hashCode() : 0);
            result = 31 * result + (serverFirmwareAlt != null ? serverFirmwareAlt.hashCode() : 0);
            result = 31 * result + (serverRelay != null ? serverRelay.hashCode() : 0);
            result = 31 * result + (serverRelayAlt != null ? serverRelayAlt.hashCode() : 0);
            result = 31 * result + (serverStorage != null ? serverStorage.hashCode() : 0);
            result = 31 * result + (serverStorageAlt != null ? serverStorageAlt.hashCode() : 0);
            result = 31 * result + (serverSupport != null ? serverSupport.hashCode() : 0);
            result = 31 * result + (serverSupportAlt != null ? serverSupportAlt.hashCode() : 0);
            result = 31 * result + (serverLog != null ? serverLog.hashCode() : 0);
            result = 31 * result + (serverLogAlt != null ? serverLogAlt.hashCode() : 0);
            return result;
        }
    }

    /**
     * Short controller record as returned in device lists. Jackson fills it through the annotated
     * constructor. It is Parcelable, so it can be written to and rebuilt from an Android Parcel.
     * Its type checks parse the string type fields on every call, so nothing is cached.
     */
    public static class Simple implements Parcelable {

        // Controller id
        @SuppressWarnings("CanBeFinal")
        public String pKDevice;

        // Vera unit type
        public String pKDeviceType;

        // Vera SubType
        public String pKDeviceSubType;

        // MAC Address of controller
        public String macAddress;

        // What server does this controller forward its commands to?
        public String serverDevice;
        /**
         * Paired alternate of serverDevice, read from the "Server_Device_Alt" key.
         */
        public String serverDeviceAlt;

        // Installation associated to the controller
        public String pKInstallation;

        // Controller name
        public String name;

        // Whether the controller is using its 2G connection
        public String using2G;

        // Flag for detect if is user's controller
        public String deviceAssigned;

        // Controller platform
        public String platform;
        /**
         * Read from "PK_Oem_Device". This is the only field with its own getter and setter.
         */
        public String pKOemDevice;

        /**
         * Each parameter's JsonProperty gives the JSON key for that argument. The arguments are
         * assigned directly to the matching fields, with no parsing, so numeric values such as the
         * type and subtype stay as strings.
         */
        public Simple(final @JsonProperty("PK_Device") String pKDevice,
                      final @JsonProperty("PK_DeviceType") String pKDeviceType,
                      final @JsonProperty("PK_DeviceSubType") String pKDeviceSubType,
                      final @JsonProperty("MacAddress") String macAddress,
                      final @JsonProperty("Server_Device") String serverDevice,
                      final @JsonProperty("Server_Device_Alt") String serverDeviceAlt,
                      final @JsonProperty("PK_Installation") String pKInstallation,
                      final @JsonProperty("Name") String name,
                      final @JsonProperty("Using_2G") String using2G,
                      final @JsonProperty("DeviceAssigned") String deviceAssigned,
                      final @JsonProperty("Platform") String platform,
                      final @JsonProperty("PK_Oem_Device") String pKOemDevice) {
            this.pKDevice = pKDevice;
            this.pKDeviceType = pKDeviceType;
            this.pKDeviceSubType = pKDeviceSubType;
            this.macAddress = macAddress;
            this.serverDevice = serverDevice;
            this.serverDeviceAlt = serverDeviceAlt;
            this.pKInstallation = pKInstallation;
            this.name = name;
            this.using2G = using2G;
            this.deviceAssigned = deviceAssigned;
            this.platform = platform;
            this.pKOemDevice = pKOemDevice;
        }

        /**
         * Requires the exact same class and compares all twelve fields null-safely. Two records
         * for the same pKDevice that differ in name or in any other field are not equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Controller.Simple simple = (Controller.Simple) o;

            if (pKDevice != null ? !pKDevice.equals(simple.pKDevice) : simple.pKDevice != null)
                return false;
            if (pKDeviceType != null ? !pKDeviceType.equals(simple.pKDeviceType) : simple.pKDeviceType != null)
                return false;
            if (pKDeviceSubType != null ? !pKDeviceSubType.equals(simple.pKDeviceSubType) : simple.pKDeviceSubType != null)
                return false;
            if (macAddress != null ? !macAddress.equals(simple.macAddress) : simple.macAddress != null)
                return false;
            if (serverDevice != null ? !serverDevice.equals(simple.serverDevice) : simple.serverDevice != null)
                return false;
            if (serverDeviceAlt != null ? !serverDeviceAlt.equals(simple.serverDeviceAlt) : simple.serverDeviceAlt != null)
                return false;
            if (pKInstallation != null ? !pKInstallation.equals(simple.pKInstallation) : simple.pKInstallation != null)
                return false;
            if (name != null ? !name.equals(simple.name) : simple.name != null)
                return false;
            if (using2G != null ? !using2G.equals(simple.using2G) : simple.using2G != null)
                return false;
            if (deviceAssigned != null ? !deviceAssigned.equals(simple.deviceAssigned) : simple.deviceAssigned != null)
                return false;
            if (platform != null ? !platform.equals(simple.platform) : simple.platform != null)
                return false;
            return pKOemDevice != null ? pKOemDevice.equals(simple.pKOemDevice) : simple.pKOemDevice == null;
        }

        /**
         * Hashes the same twelve fields as equals, with 0 for null. Because the fields are
         * mutable, changing one after the object is put in a hash-based collection changes its
         * hash, so such an entry would no longer be found.
         */
        @Override
        public int hashCode() {
            int result = pKDevice != null ? pKDevice.hashCode() : 0;
            result = 31 * result + (pKDeviceType != null ? pKDeviceType.hashCode() : 0);
            result = 31 * result + (pKDeviceSubType != null ? pKDeviceSubType.hashCode() : 0);
            result = 31 * result + (macAddress != null ? macAddress.hashCode() : 0);
            result = 31 * result + (serverDevice != null ? serverDevice.hashCode() : 0);
            result = 31 * result + (serverDeviceAlt != null ? serverDeviceAlt.hashCode() : 0);
            result = 31 * result + (pKInstallation != null ? pKInstallation.hashCode() : 0);
            result = 31 * result + (name != null ? name.hashCode() : 0);
            result = 31 * result + (using2G != null ? using2G.hashCode() : 0);
            result = 31 * result + (deviceAssigned != null ? deviceAssigned.hashCode() : 0);
            result = 31 * result + (platform != null ? platform.hashCode() : 0);
            result = 31 * result + (pKOemDevice != null ? pKOemDevice.hashCode() : 0);
            return result;
        }

        /**
         * Prints every field in single quotes. A null value shows as 'null'. The last field is
         * labelled with its JSON name PK_Oem_Device rather than its Java name.
         */
        @Override
        public String toString() {
            return "Simple{" +
                    "pKDevice='" + pKDevice + '\'' +
                    ", pKDeviceType='" + pKDeviceType + '\'' +
                    ", pKDeviceSubType='" + pKDeviceSubType + '\'' +
                    ", macAddress='" + macAddress + '\'' +
                    ", serverDevice='" + serverDevice + '\'' +
                    ", serverDeviceAlt='" + serverDeviceAlt + '\'' +
                    ", pKInstallation='" + pKInstallation + '\'' +
                    ", name='" + name + '\'' +
                    ", using2G='" + using2G + '\'' +
                    ", deviceAssigned='" + deviceAssigned + '\'' +
                    ", platform='" + platform + '\'' +
                    ", PK_Oem_Device='" + pKOemDevice + '\'' +
                    '}';
        }

        public String getpKOemDevice() {
            return pKOemDevice;
        }

        /**
         * Changes a field that takes part in equals and hashCode; see the note on hashCode before
         * calling this on an object held in a set or map key.
         */
        public void setpKOemDevice(String pkOemDevice) {
            this.pKOemDevice = pkOemDevice;
        }

        /**
         * True only when both the type and the subtype match. Each string is turned into an int by
         * ParseUtils.safeParseInt with 0 as its second argument, and the result is compared with
         * the UnitType.LINUX_FW and LinuxSubType.PLUG_HUB codes.
         */
        public boolean isPlughub() {
            return ParseUtils.safeParseInt(pKDeviceType, 0) == UnitType.LINUX_FW.getType()
                    && ParseUtils.safeParseInt(pKDeviceSubType, 0) == LinuxSubType.PLUG_HUB.getSubType();
        }

        /**
         * Same two-part test as isPlughub, with the subtype compared against LinuxSubType.ATOM.
         */
        public boolean isAtom() {
            return ParseUtils.safeParseInt(pKDeviceType, 0) == UnitType.LINUX_FW.getType()
                    && ParseUtils.safeParseInt(pKDeviceSubType, 0) == LinuxSubType.ATOM.getSubType();
        }

        /**
         * Same two-part test, with the subtype compared against LinuxSubType.H2. H2 is not one of
         * the cases isRTOS accepts.
         */
        public boolean isH2() {
            return ParseUtils.safeParseInt(pKDeviceType, 0) == UnitType.LINUX_FW.getType()
                    && ParseUtils.safeParseInt(pKDeviceSubType, 0) == LinuxSubType.H2.getSubType();
        }

        /**
         * True for exactly three subtypes: Atom, Plughub and water valve. A unit for which isH2 is
         * true gets false here unless one of those three checks also passes.
         */
        public boolean isRTOS() {
            return isAtom() || isPlughub() || isWaterValve();
        }

        /**
         * Same two-part test, with the subtype compared against LinuxSubType.WATER_VALVE.
         */
        public boolean isWaterValve() {
            return ParseUtils.safeParseInt(pKDeviceType, 0) == UnitType.LINUX_FW.getType()
                    && ParseUtils.safeParseInt(pKDeviceSubType, 0) == LinuxSubType.WATER_VALVE.getSubType();
        }

        /**
         * Returns 0 because the parcel holds only strings and no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes all twelve fields as strings in a fixed order. The Parcel constructor below must
         * read them back in exactly this order; adding, removing or reordering a field on one side
         * only would shift every later value into the wrong field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.pKDevice);
            dest.writeString(this.pKDeviceType);
            dest.writeString(this.pKDeviceSubType);
            dest.writeString(this.macAddress);
            dest.writeString(this.serverDevice);
            dest.writeString(this.serverDeviceAlt);
            dest.writeString(this.pKInstallation);
            dest.writeString(this.name);
            dest.writeString(this.using2G);
            dest.writeString(this.deviceAssigned);
            dest.writeString(this.platform);
            dest.writeString(this.pKOemDevice);
        }

        /**
         * Reads the twelve strings in the same order that writeToParcel wrote them. This order is
         * the only thing that matches each value to its field.
         */
        protected Simple(Parcel in) {
            this.pKDevice = in.readString();
            this.pKDeviceType = in.readString();
            this.pKDeviceSubType = in.readString();
            this.macAddress = in.readString();
            this.serverDevice = in.readString();
            this.serverDeviceAlt = in.readString();
            this.pKInstallation = in.readString();
            this.name = in.readString();
            this.using2G = in.readString();
            this.deviceAssigned = in.readString();
            this.platform = in.readString();
            this.pKOemDevice = in.readString();
        }

        /**
         * Android finds this static field by its name, CREATOR, when unparcelling Simple objects
         * and arrays, so it must stay public, static and under this name.
         */
        public static final Creator<Simple> CREATOR = new Creator<Simple>() {
            @Override
            public Simple createFromParcel(Parcel source) {
                // Passes the Parcel to the protected constructor, which reads the fields in the
                // same order they were written.
                return new Simple(source);
            }

            @Override
            public Simple[] newArray(int size) {
                // Returns an array of the requested size with every slot null, which the Parcel
                // code then fills.
                return new Simple[size];
            }
        };
    }
}
