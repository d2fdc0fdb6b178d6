/*
 * Models the controller's full user data response. Jackson calls the annotated constructor, which
 * turns the static data and device lists into maps through UserDataUtils and passes several other
 * lists through UserDataUtils.getNonNullUnmodifiableList. That constructor also substitutes an
 * empty list for missing users and assembles the house mode fields into one HouseMode. getDevices
 * and getScenes filter the stored devices and scenes down to the Device and Scene types. Builder
 * copies an existing instance and lets callers replace selected fields; build() then calls the
 * plain constructor, which stores every value as given.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.lordemex.data.service.mios.models.controller.userdata.device.Device;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice;
import com.lordemex.data.service.mios.models.controller.userdata.http.geofence.UserGeofence;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;
import com.lordemex.data.service.mios.models.controller.userdata.http.plugin.InstalledPlugin;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpScene;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.StaticDataItem;
import com.lordemex.data.service.mios.models.controller.userdata.kits.StarterKit;
import com.lordemex.data.service.mios.models.controller.userdata.kits.StarterKitDevice;
import com.lordemex.data.service.mios.models.controller.userdata.scene.Scene;
import com.lordemex.data.service.mios.models.utils.UserDataUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Keys in the response that match no property are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HttpUserData {
    public final long dataVersion;
    public final long loadTime;

    /**
     * These field annotations name the same keys as the constructor parameters. The parameters
     * arrive as lists, while the fields hold maps derived from them.
     */
    @JsonProperty("static_data")
    public final Map<String, StaticDataItem> staticDataItems;

    @JsonProperty("devices")
    public final Map<String, HttpDevice> devices;

    @JsonProperty("Kits")
    public final List<StarterKit> kits;

    @JsonProperty("ExtraDevices")
    public final List<StarterKitDevice> extraDevices;

    @JsonProperty("rooms")
    public final List<Room> rooms;

    @JsonProperty("usergeofences")
    public final List<UserGeofence> userGeofences;

    @JsonProperty("secure_mode_confirmation")
    public final  Integer secureModeConfirmation;

    /**
     * Read from "Using_2G" through the constructor. Because the type is boxed, a missing key
     * leaves it null.
     */
    public final Integer isUsing2G;

    @JsonProperty("InstalledPlugins2")
    public final List<InstalledPlugin> installedPlugins;

    @JsonProperty("UnsafeLua")
    public final Integer unsafeLua;

    @JsonProperty("EnableUPnP")
    public final Integer enableUPnP;

    @JsonProperty("TemperatureFormat")
    public final String temperatureFormat;

    /**
     * Primitive, so under Jackson's default settings a missing "gmt_offset" becomes 0 rather than
     * null, and that cannot be told apart from a real zero offset.
     */
    @JsonProperty("gmt_offset")
    public final int gmtOffset;

    /**
     * The JSON constructor always builds one, so it is non-null there. Through the Builder it
     * holds whatever setHouseMode received, including null.
     */
    public final HouseMode houseMode;

    public final List<User> users;

    public final List<HttpScene> scenes;

    @JsonProperty("BuildVersion")
    public final String firmwareVersion;

    /**
     * Jackson creator for the response. The Mode-related parameters are not stored individually;
     * they are combined into houseMode below.
     */
    public HttpUserData(@JsonProperty("DataVersion") long dataVersion,
            @JsonProperty("LoadTime") long loadTime,
            @JsonProperty("static_data") List<StaticDataItem> staticDataItems,
            @JsonProperty("devices") List<HttpDevice> devices,
            @JsonProperty("InstalledPlugins2") List<InstalledPlugin> installedPlugins,
            @JsonProperty("Kits") List<StarterKit> kits,
            @JsonProperty("ExtraDevices") List<StarterKitDevice> extraDevices,
            @JsonProperty("rooms") List<Room> rooms,
            @JsonProperty("usergeofences")  List<UserGeofence> userGeofences,
            @JsonProperty("secure_mode_confirmation")  Integer secureModeConfirmation,
            @JsonProperty("Using_2G") Integer isUsing2G,
            @JsonProperty("Mode") HouseMode.ModeType type,
            @JsonProperty("mode_change_time") Integer modeChangeTime,
            @JsonProperty("mode_change_delay") Integer modeChangeDelay,
            @JsonProperty("breach_delay") Integer breachDelay,
            @JsonProperty("homeStateAnyUserAtHome") Integer homeStateAnyUserAtHome,
            @JsonProperty("awayStateAllUserNotAtHome") Integer awayStateAllUserNotAtHome,
            @JsonProperty("UnsafeLua") Integer unsafeLua,
            @JsonProperty("EnableUPnP") Integer enableUPnP,
            @JsonProperty("TemperatureFormat") String temperatureFormat,
            @JsonProperty("gmt_offset") int gmtOffset,
            @JsonProperty("ModeSetting") String modeSetting,
            @JsonProperty("users") List<User> users,
            @JsonProperty("scenes")  List<HttpScene> sceneList,
            @JsonProperty("BuildVersion") String firmwareVersion) {
        this.dataVersion = dataVersion;
        this.loadTime = loadTime;
        // Static data items are keyed by each item's deviceJson value, and devices by each
        // device's id.
        this.staticDataItems = UserDataUtils.convertListToMap(staticDataItems, item -> item.deviceJson);
        this.devices = UserDataUtils.convertListToMap(devices, device -> device.id);
        // The kits, extra devices, rooms, geofences and scenes all pass through
        // UserDataUtils.getNonNullUnmodifiableList. installedPlugins and users do not.
        this.kits = UserDataUtils.getNonNullUnmodifiableList(kits);
        this.extraDevices = UserDataUtils.getNonNullUnmodifiableList(extraDevices);
        this.rooms = UserDataUtils.getNonNullUnmodifiableList(rooms);
        this.userGeofences = UserDataUtils.getNonNullUnmodifiableList(userGeofences);
        this.secureModeConfirmation = secureModeConfirmation;
        this.isUsing2G = isUsing2G;
        // Stored exactly as deserialized, so it is null when "InstalledPlugins2" is absent.
        // getInstalledPlugins hands back this same reference.
        this.installedPlugins = installedPlugins;
        this.unsafeLua = unsafeLua;
        this.enableUPnP = enableUPnP;
        this.temperatureFormat = temperatureFormat;
        this.gmtOffset = gmtOffset;
        // Built even when type is null. HttpStatusUpdate differs here: it leaves its houseMode
        // null for a missing or OTHER mode.
        this.houseMode = new HouseMode(type,
            modeChangeTime,
            modeChangeDelay,
            breachDelay,
            homeStateAnyUserAtHome,
            awayStateAllUserNotAtHome,
            modeSetting);
        // A missing "users" key yields a new empty ArrayList, so this constructor never leaves
        // users null. A supplied list is stored without copying.
        this.users = users == null ? new ArrayList<>() : users;
        this.scenes = UserDataUtils.getNonNullUnmodifiableList(sceneList);
        this.firmwareVersion = firmwareVersion;
    }

    /**
     * Walks the device map's values in the map's iteration order, keeps only instances of Device
     * and collects them. The source emits synchronously, so toBlocking().single() returns the one
     * emitted list at once, or an empty list when no value qualifies. Each call builds a new list.
     */
    public List<Device> getDevices() {
        return Observable.from(devices.entrySet())
                .map(Map.Entry::getValue)
                .ofType(Device.class)
                .toList()
                .toBlocking()
                .single();
    }

    public List<InstalledPlugin> getInstalledPlugins() {
        return this.installedPlugins;
    }

    /**
     * Applies the same filtering to the scenes list and keeps its order. Entries that are not
     * Scene instances are dropped from the result.
     */
    public List<Scene> getScenes() {
        return Observable.from(scenes)
                .ofType(Scene.class)
                .toList()
                .toBlocking()
                .single();
    }

    /**
     * Plain constructor used by Builder.build(). It applies none of the conversions or defaults of
     * the JSON constructor, so nulls and collections passed in are stored as they are. Its
     * parameter order differs from the field order, with installedPlugins after isUsing2G and
     * houseMode after gmtOffset, and build() must pass its arguments in exactly this order.
     */
    public HttpUserData(long dataVersion, long loadTime, Map<String, StaticDataItem> staticDataItems,
            Map<String, HttpDevice> devices, List<StarterKit> kits, List<StarterKitDevice> extraDevices,
            List<Room> rooms, List<UserGeofence> userGeofences, Integer secureModeConfirmation,
            Integer isUsing2G, List<InstalledPlugin> installedPlugins, Integer unsafeLua,
            Integer enableUPnP, String temperatureFormat, int gmtOffset, HouseMode houseMode,
            List<User> users, List<HttpScene> scenes, String firmwareVersion) {
        this.dataVersion = dataVersion;
        this.loadTime = loadTime;
        this.staticDataItems = staticDataItems;
        this.devices = devices;
        this.kits = kits;
        this.extraDevices = extraDevices;
        this.rooms = rooms;
        this.userGeofences = userGeofences;
        this.secureModeConfirmation = secureModeConfirmation;
        this.isUsing2G = isUsing2G;
        this.installedPlugins = installedPlugins;
        this.houseMode = houseMode;
        this.users = users;
        this.enableUPnP = enableUPnP;
        this.unsafeLua = unsafeLua;
        this.temperatureFormat = temperatureFormat;
        this.gmtOffset = gmtOffset;
        this.scenes = scenes;
        this.firmwareVersion = firmwareVersion;
    }

    /**
     * Copies every field of an existing HttpUserData so that a changed copy can be built. Lists
     * and maps are copied by reference, so the built instance and the source refer to the same
     * collection objects.
     */
    public static class Builder {

        private long dataVersion;
        private long loadTime;
        private Map<String, StaticDataItem> staticDataItems;
        private Map<String, HttpDevice> devices;
        private List<StarterKit> kits;
        private List<StarterKitDevice> extraDevices;
        private List<Room> rooms;
        private List<UserGeofence> userGeofences;
        private Integer secureModeConfirmation;
        private Integer isUsing2G;
        private List<InstalledPlugin> installedPlugins;
        private HouseMode houseMode;
        private List<User> users;
        private Integer unsafeLua;
        private Integer enableUPnP;
        private List<HttpScene> scenes;
        private String temperatureFormat;
        private int gmtOffset;
        /**
         * There is no setter for this field, so a built instance always carries the source
         * instance's firmware version.
         */
        private String firmwareVersion;

        public Builder(HttpUserData httpUserData) {
            this.dataVersion = httpUserData.dataVersion;
            this.loadTime = httpUserData.loadTime;
            this.staticDataItems = httpUserData.staticDataItems;
            this.devices = httpUserData.devices;
            this.kits = httpUserData.kits;
            this.extraDevices = httpUserData.extraDevices;
            this.rooms = httpUserData.rooms;
            this.userGeofences = httpUserData.userGeofences;
            this.secureModeConfirmation = httpUserData.secureModeConfirmation;
            this.isUsing2G = httpUserData.isUsing2G;
            this.installedPlugins = httpUserData.installedPlugins;
            this.houseMode = httpUserData.houseMode;
            this.users = httpUserData.users;
            this.unsafeLua = httpUserData.unsafeLua;
            this.enableUPnP = httpUserData.enableUPnP;
            this.scenes = httpUserData.scenes;
            this.temperatureFormat = httpUserData.temperatureFormat;
            this.gmtOffset = httpUserData.gmtOffset;
            this.firmwareVersion = httpUserData.firmwareVersion;
        }

        /**
         * Each call creates a new instance from the builder's current values. The builder can be
         * reused, and later setter calls do not affect instances already built.
         */
        public HttpUserData build() {
            return new HttpUserData(
                    dataVersion,
                    loadTime,
                    staticDataItems,
                    devices,
                    kits,
                    extraDevices,
                    rooms,
                    userGeofences,
                    secureModeConfirmation,
                    isUsing2G,
                    installedPlugins,
                    unsafeLua,
                    enableUPnP,
                    temperatureFormat,
                    gmtOffset,
                    houseMode,
                    users,
                    scenes,
                    firmwareVersion);
        }

        /**
         * The setters store the value as given, with no null check or copying; most return the
         * builder so calls can be chained.
         */
        public Builder setDataVersion(long dataVersion) {
            this.dataVersion = dataVersion;
            return this;
        }

        public Builder setDevices(Map<String, HttpDevice> devices) {
            this.devices = devices;
            return this;
        }

        public void setEnableUPnP(Integer enableUPnP) {
            this.enableUPnP = enableUPnP;
        }

        public Builder setExtraDevices(List<StarterKitDevice> extraDevices) {
            this.extraDevices = extraDevices;
            return this;
        }

        public Builder setGmtOffset(int gmtOffset) {
            this.gmtOffset = gmtOffset;
            return this;
        }

        public Builder setHouseMode(HouseMode houseMode) {
            this.houseMode = houseMode;
            return this;
        }

        public void setInstalledPlugins(List<InstalledPlugin> installedPlugins) {
            this.installedPlugins = installedPlugins;
        }

        public Builder setIsUsing2G(Integer isUsing2G) {
            this.isUsing2G = isUsing2G;
            return this;
        }

        public Builder setKits(List<StarterKit> kits) {
            this.kits = kits;
            return this;
        }

        public Builder setLoadTime(long loadTime) {
            this.loadTime = loadTime;
            return this;
        }

        public Builder setRooms(List<Room> rooms) {
            this.rooms = rooms;
            return this;
        }

        public Builder setScenes(List<HttpScene> scenes) {
            this.scenes = scenes;
            return this;
        }

        public Builder setSecureModeConfirmation(Integer secureModeConfirmation) {
            this.secureModeConfirmation = secureModeConfirmation;
            return this;
        }

        public Builder setStaticDataItems(Map<String, StaticDataItem> staticDataItems) {
            this.staticDataItems = staticDataItems;
            return this;
        }

        public Builder setTemperatureFormat(String temperatureFormat) {
            this.temperatureFormat = temperatureFormat;
            return this;
        }

        public void setUnsafeLua(Integer unsafeLua) {
            this.unsafeLua = unsafeLua;
        }

        public Builder setUserGeofences(List<UserGeofence> userGeofences) {
            this.userGeofences = userGeofences;
            return this;
        }

        public Builder setUsers(List<User> users) {
            this.users = users;
            return this;
        }
    }
}
