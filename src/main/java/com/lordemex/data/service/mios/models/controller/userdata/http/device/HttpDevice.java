/*
 * Models one device whose fields come either from JSON through Jackson or from an Android Parcel,
 * on top of the common Device fields. The JSON path enters at createDevice, which reshapes three
 * inputs before the constructor runs: the flat state list becomes a service-to-variable map via
 * convertListToMap, the ControlURLs map is reduced to one ControlURL, and the tooltip object
 * becomes a string. The public constructor maps nullable Boolean flags to false and a null
 * deviceTypeId to an empty string. The Parcel path is writeToParcel paired with the protected
 * Parcel constructor, and the two must handle the superclass state first and then the same fields
 * in the same order.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.device;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.lordemex.data.service.mios.models.controller.userdata.device.Device;
import com.lordemex.data.service.mios.models.controller.userdata.http.status.Job;
import com.lordemex.data.service.mios.models.controller.userdata.http.status.Tooltip;
import com.lordemex.data.service.mios.models.utils.DeviceUtils;
import com.lordemex.data.service.mios.models.utils.StringBooleanDeserializer;
import com.lordemex.data.service.mios.models.utils.jackson.MapOrListToListDeserializer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * JSON keys that match no createDevice parameter are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HttpDevice extends Device {

    public final String idPK;
    public final String deviceFile;
    public final String pnp;
    public final String localUdn;
    public final String manufacturer;
    /**
     * The only non-final field, so it can be reassigned after construction; both constructors
     * overwrite this initial value, possibly with whatever getByValue returns.
     */
    public ErrorMessageStatus errorMessageStatus = ErrorMessageStatus.NOT_INITIALIZED;
    public final String model;
    public final String firmware;
    public final String serial;
    public final String uid;
    public final String ip;
    public final String mac;
    public final String username;
    public final String password;
    public final String roomPk;
    public final long plugin;
    public final boolean invisible;
    public final boolean hidden;
    public final boolean disabled;
    public final boolean onDashboard;
    public final ControlURL controlURL;
    public final List<HotZone> hotZones;
    /**
     * Outer key is the state's service, inner key is its variable; filled by convertListToMap on
     * the JSON path or rebuilt entry by entry from a Parcel.
     */
    public final Map<String, Map<String, HttpDeviceState>> states;
    public final long kitDevicePK;
    public final String tooltip;
    public final List<Job> jobs;
    public final  String security;
    public final String deviceTypeId;
    public final boolean persistent;
    public final String gatewayId;
    public final List<String> capabilities;


    /**
     * Reference arguments are stored as given, while the Boolean wrappers and deviceTypeId are
     * normalised so that a missing JSON value cannot leave a null in a primitive or in
     * deviceTypeId.
     */
    public HttpDevice(String idPK, String deviceFile, String deviceType, String name, String pnp, String localUdn, String altID,
                      String deviceJSON, String manufacturer, ErrorMessageStatus errorMessageStatus, int status, String model, String firmware, String serial,
                      String uid, String ip, String mac, String username, String password, String roomPk, long plugin, String parentID,
                      Boolean invisible, Boolean hidden, Boolean disabled,
                      Boolean onDashboard, int categoryNum, int subcategoryNum, long kitDevicePK, long timeCreated,
                      ControlURL controlURL, Map<String, Map<String, HttpDeviceState>> states, List<HotZone> hotZones,
                      String tooltip, List<Job> jobs, String security, String deviceTypeId, Boolean persistent, String gatewayId, List<String> capabilities) {
        // The arguments are passed to Device in a different order from this constructor's
        // parameter list, so check the Device signature before reordering anything here.
        super(idPK, altID, name, parentID, deviceType, deviceJSON, status, categoryNum, subcategoryNum, timeCreated);
        this.tooltip = tooltip;
        this.jobs = jobs;
        this.idPK = idPK;
        this.deviceFile = deviceFile;
        this.pnp = pnp;
        this.localUdn = localUdn;
        this.manufacturer = manufacturer;
        this.errorMessageStatus = errorMessageStatus;
        this.model = model;
        this.firmware = firmware;
        this.serial = serial;
        this.uid = uid;
        this.ip = ip;
        this.mac = mac;
        this.username = username;
        this.password = password;
        this.roomPk = roomPk;
        this.plugin = plugin;
        // Checking null first avoids unboxing a null Boolean, which would throw
        // NullPointerException; a null flag therefore means false.
        this.invisible = invisible != null && invisible;
        this.hidden = hidden != null && hidden;
        this.disabled = disabled != null && disabled;
        this.onDashboard = onDashboard != null && onDashboard;
        this.kitDevicePK = kitDevicePK;
        this.controlURL = controlURL;
        this.hotZones = hotZones;
        this.states = states;
        this.security = security;
        // Once this constructor has run, deviceTypeId is an empty string rather than null.
        this.deviceTypeId = deviceTypeId == null ? "" : deviceTypeId;
        this.persistent = persistent != null && persistent;
        this.gatewayId = gatewayId;
        this.capabilities = capabilities;
    }

    /**
     * Groups states first by service and then by variable, keeping only services that
     * DeviceUtils.isValidState accepts for the given device type. For example, states (svcA,v1),
     * (svcA,v2) and (svcB,v1), with both services valid, give {svcA:{v1,v2}, svcB:{v1}}. A later
     * state with the same service and variable replaces the earlier one. A null or empty list
     * gives an empty map, never null.
     */
    public static Map<String, Map<String, HttpDeviceState>> convertListToMap(String deviceType, List<HttpDeviceState> states) {
        Map<String, Map<String, HttpDeviceState>> result = new HashMap<>();
        if (states != null && states.size() > 0) {
            int sizeOfList = states.size();
            for (int i = 0; i < sizeOfList; i++) {
                HttpDeviceState state = states.get(i);
                String service = state.service;

                // States whose service is rejected for this device type are dropped entirely and
                // never reach the map.
                if (DeviceUtils.isValidState(deviceType, service)) {
                    Map<String, HttpDeviceState> value = result.get(service);
                    // The inner map is created the first time a service appears, and later states
                    // of that service are added to the same map.
                    if (value == null) {
                        value = new HashMap<>();
                        result.put(service, value);
                    }
                    value.put(state.variable, state);
                }
            }
        }
        return result;
    }

    /**
     * Jackson calls this factory with each annotated JSON property. errorMessageStatus arrives as
     * an int and is turned into the enum by getByValue. uid, security, deviceTypeId and gatewayId
     * are passed as null and capabilities as an empty list, because no JSON property feeds them;
     * deviceTypeId then becomes an empty string in the constructor. The invisible, hidden,
     * disabled and onDashboard flags go through StringBooleanDeserializer, and hotzones goes
     * through HotZoneDeserializer.
     */
    @JsonCreator
    public static HttpDevice createDevice(
            @JsonProperty("id") String idPK,
            @JsonProperty("device_file") String deviceFile,
            @JsonProperty("device_type") String deviceType,
            @JsonProperty("name") String name,
            @JsonProperty("pnp") String pnp,
            @JsonProperty("local_udn") String localUdn,
            @JsonProperty("altid") String altID,
            @JsonProperty("device_json") String deviceJSON,
            @JsonProperty("manufacturer") String manufacturer,
            @JsonProperty("errorMessageStatus") int errorMessageStatus,
            @JsonProperty("status") int status,
            @JsonProperty("model") String model,
            @JsonProperty("firmware") String firmware,
            @JsonProperty("serial") String serial,
            @JsonProperty("ip") String ip,
            @JsonProperty("mac") String mac,
            @JsonProperty("username") String username,
            @JsonProperty("password") String password,
            @JsonProperty("room") String roomPk,
            @JsonProperty("plugin") long plugin,
            @JsonProperty("id_parent") String parentID,
            @JsonProperty("invisible")  @JsonDeserialize(using = StringBooleanDeserializer.class)  Boolean invisible,
            @JsonProperty("hidden") @JsonDeserialize(using = StringBooleanDeserializer.class)  Boolean hidden,
            @JsonProperty("disabled") @JsonDeserialize(using = StringBooleanDeserializer.class) Boolean disabled,
            @JsonProperty("onDashboard") @JsonDeserialize(using = StringBooleanDeserializer.class) Boolean onDashboard,
            @JsonProperty("category_num") int categoryNum,
            @JsonProperty("subcategory_num") int subcategoryNum,
            @JsonProperty("PK_KitDevice") long kitDevicePK,
            @JsonProperty("time_created") long timeCreated,
            @JsonProperty("ControlURLs") Map<String, ControlURL> controlURLMap,
            @JsonProperty("states") List<HttpDeviceState> httpDeviceStateList,
            @JsonProperty("hotzones") @JsonDeserialize(using = HttpDevice.HotZoneDeserializer.class) List<HotZone> hotZones,
            @JsonProperty("tooltip") Tooltip tooltipJSON,
            @JsonProperty("Jobs") List<Job> jobs,
            @JsonProperty("persistent") Boolean persistent
    ) {

        // Grouping states needs deviceType, because it decides which services are kept.
        Map<String, Map<String, HttpDeviceState>> states = convertListToMap(deviceType, httpDeviceStateList);
        // The constructor takes a single ControlURL, so DeviceUtils picks or builds it from the
        // JSON map of control URLs.
        ControlURL controlURL = DeviceUtils.getControlUrlFromMap(controlURLMap);
        String tooltip = DeviceUtils.getTooltipValue(tooltipJSON);

        // The nulls and the empty list fill the uid, security, deviceTypeId, gatewayId and
        // capabilities slots, in the constructor's parameter order.
        return new HttpDevice(idPK, deviceFile, deviceType, name, pnp, localUdn, altID, deviceJSON, manufacturer, ErrorMessageStatus.getByValue(errorMessageStatus), status, model, firmware, serial,
                null, ip, mac, username, password, roomPk, plugin, parentID, invisible, hidden, disabled,
                onDashboard, categoryNum, subcategoryNum, kitDevicePK, timeCreated,
                controlURL, states,
                hotZones, tooltip, jobs, null, null, persistent, null, Collections.emptyList());
    }

    public static class HotZoneDeserializer extends MapOrListToListDeserializer<HotZone> {
        protected HotZoneDeserializer() {
            super(HotZone.class);
        }
    }

    /**
     * Compares the Device part first through super.equals and then this class's fields one by one,
     * so a difference in inherited state already makes two devices unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HttpDevice)) return false;
        if (!super.equals(o)) return false;

        HttpDevice that = (HttpDevice) o;

        // The idPK comparison runs only when this object's idPK is not null.
        if (idPK != null && !idPK.equals(that.idPK)) return false;
        if (roomPk != null ? !roomPk.equals(that.roomPk) : that.roomPk != null) return false;
        if (plugin != that.plugin) return false;
        if (invisible != that.invisible) return false;
        if (hidden != that.hidden) return false;
        if (disabled != that.disabled) return false;
        if (onDashboard != that.onDashboard) return false;
        if (kitDevicePK != that.kitDevicePK) return false;
        if (deviceFile != null ? !deviceFile.equals(that.deviceFile) : that.deviceFile != null)
            return false;
        if (pnp != null ? !pnp.equals(that.pnp) : that.pnp != null) return false;
        if (localUdn != null ? !localUdn.equals(that.localUdn) : that.localUdn != null)
            return false;
        if (manufacturer != null ? !manufacturer.equals(that.manufacturer) : that.manufacturer != null)
            return false;
        if (errorMessageStatus != null ? !errorMessageStatus.equals(that.errorMessageStatus) : that.errorMessageStatus != null)
            return false;
        if (model != null ? !model.equals(that.model) : that.model != null) return false;
        if (firmware != null ? !firmware.equals(that.firmware) : that.firmware != null)
            return false;
        if (serial != null ? !serial.equals(that.serial) : that.serial != null) return false;
        if (uid != null ? !uid.equals(that.uid) : that.uid != null) return false;
        if (ip != null ? !ip.equals(that.ip) : that.ip != null) return false;
        if (mac != null ? !mac.equals(that.mac) : that.mac != null) return false;
        if (username != null ? !username.equals(that.username) : that.username != null)
            return false;
        if (password != null ? !password.equals(that.password) : that.password != null)
            return false;
        if (controlURL != null ? !controlURL.equals(that.controlURL) : that.controlURL != null)
            return false;
        if (hotZones != null ? !hotZones.equals(that.hotZones) : that.hotZones != null)
            return false;
        if (!states.equals(that.states)) return false;
        if (tooltip != null ? !tooltip.equals(that.tooltip) : that.tooltip != null)
            return false;
        if (security != null ? !security.equals(that.security) : that.security != null)
            return false;
        if (deviceTypeId != null ? !deviceTypeId.equals(that.deviceTypeId) : that.deviceTypeId != null)
            return false;
        // persistent is a primitive boolean after construction, so == is enough here.
        if (persistent != that.persistent)
            return false;

        if (gatewayId != null ? !gatewayId.equals(that.gatewayId) : that.gatewayId != null) return false;
        if (!capabilities.equals(that.capabilities)) return false;

        // jobs is the last field checked, and two null job lists count as equal.
        return jobs != null ? jobs.equals(that.jobs) : that.jobs == null;

    }

    /**
     * parentId is inherited from Device. The result is false for null, empty, "0" or "1"; for
     * example, "5" gives true and "0" gives false.
     */
    public boolean hasParent() {
        return (parentId != null && parentId.length() > 0 && !parentId.equals("0") && !parentId.equals("1"));
    }

    /**
     * Starts from Device's hash and folds in each field with the usual multiply-by-31 scheme,
     * using 0 for null references and 1 or 0 for booleans. It hashes every field that equals
     * compares.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (idPK != null ? idPK.hashCode() : 0);
        result = 31 * result + (deviceFile != null ? deviceFile.hashCode() : 0);
        result = 31 * result + (pnp != null ? pnp.hashCode() : 0);
        result = 31 * result + (localUdn != null ? localUdn.hashCode() : 0);
        result = 31 * result + (manufacturer != null ? manufacturer.hashCode() : 0);
        result = 31 * result + (errorMessageStatus != null ? errorMessageStatus.hashCode() : 0);
        result = 31 * result + (model != null ? model.hashCode() : 0);
        result = 31 * result + (firmware != null ? firmware.hashCode() : 0);
        result = 31 * result + (serial != null ? serial.hashCode() : 0);
        result = 31 * result + (uid != null ? uid.hashCode() : 0);
        result = 31 * result + (ip != null ? ip.hashCode() : 0);
        result = 31 * result + (mac != null ? mac.hashCode() : 0);
        result = 31 * result + (username != null ? username.hashCode() : 0);
        result = 31 * result + (password != null ? password.hashCode() : 0);
        result = 31 * result + (roomPk != null ? roomPk.hashCode() : 0);
        // Folds the 64-bit value into an int by XOR-ing its high half into its low half. For
        // example, plugin = 1L<<32 gives (1L<<32 ^ 1) cast to int, which is 1.
        result = 31 * result + (int) (plugin ^ (plugin >>> 32));
        result = 31 * result + (invisible ? 1 : 0);
        result = 31 * result + (hidden ? 1 : 0);
        result = 31 * result + (disabled ? 1 : 0);
        result = 31 * result + (onDashboard ? 1 : 0);
        result = 31 * result + (int) (kitDevicePK ^ (kitDevicePK >>> 32));
        result = 31 * result + (controlURL != null ? controlURL.hashCode() : 0);
        result = 31 * result + (hotZones != null ? hotZones.hashCode() : 0);
        result = 31 * result + (states != null ? states.hashCode() : 0);
        result = 31 * result + (tooltip != null ? tooltip.hashCode() : 0);
        result = 31 * result + (jobs != null ? jobs.hashCode() : 0);
        result = 31 * result + (security != null ? security.hashCode() : 0);
        result = 31 * result + (deviceTypeId != null ? deviceTypeId.hashCode() : 0);
        result = 31 * result + (persistent ? 1 : 0);
        result = 31 * result + (gatewayId != null ? gatewayId.hashCode() : 0);
        result = 31 * result + (capabilities != null ? capabilities.hashCode() : 0);

        return result;
    }

    /**
     * Lists fields up to deviceTypeId, including username and password as plain text. jobs,
     * persistent, gatewayId and capabilities do not appear.
     */
    @Override
    public String toString() {
        return "HttpDevice{" +
                "idPK=" + idPK +
                ", deviceFile='" + deviceFile + '\'' +
                ", pnp='" + pnp + '\'' +
                ", localUdn='" + localUdn + '\'' +
                ", manufacturer='" + manufacturer + '\'' +
                ", errorMessageStatus='" + errorMessageStatus + '\'' +
                ", model='" + model + '\'' +
                ", firmware='" + firmware + '\'' +
                ", serial='" + serial + '\'' +
                ", uid='" + uid + '\'' +
                ", ip='" + ip + '\'' +
                ", mac='" + mac + '\'' +
                ", username='" + username + '\'' +
                ", password='" + password + '\'' +
                ", roomPk=" + roomPk +
                ", plugin=" + plugin +
                ", invisible=" + invisible +
                ", hidden=" + hidden +
                ", disabled=" + disabled +
                ", onDashboard=" + onDashboard +
                ", kitDevicePK=" + kitDevicePK +
                ", controlURL=" + controlURL +
                ", hotZones=" + hotZones +
                ", states=" + states +
                ", tooltip='" + tooltip +
                ", security=" + security +
                ", deviceTypeId=" + deviceTypeId +
                "'}";
    }

    /**
     * Returns 0 because nothing written by writeToParcel is flagged as a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes Device's state first through super.writeToParcel and then this class's fields.
     * HttpDevice(Parcel) reads them back in exactly this order, so adding, removing or reordering
     * a write here needs the same change there, or every later field is read out of place.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeString(this.idPK);
        out.writeString(this.deviceFile);
        out.writeString(this.pnp);
        out.writeString(this.localUdn);
        out.writeString(this.manufacturer);
        // The enum is written as its ordinal, and the Parcel constructor turns that int back into
        // an enum with getByValue.
        out.writeInt(this.errorMessageStatus.ordinal());
        out.writeString(this.model);
        out.writeString(this.firmware);
        out.writeString(this.serial);
        out.writeString(this.uid);
        out.writeString(this.ip);
        out.writeString(this.mac);
        out.writeString(this.username);
        out.writeString(this.password);
        out.writeString(this.roomPk);
        out.writeLong(this.plugin);
        // Each boolean takes one byte, 1 or 0, and is read back as true for any nonzero byte.
        out.writeByte(invisible ? (byte) 1 : (byte) 0);
        out.writeByte(hidden ? (byte) 1 : (byte) 0);
        out.writeByte(disabled ? (byte) 1 : (byte) 0);
        out.writeByte(onDashboard ? (byte) 1 : (byte) 0);
        out.writeLong(this.kitDevicePK);
        out.writeParcelable(this.controlURL, flags);
        // writeTypedList pairs with createTypedArrayList(HotZone.CREATOR) on the read side.
        out.writeTypedList(this.hotZones);
        // writing all states
        out.writeInt(this.states.size());
        for (Map.Entry<String, Map<String, HttpDeviceState>> entry : this.states.entrySet()) {
            out.writeString(entry.getKey());
            Map<String, HttpDeviceState> value = entry.getValue();
            out.writeInt(value.size());
            for (Map.Entry<String, HttpDeviceState> externalEntry : value.entrySet()) {
                out.writeString(externalEntry.getKey());
                out.writeParcelable(externalEntry.getValue(), flags);
            }
        }
        out.writeString(this.tooltip);
        // writeList records each job's class, so reading back needs Job's class loader, which the
        // Parcel constructor supplies.
        out.writeList(this.jobs);
        out.writeString(this.security);
        out.writeString(deviceTypeId);
        out.writeByte(persistent ? (byte) 1 : (byte) 0);
        out.writeString(gatewayId);
        // Pairs with createStringArrayList on the read side.
        out.writeStringList(capabilities);
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild an HttpDevice from a Parcel,
     * and it delegates to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<HttpDevice> CREATOR = new Parcelable.Creator<HttpDevice>() {
        @Override
        public HttpDevice createFromParcel(Parcel source) {
            return new HttpDevice(source);
        }

        @Override
        public HttpDevice[] newArray(int size) {
            // Returns an array with null slots, sized as requested by the framework.
            return new HttpDevice[size];
        }
    };

    /**
     * Mirrors writeToParcel step for step: Device's part through super(in), then each field in the
     * order it was written.
     */
    protected HttpDevice(Parcel in) {
        super(in);
        this.idPK = in.readString();
        this.deviceFile = in.readString();
        this.pnp = in.readString();
        this.localUdn = in.readString();
        this.manufacturer = in.readString();
        // getByValue turns the stored int back into an ErrorMessageStatus.
        this.errorMessageStatus = ErrorMessageStatus.getByValue(in.readInt());
        this.model = in.readString();
        this.firmware = in.readString();
        this.serial = in.readString();
        this.uid = in.readString();
        this.ip = in.readString();
        this.mac = in.readString();
        this.username = in.readString();
        this.password = in.readString();
        this.roomPk = in.readString();
        this.plugin = in.readLong();
        this.invisible = in.readByte() != 0;
        this.hidden = in.readByte() != 0;
        this.disabled = in.readByte() != 0;
        this.onDashboard = in.readByte() != 0;
        this.kitDevicePK = in.readLong();
        // Passing ControlURL's class loader lets the framework find the ControlURL class whose
        // name was stored by writeParcelable.
        this.controlURL = in.readParcelable(ControlURL.class.getClassLoader());
        this.hotZones = in.createTypedArrayList(HotZone.CREATOR);
        // reading all states
        int statesSize = in.readInt();
        this.states = new HashMap<>(statesSize);
        for (int i = 0; i < statesSize; i++) {
            String key = in.readString();
            int internalStatesSize = in.readInt();
            // Each inner map gets the variable count written for its service, then that many
            // variable/state pairs are read back in their written order.
            Map<String, HttpDeviceState> internalStates = new HashMap<>(internalStatesSize);
            for (int j = 0; j < internalStatesSize; j++) {
                internalStates.put(in.readString(), in.<HttpDeviceState>readParcelable(HttpDeviceState.class.getClassLoader()));
            }
            this.states.put(key, internalStates);
        }
        this.tooltip = in.readString();
        // readList appends into an existing list, so jobs must be a fresh ArrayList before the
        // call.
        this.jobs = new ArrayList<>();
        in.readList(jobs, Job.class.getClassLoader());
        this.security = in.readString();
        this.deviceTypeId = in.readString();
        // The last three reads mirror the final writes of writeToParcel: a persistent byte,
        // gatewayId and the capabilities list.
        this.persistent = in.readByte() != 0;
        this.gatewayId = in.readString();
        this.capabilities = in.createStringArrayList();
    }

}
