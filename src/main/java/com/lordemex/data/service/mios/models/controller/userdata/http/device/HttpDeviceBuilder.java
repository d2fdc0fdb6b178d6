/*
 * Collects every field of an HttpDevice in mutable form so a device can be assembled step by step
 * and then produced by create(). Callers either start empty and chain the setters, each of which
 * stores one value and returns the same builder, or start from an existing HttpDevice, which
 * copies all of its fields so only the ones that differ need setting before create(). Fields that
 * are never set keep Java defaults: null for objects and the boxed Boolean flags, and 0 for the
 * int and long fields. Lists and maps are stored as the references given, not copied here.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.device;

import com.lordemex.data.service.mios.models.controller.userdata.http.status.Job;

import java.util.List;
import java.util.Map;

public class HttpDeviceBuilder {

    private List<Job> jobs;
    private String id;
    private String deviceFile;
    private String deviceType;
    private String name;
    private String pnp;
    private String localUdn;
    private String altId;
    private String deviceJsonFilename;
    private String manufacturer;
    /**
     * Primitive, so an unset status reaches the device as 0 rather than null.
     */
    private int status;
    private ErrorMessageStatus errorMessageStatus;
    private String model;
    private String firmware;
    private String serial;
    private String uid;
    private String ip;
    private String mac;
    private String username;
    private String password;
    private String roomPk;
    private long plugin;
    private String parentId;
    /**
     * These flags are boxed Booleans, so besides true and false they can be null when never set or
     * when copied from a device that holds null.
     */
    private Boolean invisible;
    private Boolean hidden;
    private Boolean disabled;
    private Boolean onDashboard;
    private int categoryNum;
    private int subcategoryNum;
    private long kitDevicePK;
    /**
     * Set from the source device's timestamp field in the copy constructor, and passed on in the
     * timeCreated position by create().
     */
    private long timeCreated;
    private ControlURL controlURL;
    private List<HotZone> hotZones;
    private Map<String, Map<String, HttpDeviceState>> states;
    private String tooltip;
    private String security;
    private String deviceTypeId;
    /**
     * Boxed, yet setPersistent takes a primitive, so it can only be null if never set or if it was
     * copied from a device holding null.
     */
    private Boolean persistent;
    private String gatewayId;
    private List<String> capabilities;

    public HttpDeviceBuilder() {
    }

    /**
     * Each call builds a new HttpDevice from the current field values, so the builder can be
     * reused to make variants. Arguments are positional and must follow HttpDevice's constructor
     * order exactly; note that errorMessageStatus is passed before status here, unlike the field
     * order above. Shared lists and maps are handed on by reference.
     */
    public HttpDevice create() {
        return new HttpDevice(id, deviceFile, deviceType, name, pnp, localUdn, altId, deviceJsonFilename,
                manufacturer, errorMessageStatus, status, model, firmware, serial, uid, ip, mac, username,
                password, roomPk, plugin, parentId, invisible, hidden, disabled, onDashboard, categoryNum,
                subcategoryNum, kitDevicePK, timeCreated, controlURL, states, hotZones, tooltip, jobs, security,
                deviceTypeId, persistent, gatewayId, capabilities);
    }

    public HttpDeviceBuilder setAltId(String altId) {
        this.altId = altId;
        return this;
    }

    public HttpDeviceBuilder setCapabilities(List<String> capabilities) {
        this.capabilities = capabilities;
        return this;
    }

    public HttpDeviceBuilder setCategoryNum(int pCategoryNum) {
        categoryNum = pCategoryNum;
        return this;
    }

    public HttpDeviceBuilder setControlURL(ControlURL controlURL) {
        this.controlURL = controlURL;
        return this;
    }

    public HttpDeviceBuilder setDeviceFile(String deviceFile) {
        this.deviceFile = deviceFile;
        return this;
    }

    public HttpDeviceBuilder setDeviceJsonFilename(String deviceJsonFilename) {
        this.deviceJsonFilename = deviceJsonFilename;
        return this;
    }

    public HttpDeviceBuilder setDeviceType(String deviceType) {
        this.deviceType = deviceType;
        return this;
    }

    public HttpDeviceBuilder setDeviceTypeId(String deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
        return this;
    }

    public HttpDeviceBuilder setDisabled(Boolean disabled) {
        this.disabled = disabled;
        return this;
    }

    public HttpDeviceBuilder setErrorMessageStatus(ErrorMessageStatus pErrorMessageStatus) {
        errorMessageStatus = pErrorMessageStatus;
        return this;
    }

    public HttpDeviceBuilder setFirmware(String pFirmware) {
        firmware = pFirmware;
        return this;
    }

    public HttpDeviceBuilder setGatewayId(String gatewayId) {
        this.gatewayId = gatewayId;
        return this;
    }

    public HttpDeviceBuilder setHidden(Boolean hidden) {
        this.hidden = hidden;
        return this;
    }

    public HttpDeviceBuilder setHotZones(List<HotZone> hotZones) {
        this.hotZones = hotZones;
        return this;
    }

    public HttpDeviceBuilder setId(String id) {
        this.id = id;
        return this;
    }

    public HttpDeviceBuilder setInvisible(Boolean invisible) {
        this.invisible = invisible;
        return this;
    }

    public HttpDeviceBuilder setIp(String ip) {
        this.ip = ip;
        return this;
    }

    public HttpDeviceBuilder setJobs(List<Job> jobs) {
        this.jobs = jobs;
        return this;
    }

    public HttpDeviceBuilder setKitDevicePK(long kitDevicePK) {
        this.kitDevicePK = kitDevicePK;
        return this;
    }

    public HttpDeviceBuilder setLocalUdn(String localUdn) {
        this.localUdn = localUdn;
        return this;
    }

    public HttpDeviceBuilder setMac(String mac) {
        this.mac = mac;
        return this;
    }

    public HttpDeviceBuilder setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
        return this;
    }

    public HttpDeviceBuilder setModel(String pModel) {
        model = pModel;
        return this;
    }

    public HttpDeviceBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public HttpDeviceBuilder setOnDashboard(Boolean onDashboard) {
        this.onDashboard = onDashboard;
        return this;
    }

    public HttpDeviceBuilder setParentId(String parentId) {
        this.parentId = parentId;
        return this;
    }

    public HttpDeviceBuilder setPassword(String password) {
        this.password = password;
        return this;
    }

    /**
     * The primitive argument is autoboxed into the Boolean field, so this setter cannot store
     * null.
     */
    public HttpDeviceBuilder setPersistent(boolean pPersistent) {
        persistent = pPersistent;
        return this;
    }

    public HttpDeviceBuilder setPlugin(long plugin) {
        this.plugin = plugin;
        return this;
    }

    public HttpDeviceBuilder setPnp(String pnp) {
        this.pnp = pnp;
        return this;
    }

    public HttpDeviceBuilder setRoomPk(String roomPk) {
        this.roomPk = roomPk;
        return this;
    }

    public HttpDeviceBuilder setSecurity(String security) {
        this.security = security;
        return this;
    }

    public HttpDeviceBuilder setSerial(String pSerial) {
        serial = pSerial;
        return this;
    }

    /**
     * Stores the caller's nested map itself, so later changes the caller makes to it are visible
     * to the builder and to any device built afterwards.
     */
    public HttpDeviceBuilder setStates(Map<String, Map<String, HttpDeviceState>> pStates) {
        states = pStates;
        return this;
    }

    public HttpDeviceBuilder setStatus(int pStatus) {
        status = pStatus;
        return this;
    }

    public HttpDeviceBuilder setSubcategoryNum(int subcategoryNum) {
        this.subcategoryNum = subcategoryNum;
        return this;
    }

    public HttpDeviceBuilder setTimeCreated(long timeCreated) {
        this.timeCreated = timeCreated;
        return this;
    }

    public HttpDeviceBuilder setTooltip(String tooltip) {
        this.tooltip = tooltip;
        return this;
    }

    public HttpDeviceBuilder setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public HttpDeviceBuilder setUsername(String username) {
        this.username = username;
        return this;
    }

    /**
     * Copies every field of an existing device so one can change a few setters and call create()
     * for a modified copy. Collections such as hotZones, states, jobs and capabilities are copied
     * as references, so both devices point at the same list and map objects.
     */
    public HttpDeviceBuilder(HttpDevice device) {
        id = device.id;
        deviceFile = device.deviceFile;
        deviceType = device.deviceType;
        name = device.name;
        pnp = device.pnp;
        localUdn = device.localUdn;
        altId = device.altId;
        deviceJsonFilename = device.deviceJsonFilename;
        manufacturer = device.manufacturer;
        status = device.status;
        errorMessageStatus = device.errorMessageStatus;
        model = device.model;
        firmware = device.firmware;
        serial = device.serial;
        uid = device.uid;
        ip = device.ip;
        mac = device.mac;
        username = device.username;
        password = device.password;
        roomPk = device.roomPk;
        plugin = device.plugin;
        parentId = device.parentId;
        invisible = device.invisible;
        hidden = device.hidden;
        disabled = device.disabled;
        onDashboard = device.onDashboard;
        categoryNum = device.categoryNum;
        subcategoryNum = device.subcategoryNum;
        kitDevicePK = device.kitDevicePK;
        timeCreated = device.timestamp;
        controlURL = device.controlURL;
        hotZones = device.hotZones;
        states = device.states;
        tooltip = device.tooltip;
        jobs = device.jobs;
        security = device.security;
        deviceTypeId = device.deviceTypeId;
        persistent = device.persistent;
        gatewayId = device.gatewayId;
        capabilities = device.capabilities;
    }

}
