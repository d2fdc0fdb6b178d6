/*
 * Turns device records into the HTTP-style device model and picks an icon file name for each one
 * from its category, subcategory and item values. toHttpDevice does most of the work. It maps
 * category and subcategory strings to numbers through two shared static tables, derives a
 * UPnP-style device type string by substring matching, builds nested service-to-variable state
 * maps, and fills the status, tooltip and protocol fields. toDeviceWithStaticData passes that
 * result and the device's items to deviceIcon, and the chosen name goes to DeviceStaticDataFactory
 * to build static data and icons. Other public methods build device models from raw records or
 * virtual-device descriptions, apply partial live updates before rebuilding, and convert pin codes
 * with their time restrictions.
 */
package com.prilenia.ui.device.icons;

import android.annotation.SuppressLint;
import android.util.Log;

import com.prilenia.devicegroups.DeviceStateUtils;
import com.prilenia.ui.devicemapping.DeviceServiceMapper;
import com.prilenia.util.FeatureFlags;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.ezlo.hub.nma.models.pojo.Device;
import com.lordemex.data.ezlo.hub.nma.models.pojo.Favorites;
import com.lordemex.data.ezlo.hub.nma.models.pojo.Gateway;
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.DeviceStatus;
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.EzloDevice;
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.DeviceInfoKt;
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.ItemsNames;
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.ValueConverterKt;
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.DeviceUpdated;
import com.lordemex.data.models.devices.DeviceProtocol;
import com.lordemex.data.models.devices.pincodes.PinCodeRestrictionModel;
import com.lordemex.data.models.devices.pincodes.WEEK_DAYS;
import com.lordemex.data.service.mios.models.cloud.voi.DetailsItem;
import com.lordemex.data.service.mios.models.cloud.voi.VirtualDeviceItem;
import com.lordemex.data.service.mios.models.cloud.voi.VoiDeviceItem;
import com.lordemex.data.service.mios.models.controller.userdata.device.DeviceState;
import com.lordemex.data.service.mios.models.controller.userdata.http.Room;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.ErrorMessageStatus;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDeviceBuilder;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDeviceState;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.StaticDataItem;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.icons.StateIcon;
import com.lordemex.data.service.mios.models.utils.DeviceConstants;
import com.lordemex.data.service.mios.ws.atom_device.Item;
import com.lordemex.data.service.mios.ws.atom_device.pin_code.PinCode;
import com.lordemex.data.service.mios.ws.atom_device.pin_code.PinCodeMap;
import com.lordemex.data.service.mios.ws.atom_device.pin_code.RestrictionDailyPinCode;
import com.lordemex.data.service.mios.ws.atom_device.pin_code.RestrictionPinCode;
import com.lordemex.data.service.mios.ws.atom_device.pin_code.RestrictionPinCodeMap;
import com.lordemex.data.service.mios.ws.atom_device.pin_code.RestrictionWeeklyPinCode;
import com.lordemex.domain.useCases.controllers.device.models.PinCodeList;
import com.lordemex.domain.useCases.sensors.models.DeviceStaticData;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Mapper from EzloDevice to intermediate types (HttpDevice, HttpDeviceStates) and in turn to
 * StateIcons and Static data
 */

public final class DeviceIconMapper {
    /**
     * Single shared Companion, built through the marker constructor with null; it only forwards to
     * the two static table getters.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Category string to category number, read by toHttpDevice; a category missing from this table
     * becomes 0 there. The instance-initializer subclass fills the map once, when the class loads.
     */
    private static final HashMap<String, Integer> categoryNums = new HashMap<String, Integer>() {{
        put("interface",1);
        put("dimmable_light",2);
        put("switch",3);
        put("security_sensor",4);
        put("hvac",5);
        put("camera",6);
        put("door_lock",7);
        put("window_cov",8);
        put("remote_control",9);
        put("ir_tx",10);
        put("generic_io",11);
        put("generic_sensor",12);
        put("serial_port",13);
        put("scene_controller",14);
        put("av",15);
        put("humidity",16);
        put("temperature",17);
        put("light_sensor",18);
        put("zwave_int",19);
        put("insteon_int",20);
        put("power_meter",21);
        put("alarm_panel",22);
        put("alarm_partition",23);
        put("siren",24);
        put("weather",25);
        put("philips_controller",26);
        put("appliance",27);
        put("uv_sensor",28);
        put("mouse_trap",29);
        put("doorbell",30);
        put("keypad",31);
        put("garage_door", 32);
        put("state_sensor",33);
        put("voi_control",50);
        put("virtual_device",51);
    }};

    /**
     * Subcategory string to number. Numbers repeat across categories (dimmable_bulb,
     * interior_plugin, door, hvac and others are all 1), so a subcategory number only means
     * something together with its category number. The "" key maps to 0, which covers virtual
     * devices whose capabilities matched none of the known flags.
     */
    private static final HashMap<String, Integer> subcategoryNums = new HashMap<String, Integer>() {{
        put("dimmable_bulb", 1);
        put("dimmable_plugged", 2);
        put("dimmable_in_wall", 3);
        put("dimmable_colored", 4);
        put("interior_plugin", 1);
        put("exterior_plugin", 2);
        put("in_wall", 3);
        put("valve", 7);
        put("relay", 8);
        put("door", 1);
        put("leak", 2);
        put("motion", 3);
        put("smoke", 4);
        put("co", 5);
        put("glass", 6);
        put("hvac", 1);
        put("heater", 2);
        put("custom_hvac", 3);
        put("indoor_cam", 1);
        put("outdoor_cam", 2);
        put("doorbell_cam", 3);
        put("window_cov", 1);
        put("zrtsi", 2);
        put("irt", 1);
        put("usbuirt", 2);
        put("generic_io", 1);
        put("repeater", 2);
        put("power", 1);
        put("ui_flag_alexa_account", 1);
        put("ui_flag_google_account", 2);
        put("power_command", 1);
        put("dimmer_command", 2);
        put("", 0);
    }};

    /**
     * Returns the live static map itself, not a copy, so any change a caller makes affects every
     * later toHttpDevice lookup.
     */
    public static final HashMap getCategoryNums() {
        return categoryNums;
    }

    /**
     * Same as getCategoryNums: the shared mutable subcategory table is handed out directly.
     */
    public static final HashMap getSubcategoryNums() {
        return subcategoryNums;
    }

    /**
     * Picks an icon name from the resolved device type, the category and subcategory numbers, and
     * the item values. Branches are tested top to bottom and the first match wins. A null device,
     * or a type with no branch, yields "". The garage-door category check has to come before the
     * type checks, because resolveDeviceType gives garage doors the BinaryLight type and they
     * would otherwise get the plain switch icon.
     */
    @SuppressLint("LogNotTimber")
    private String deviceIcon(final HttpDevice httpDevice, List<Item> items) {
        // A null device leaves deviceType null, so every areEqual test below is false. The
        // subcategoryNum reads sit behind && and are therefore never reached, so a null device
        // simply returns "".
        String deviceType = httpDevice == null ? null : httpDevice.deviceType;
        // 32 is the garage door category number
        if (httpDevice != null && httpDevice.categoryNum == DeviceConstants.DEVICE_CATEGORY_GARAGE_DOOR) {
            // Garage doors are read from the SwitchPower1 Status state rather than from items; an
            // unknown status shows closed.
            return switchPowerIcon(httpDevice,
                "garage_door_closed.png", "garage_door_open.png",
                "garage_door_closed.png");
        } else if (Intrinsics.areEqual(deviceType, "urn:schemas-upnp-org:device:DimmableRGBLight:2") ||
            Intrinsics.areEqual(deviceType, "urn:schemas-upnp-org:device:DimmableLight:1")) {
            // Both dimmable light types share one dimmer icon family, named by load level, for
            // example dimmable_light_50.png.
            return dimmerIcon(items,
                "dimmable_light_default.png", "dimmable_light_");
        } else if (Intrinsics.areEqual(deviceType, "urn:schemas-upnp-org:device:BinaryLight:1")) {
            return switchIcon(httpDevice,items);
        } else if (Intrinsics.areEqual(deviceType, "urn:schemas-upnp-org:device:DigitalSecurityCamera:1")) {
            return "camera_default.png";
        } else if (Intrinsics.areEqual(deviceType, "urn:schemas-micasaverde-com:device:DoorLock:1")) {
            // Lock icons come from the string value of the door lock item; see doorLockIcon for
            // the fallbacks.
            return doorLockIcon(items);
        } else if (Intrinsics.areEqual(deviceType, "urn:schemas-micasaverde-com:device:DoorSensor:1")) {
            // Door and window sensors are driven by the string value of the dw item.
            return doorSensorIcon(items);
        } else if (Intrinsics.areEqual(deviceType, "urn:schemas-micasaverde-com:device:FloodSensor:1")) {
            return floodSensorIcon(items);
        } else if (Intrinsics.areEqual(deviceType, "urn:schemas-micasaverde-com:device:HumiditySensor:1")) {
            // Humidity sensors always get one fixed icon, whatever their readings.
            return "humidity_sensor_default.png";
        } else if (Intrinsics.areEqual(deviceType, "urn:schemas-micasaverde-com:device:MotionSensor:1")
            && httpDevice.subcategoryNum == 6) {
            // glass break subcategory
            return glassBreakIcon(items);
        } else if (Intrinsics.areEqual(deviceType, "urn:schemas-micasaverde-com:device:MotionSensor:1")) {
            // Boolean motion item: true gives tripped, and false or missing gives untripped.
            return selectByState(items, ItemsNames.MOTION_ITEM_NAME.getItemName(),
                "motion_sensor_untripped.png",
                "motion_sensor_tripped.png",
                null);
        } else if (Intrinsics.areEqual(deviceType, "urn:schemas-micasaverde-com:device:LightSensor:1")) {
            return "light_sensor_default.png";
        } else if (Intrinsics.areEqual(deviceType, "urn:schemas-micasaverde-com:device:PowerMeter:1")) {
            // Power meters read the Boolean sensor item, so a missing item shows the off icon.
            return selectByState(items, ItemsNames.SENSOR_ITEM_NAME.getItemName(),
                "meter_off.png",
                "meter_on",
                null);
        } else if (Intrinsics.areEqual(deviceType, "urn:schemas-micasaverde-com:device:SceneController:1")) {
            // Scene controllers and remote controls share one fixed icon.
            return "scene_controller_default.png";
        } else if (Intrinsics.areEqual(deviceType, "urn:schemas-micasaverde-com:device:GenericSensor:1")
            && httpDevice.subcategoryNum == 3) {
            return selectByState(items, ItemsNames.SENSOR_ITEM_NAME.getItemName(),
                "co_sensor_untripped.png",
                "co_sensor_tripped.png",
                null);
        } else if (Intrinsics.areEqual(deviceType, "urn:schemas-micasaverde-com:device:MotionSensor:1")
            && httpDevice.subcategoryNum == 3) {
            Log.i("IN", String.valueOf(httpDevice.subcategoryNum));
            return selectByState(items, ItemsNames.SENSOR_ITEM_NAME.getItemName(),
                "co_sensor_untripped.png",
                "co_sensor_tripped.png",
                null);
        } else if (Intrinsics.areEqual(deviceType, "urn:schemas-micasaverde-com:device:GenericSensor:1")) {
            Log.i("OOUT", String.valueOf(httpDevice.subcategoryNum));
            return "security_sensor_default.png";
        } else if (Intrinsics.areEqual(deviceType, "urn:schemas-micasaverde-com:device:Siren:1")) {
            // Sirens whose deviceTypeId is e550_siren read the switch item and use vector (xml)
            // icons; all other sirens read the sensor item and use png icons.
            if (Intrinsics.areEqual(httpDevice.deviceTypeId,
                "e550_siren")) {
                return selectByState(items, ItemsNames.SWITCH_ITEM_NAME.getItemName(),
                    "ezlo_siren_off.xml",
                    "ezlo_siren_on.xml",
                    null);
            }
            return selectByState(items, ItemsNames.SENSOR_ITEM_NAME.getItemName(),
                "siren_off.png",
                "siren_on.png",
                null);
        } else if (Intrinsics.areEqual(deviceType, "urn:schemas-micasaverde-com:device:SmokeSensor:1") &&
            httpDevice.subcategoryNum == 5) {
            // CO subcategory
            return coAlarmIcon(items);
        } else if (Intrinsics.areEqual(deviceType, "urn:schemas-micasaverde-com:device:SmokeSensor:1")) {
            return smokeIcon(items);
        } else if (Intrinsics.areEqual(deviceType, "urn:schemas-micasaverde-com:device:TemperatureSensor:1")) {
            return "temperature_sensor_default.png";
        } else if (Intrinsics.areEqual(deviceType, "urn:schemas-upnp-org:device:HVAC_ZoneThermostat:1")) {
            // Thermostat icons come from the operating mode state built by buildStates, not from
            // items.
            return thermostatIcon(httpDevice);
        } else if (Intrinsics.areEqual(deviceType, "urn:schemas-micasaverde-com:device:WindowCovering:1")) {
            // Window coverings reuse the dimmer logic, so the dimmer item's level picks a position
            // icon such as window_covering_40.png.
            return dimmerIcon(items, "window_covering_default.png", "window_covering_");
        } else if (Intrinsics.areEqual(deviceType, "urn:schemas-micasaverde-com:device:WaterValve:1")) {
            // Water valves are the only caller here that passes the device, so its deviceTypeId
            // can invert the switch state in selectByState. The off and on slots hold the open and
            // closed icons respectively.
            return selectByState(items, ItemsNames.SWITCH_ITEM_NAME.getItemName(),
                "water_valve_open.xml",
                "water_valve_closed.xml",
                httpDevice);
        } else if (Intrinsics.areEqual(deviceType, "urn:schemas-micasaverde-com:device:MouseTrap:1")) {
            return mouseTrapIcon(items);
        } else if (Intrinsics.areEqual(deviceType, "voi_alexa")) {
            return "amazon_alexa_device_ic";
        } else if (Intrinsics.areEqual(deviceType, "voi_google")) {
            return "google_home_device_ic";
        } else if (Intrinsics.areEqual(deviceType, "virtual_device")) {
            return "ic_virtual_device";
        } else if (Intrinsics.areEqual(deviceType, "controller")) {
            return "wizard_controller_icon";
        }
        return "";
    }

    /**
     * Reads a Boolean item and returns the on or off icon. A missing item, a null value or any
     * non-Boolean value counts as false. If DeviceStateUtils.isLegacyDevice reports true for the
     * device's type id, the state is inverted. Example: the item is true on such a device, so
     * state becomes false and the off icon is returned.
     */
    private String selectByState(List<Item> items, String itemTypeName, String offStateIcon,
                                 String onStateIcon, HttpDevice device) {
        Item item = findItem(items, itemTypeName);
        Object itemValue = item == null ? null : item.getValue();
        boolean state = itemValue instanceof Boolean ? (Boolean) itemValue : false;

        // When no device is given, null is passed as the type id; the result of that call decides
        // whether the inversion below applies.
        Boolean isEconetManufacturer = DeviceStateUtils
            .isLegacyDevice(device != null ? device.deviceTypeId : null);
        // Guards the unboxing below: a null result from isLegacyDevice fails here with a named
        // message rather than a bare NullPointerException.
        Intrinsics.checkNotNullExpressionValue(isEconetManufacturer, "isEconetManufacturer");
        boolean isEconetDevice = isEconetManufacturer.booleanValue();

        if (isEconetDevice) {
            state = !state;
        }

        if (state) {
            return onStateIcon;
        } else {
            return offStateIcon;
        }
    }

    /**
     * Only the value glass_breakage shows tripped; no_glass_breakage, a missing item or any other
     * value shows untripped.
     */
    private String glassBreakIcon(List<Item> items) {
        Item item = findItem(items, ItemsNames.GLASS_BREAK_ITEM_NAME.getItemName());
        Object state = item == null ? null : item.getValue();
        if (Intrinsics.areEqual(state, "glass_breakage")) {
            return "glass_break_sensor_tripped.png";
        } else if (Intrinsics.areEqual(state, "no_glass_breakage")) {
            return "glass_break_sensor_untripped.png";
        }
        return "glass_break_sensor_untripped.png";
    }

    /**
     * Only pest_exterminated shows tripped; trap_rearm_required and every other or missing value
     * show untripped.
     */
    private String mouseTrapIcon(List<Item> items) {
        Item item = findItem(items, ItemsNames.PEST_CONTROL.getItemName());
        Object state = item == null ? null : item.getValue();
        if (Intrinsics.areEqual(state, "pest_exterminated")) {
            return "mouse_trap_tripped.png";
        } else if (Intrinsics.areEqual(state, "trap_rearm_required")) {
            return "mouse_trap_untripped.png";
        }
        return "mouse_trap_untripped.png";
    }

    /**
     * Only smoke_detected shows tripped; all other values, including a missing item, fall back to
     * untripped.
     */
    private String smokeIcon(List<Item> items) {
        Item item = findItem(items, ItemsNames.SMOKE_ALARM.getItemName());
        Object state = item == null ? null : item.getValue();
        if (Intrinsics.areEqual(state, "smoke_detected")) {
            return "smoke_sensor_tripped.png";
        } else if (Intrinsics.areEqual(state, "no_smoke_ok")) {
            return "smoke_sensor_untripped.png";
        }
        return "smoke_sensor_untripped.png";
    }

    /**
     * Looks up the ModeStatus variable under the HVAC_UserOperatingMode1 service in the nested
     * state map. Off, CoolOn, HeatOn and AutoChangeOver each have an icon; a missing service,
     * missing variable, null value or unknown mode all show the off icon.
     */
    private String thermostatIcon(HttpDevice httpDevice) {
        // httpDevice.states has to be non-null here, because it is dereferenced directly;
        // buildStates always supplies a map.
        Map<String, HttpDeviceState> httpDeviceStateMap = httpDevice.states
            .get("urn:upnp-org:serviceId:HVAC_UserOperatingMode1");
        DeviceState deviceState = httpDeviceStateMap == null ? null
            : httpDeviceStateMap.get("ModeStatus");
        String mode = deviceState == null ? null : deviceState.value;
        if (mode != null) {
            switch (mode) {
                case "Off":
                    return "thermostat_mode_off.png";
                case "CoolOn":
                    return "thermostat_mode_cooling.png";
                case "HeatOn":
                    return "thermostat_mode_heating.png";
                case "AutoChangeOver":
                    return "thermostat_mode_auto.png";
            }
        }
        return "thermostat_mode_off.png";
    }

    /**
     * Select from 'off', 'on' or default icon depending on switchpower
     *
     * @return Icon
     */
    private String switchPowerIcon(HttpDevice httpDevice, String switchOff, String switchOn,
                                   String switchDefault) {
        String identity = "urn:upnp-org:serviceId:SwitchPower1";
        // States are keyed by service id, then by variable name, as built in buildStates.
        Map<String, HttpDeviceState> httpDeviceStateMap = httpDevice.states.get(identity);
        DeviceState deviceState = httpDeviceStateMap == null ? null
            : httpDeviceStateMap.get("Status");
        String status = deviceState == null ? null : deviceState.value;
        // The status is compared as the strings "0" and "1"; any other text, or no state at all,
        // goes to the default icon and, if no default is given, to the off icon.
        if (Intrinsics.areEqual(status, "0")) {
            return switchOff;
        } else if (Intrinsics.areEqual(status, "1")) {
            return switchOn;
        } else if (switchDefault != null) {
            return switchDefault;
        }
        return switchOff;
    }

    /**
     * Picks the switch or binary light icon from the device's category and subcategory
     *
     * @return Switch or binary light icon
     */
    private String switchIcon(HttpDevice httpDevice, List<Item> items) {
        // Chooses among vector switch icons and the png binary-light pair. The checks run in this
        // order: plugged-in dimmable, then in-wall (only while the new-icons feature flag is on),
        // then interior plugin, which uses a green on icon; anything else gets the binary light
        // pair. Each path reads the Boolean switch item through selectByState with no device, so
        // no inversion happens.
        int categoryNum = httpDevice.categoryNum;

        if (categoryNum == subcategoryNums.get("dimmable_bulb").intValue()) {
            return selectByState(items, ItemsNames.SWITCH_ITEM_NAME.getItemName(),
                "switch_off.xml",
                "switch_on.xml",
                null);
        }

        int subcategoryNum = httpDevice.subcategoryNum;
        if ((subcategoryNum == subcategoryNums.get("dimmable_plugged").intValue())) {
            return selectByState(items, ItemsNames.SWITCH_ITEM_NAME.getItemName(),
                "switch_off.xml",
                "switch_on.xml",
                null);
        }

        // With the flag off, in-wall switches (subcategory 3) skip this branch and fall through to
        // the binary light icons.
        if (FeatureFlags.isNewSwitchIconsEnabled()) {
            subcategoryNum = httpDevice.subcategoryNum;
            if ((subcategoryNum == subcategoryNums.get("in_wall").intValue())) {
                return selectByState(items, ItemsNames.SWITCH_ITEM_NAME.getItemName(),
                    "switch_off.xml",
                    "switch_on.xml",
                    null);
            }
        }

        subcategoryNum = httpDevice.subcategoryNum;
        if ((subcategoryNum == subcategoryNums.get("interior_plugin").intValue())) {
            return selectByState(items, ItemsNames.SWITCH_ITEM_NAME.getItemName(),
                "switch_off.xml",
                "switch_on_green.xml",
                null);
        }

        return selectByState(items, ItemsNames.SWITCH_ITEM_NAME.getItemName(),
            "binary_light_off.png",
            "binary_light_on.png",
            null);
    }

    /**
     * Only co_detected shows tripped; no_co, other values or a missing CO alarm item show
     * untripped.
     */
    private String coAlarmIcon(List<Item> items) {
        Item item = findItem(items, ItemsNames.CO_ALARM.getItemName());
        Object state = item == null ? null : item.getValue();
        if (Intrinsics.areEqual(state, "co_detected")) {
            return "co_sensor_tripped.png";
        } else if (Intrinsics.areEqual(state, "no_co")) {
            return "co_sensor_untripped.png";
        }
        return "co_sensor_untripped.png";
    }

    /**
     * Builds name + position + ".png" from the dimmer item's level. A missing item or null value
     * returns the given default icon. Levels of 100 or more use "100". The value 0 uses "off". Any
     * other level is rounded down to a multiple of ten and then raised by ten. Example: 47 gives
     * 47 - 7 + 10 = 50, so dimmable_light_50.png; 90 gives 100, and 5 gives 10.
     */
    private String dimmerIcon(List<Item> items, String noLoadLevelDefaultIcon, String name) {
        Item item = findItem(items, ItemsNames.DIMMER_ITEM_NAME.getItemName());

        Object localValue = item == null ? null : item.getValue();

        if (localValue == null) {
            return noLoadLevelDefaultIcon;
        }

        // The raw item value can be of any type; ValueConverterKt.convertToInteger turns it into
        // an int level before the bucketing below.
        int level = ValueConverterKt.convertToInteger(localValue);
        String positionPart;

        if (level >= 100) {
            positionPart = "100";
        } else {
            positionPart = Intrinsics.areEqual(localValue, 0) ? "off" : String.valueOf(level - level % 10 + 10);
        }

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(name).append(positionPart).append(".png");

        return stringBuilder.toString();
    }

    /**
     * Non-string values are treated as unknown. secured shows locked; unsecured, unknown or
     * missing values show unlocked.
     */
    private String doorLockIcon(List<Item> items) {
        Item item = findItem(items, ItemsNames.DOOR_LOCK_ITEM_NAME.getItemName());

        Object localValue = item == null ? null : item.getValue();

        String state = null;

        if (localValue instanceof String) {
            state = (String) localValue;
        }

        if (Intrinsics.areEqual(state, "unsecured")) {
            return "door_lock_unlocked.png";
        } if (Intrinsics.areEqual(state, "secured")) {
            return "door_lock_locked.png";
        }
        return "door_lock_unlocked.png";
    }

    /**
     * dw_is_opened shows tripped; dw_is_closed and every other or missing value show untripped.
     */
    private String doorSensorIcon(List<Item> items) {
        Item item = findItem(items, ItemsNames.DW_SENSOR_ITEM_NAME.getItemName());

        Object localValue = item == null ? null : item.getValue();

        String state = null;

        if (localValue instanceof String) {
            state = (String) localValue;
        }

        if (Intrinsics.areEqual(state, "dw_is_opened")) {
            return "door_window_tripped.png";
        } else if (Intrinsics.areEqual(state, "dw_is_closed")) {
            return "door_window_untripped.png";
        }
        return "door_window_untripped.png";
    }

    /**
     * Two separate items feed the icon: a water leak on the flood item or a freeze on the freeze
     * item each show tripped. Otherwise, including when both items are missing, the default icon
     * is shown.
     */
    private String floodSensorIcon(List<Item> items) {
        Item item = findItem(items, ItemsNames.FLOOD_SENSOR_ITEM_NAME.getItemName());
        Object floodItemValue = item == null ? null : item.getValue();
        boolean floodAlert = Intrinsics.areEqual(floodItemValue, "water_leak_detected");

        Item itemFreeze = findItem(items, ItemsNames.FLOOD_SENSOR_FREEZE_ITEM_NAME.getItemName());
        Object floodFreezeItemValue = itemFreeze == null ? null : itemFreeze.getValue();
        boolean freezeAlert = Intrinsics.areEqual(floodFreezeItemValue, "freeze_detected");
        if (floodAlert || freezeAlert) {
            return "flood_sensor_tripped.png";
        } else {
            return "flood_sensor_default.png";
        }
    }

    /**
     * Builds a device model from a raw record by keeping only the items whose device id equals the
     * record's id, marking it favourite if its id appears in the favourites' device list, and
     * replacing its gateway id with the plugin id of the matching gateway. Example: gateway id G
     * matches a gateway whose plugin id is P, so the model's gateway id becomes P; with no match,
     * G is kept.
     */
    public final EzloDevice toEzloDevice(Device device, List<Item> items, Favorites favorites, List<Gateway> protocols) {
        Intrinsics.checkNotNullParameter(device, "device");
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(favorites, "favorites");
        Intrinsics.checkNotNullParameter(protocols, "protocols");

        ArrayList<Item> deviceItems = new ArrayList<>();

        // Items is the full list for all devices, so each call scans every item once.
        for (Item item : items) {
            if (Intrinsics.areEqual(item.getDeviceId(), device.get_id())) {
                deviceItems.add(item);
            }
        }

        boolean isFavorite = favorites.getDevices().contains(device.get_id());
        EzloDevice ezloDevice = new EzloDevice(device, deviceItems, isFavorite);

        String pluginId = null;

        // The first gateway with a matching id wins; later duplicates are ignored.
        for (Gateway gateway : protocols) {
            if (Intrinsics.areEqual(gateway.get_id(), ezloDevice.getGatewayId())) {
                pluginId = gateway.getPluginId();
                break;
            }
        }

        // A matching gateway with a null plugin id leaves the original gateway id in place.
        ezloDevice.setGatewayId(pluginId == null ? ezloDevice.getGatewayId() : pluginId);

        return ezloDevice;
    }

    /**
     * Converts the device, and the optional related device, with toHttpDevice, then picks the icon
     * from the HTTP form plus the device's own items. The icon name and device type feed
     * DeviceStaticDataFactory, whose default and default dynamic icons become the primary and
     * secondary StateIcons. A null related device leaves the related field null.
     */
    public final DeviceWithStaticData toDeviceWithStaticData(EzloDevice ezloDevice, Room room, EzloDevice relatedEzloDevice) {
        Intrinsics.checkNotNullParameter(ezloDevice, "ezloDevice");

        HttpDevice httpDevice = toHttpDevice(ezloDevice);
        HttpDevice relatedDevice = null;

        if (relatedEzloDevice != null) {
            relatedDevice = toHttpDevice(relatedEzloDevice);
        }

        // The icon has to be computed after toHttpDevice, because deviceIcon reads the derived
        // type, category and subcategory numbers, and the states.
        Object icon = deviceIcon(httpDevice, ezloDevice.getItems());
        Intrinsics.checkNotNullExpressionValue(httpDevice.deviceType, "httpDevice.deviceType");

        DeviceStaticDataFactory deviceStaticDataFactory = DeviceStaticDataFactory.INSTANCE;
        StaticDataItem staticDataItem = deviceStaticDataFactory.buildDeviceItem(ezloDevice, httpDevice.deviceType, (String) icon);

        DeviceStaticData deviceStaticData = new DeviceStaticData.Builder()
                .setPrimaryIcon(new StateIcon(staticDataItem.defaultIcon, null, null))
                .setSecondaryIcon(new StateIcon(staticDataItem.defaultDynamicIcon, null, null))
                .build();

        DeviceWithStaticData deviceWithStaticData = new DeviceWithStaticData.Builder(null)
                .setDevice(httpDevice)
                .setStaticDataItem(staticDataItem)
                .setDeviceStaticData(deviceStaticData)
                .setRoom(room)
                .setItems(ezloDevice.getItems())
                .setRelatedDevice(relatedDevice)
                .build();

        return deviceWithStaticData;
    }

    /**
     * Builds a device model from a virtual or voice-assistant description. The subcategory is the
     * first capability found, case-insensitively, in this priority order: the two ui_flag account
     * flags, then power_command, then dimmer_command; with none of them it is "". The category is
     * virtual_device when the details source is exactly virtual_device, and voi_control otherwise,
     * including when details are missing. The result has no items and is not a favourite.
     */
    public final EzloDevice virtualDeviceToEzloDevice(VirtualDeviceItem virtualDevice) {
        String subcategory;
        if (hasCapability(virtualDevice, "ui_flag_alexa_account")) {
            subcategory = "ui_flag_alexa_account";
        } else if (hasCapability(virtualDevice, "ui_flag_google_account")) {
            subcategory = "ui_flag_google_account";
        } else if (hasCapability(virtualDevice, "power_command")) {
            subcategory = "power_command";
        } else if (hasCapability(virtualDevice, "dimmer_command")) {
            subcategory = "dimmer_command";
        } else {
            subcategory = "";
        }

        Map info = new LinkedHashMap<>();
        String returnValue = virtualDevice.getReturnValue();
        // A null return value is stored as "" so the info map never holds a null under this key.
        info.put("return", returnValue != null ? returnValue : "");

        List<String> capabilities = virtualDevice.getCapabilities();
        // Every capability is written to the same "capability" key, so the map keeps only the last
        // one in list order; a null list adds nothing.
        for (String capability : capabilities == null ? new ArrayList<String>() : capabilities) {
            info.put("capability", capability);
        }

        DetailsItem details = virtualDevice.getDetails();
        String category = Intrinsics.areEqual(details == null ? null : details.getSource(), "virtual_device")
                ? "virtual_device" : "voi_control";

        String uuid = virtualDevice.getUuid();
        String name = virtualDeviceName(virtualDevice);
        // The subcategory chosen above decides the device type: the two account flags get their
        // own voi types and everything else gets virtual_device.
        String deviceType = resolveVoiType(subcategory);
        List<String> deviceCapabilities = virtualDevice.getCapabilities();

        // The arguments not given here take Device's defaults (no room, OK status).
        Device device = new Device(uuid, null, category, subcategory, null, null, name, deviceType, false, true,
                false, "", info, null, DeviceStatus.OK.getValue(), false, deviceCapabilities);

        return new EzloDevice(device, CollectionsKt.emptyList(), false);
    }

    /**
     * Fallback for devices that match no category rule: any item named as an electric meter
     * reading (kWh, amperes, volts or watts) makes it a PowerMeter; otherwise it is a
     * GenericSensor. The scan stops at the first such item.
     */
    private String resolvePowerMeterType(EzloDevice device) {
        List<Item> items = device.getItems();

        boolean isVes = false;

        for (Item item : items) {
            if (Intrinsics.areEqual(item.getName(), ItemsNames.ELECTRIC_METER_KWH.getItemName()) ||
                Intrinsics.areEqual(item.getName(), ItemsNames.ELECTRIC_METER_AMPER.getItemName()) ||
                Intrinsics.areEqual(item.getName(), ItemsNames.ELECTRIC_METER_VOLT.getItemName()) ||
                Intrinsics.areEqual(item.getName(), ItemsNames.ELECTRIC_METER_WATT.getItemName())) {
                isVes = true;
                break;
            }
        }

        if (isVes) {
            return "urn:schemas-micasaverde-com:device:PowerMeter:1";
        } else {
            return "urn:schemas-micasaverde-com:device:GenericSensor:1";
        }
    }

    /**
     * Builds the nested state map, keyed by service id and then by variable name, that
     * thermostatIcon and switchPowerIcon read. The parameters come from DeviceServiceMapper for
     * the resolved device type. voi_control devices also get an extra voi_control service holding
     * a copy of their info map. Each variable becomes one HttpDeviceState that records its
     * service, name and value.
     */
    private Map<String, Map<String, HttpDeviceState>> buildStates(EzloDevice device) {
        HashMap<String, Map<String, HttpDeviceState>> states = new HashMap<>();

        String generateType = resolveDeviceType(device);
        final HashMap<String, HashMap<String, String>> keys = DeviceServiceMapper.buildDeviceParams(device, generateType);

        // The category match ignores neither case nor substrings: only the exact text voi_control
        // adds the extra service.
        if (StringsKt.equals(device.getCategory(), "voi_control", false)) {
            final HashMap<String, String> voiControl = new HashMap<>();

            Map<String, String> info = device.getInfo();
            if (info != null) {
                for (Map.Entry<String, String> entry : info.entrySet()) {
                    voiControl.put(entry.getKey(), entry.getValue());
                }
            }

            // Written into the map DeviceServiceMapper returned; an existing voi_control service
            // from the mapper would be replaced.
            keys.put("voi_control", voiControl);
        }

        for (Map.Entry<String, HashMap<String,String>> entry : keys.entrySet()) {
            final HashMap<String, HttpDeviceState> statesByTag = new HashMap<>();

            for (Map.Entry<String, String> emntry : entry.getValue().entrySet()) {
                final HttpDeviceState state = new HttpDeviceState(
                        entry.getKey(), emntry.getKey(), 0L, emntry.getValue());

                // Within one service a variable name appears once, because the source map already
                // has unique keys.
                statesByTag.put(emntry.getKey(), state);
            }

            states.put(entry.getKey(), statesByTag);
        }
        return states;
    }

    /**
     * Linear search that returns the first item with the exact name; a null list or no match gives
     * null, which every icon helper treats as unknown state.
     */
    private Item findItem(List<Item> items, String name) {
        if (items != null) {
            for (Item item : items) {
                if (Intrinsics.areEqual(item.getName(), name)) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Derives a UPnP-style device type from the category and subcategory strings. Both filters
     * match by substring, not equality, so the first branch that matches wins and branch order
     * matters. Example: a dimmable_light device whose subcategory is dimmable_bulb falls past the
     * plugged, in-wall and colored checks and becomes DimmableLight:1. A device that matches
     * nothing goes to resolvePowerMeterType, which inspects its items.
     */
    private String resolveDeviceType(EzloDevice device) {
        String deviceType = "virtual_device";
        // Each rule chains the two filters; a null from the category filter makes the subcategory
        // filter return null too, so isPresent fails.
        final EzloDevice bySca = filterBySubcategory(filterByCategory(device,
            "security_sensor"), "door");

        if (isPresent(bySca)) {
            deviceType = "urn:schemas-micasaverde-com:device:DoorSensor:1";
        } else if (isPresent(filterBySubcategory(filterByCategory(device,
            "security_sensor"), "motion"))
            || isPresent(filterBySubcategory(filterByCategory(device,
            "generic_sensor"), "motion"))) {
            deviceType = "urn:schemas-micasaverde-com:device:MotionSensor:1";
        } else if (isPresent(filterBySubcategory(filterByCategory(device,
            "security_sensor"), "leak"))) {
            deviceType = "urn:schemas-micasaverde-com:device:FloodSensor:1";
        } else if (isPresent(filterBySubcategory(filterByCategory(device,
            "security_sensor"), "smoke"))
            || isPresent(filterBySubcategory(filterByCategory(device,
            "security_sensor"), "co"))) {
            // Both the smoke and co subcategories become SmokeSensor; deviceIcon later tells them
            // apart by subcategory number 5.
            deviceType = "urn:schemas-micasaverde-com:device:SmokeSensor:1";
        } else if (isPresent(filterBySubcategory(filterByCategory(device,
            "security_sensor"), "glass"))) {
            // Glass break sensors share the MotionSensor type and are told apart in deviceIcon by
            // subcategory number 6.
            deviceType = "urn:schemas-micasaverde-com:device:MotionSensor:1";
        } else if (isPresent(filterBySubcategory(filterByCategory(device,
            "dimmable_light"), "dimmable_plugged"))
            || isPresent(filterBySubcategory(filterByCategory(device,
            "dimmable_light"), "dimmable_in_wall"))) {
            deviceType = "urn:schemas-upnp-org:device:DimmableLight:1";
        } else if (isPresent(filterBySubcategory(filterByCategory(device,
            "dimmable_light"), "dimmable_colored"))) {
            deviceType = "urn:schemas-upnp-org:device:DimmableRGBLight:2";
        } else if (isPresent(filterBySubcategory(filterByCategory(device,
            "dimmable_light"), "dimmable_bulb"))) {
            deviceType = "urn:schemas-upnp-org:device:DimmableLight:1";
        } else if (isPresent(filterBySubcategory(filterByCategory(device,
            "generic_io"), "controller"))) {
            deviceType = "controller";
        } else if (isPresent(filterBySubcategory(filterByCategory(device,
            "switch"), "valve"))) {
            // The valve check must come before the general switch rule, which would otherwise turn
            // valves into BinaryLight.
            deviceType = "urn:schemas-micasaverde-com:device:WaterValve:1";
        } else if (isPresent(filterByCategory(device,
            "switch"))) {
            deviceType = "urn:schemas-upnp-org:device:BinaryLight:1";
        } else if (isPresent(filterByCategory(device,
            "siren"))) {
            deviceType = "urn:schemas-micasaverde-com:device:Siren:1";
        } else if (isPresent(filterByCategory(device,
            "door_lock"))) {
            deviceType = "urn:schemas-micasaverde-com:device:DoorLock:1";
        } else if (isPresent(filterByCategory(device,
            "hvac"))) {
            deviceType = "urn:schemas-upnp-org:device:HVAC_ZoneThermostat:1";
        } else if (isPresent(filterByCategory(device,
            "generic_io"))) {
            deviceType = "urn:schemas-micasaverde-com:device:GenericIO:1";
        } else if (isPresent(filterByCategory(device,
            "generic_sensor"))) {
            deviceType = "urn:schemas-micasaverde-com:device:GenericSensor:1";
        } else if (isPresent(filterByCategory(device,
            "temperature"))) {
            deviceType = "urn:schemas-micasaverde-com:device:TemperatureSensor:1";
        } else if (isPresent(filterByCategory(device,
            "light_sensor"))) {
            deviceType = "urn:schemas-micasaverde-com:device:LightSensor:1";
        } else if (isPresent(filterByCategory(device,
            "humidity"))) {
            deviceType = "urn:schemas-micasaverde-com:device:HumiditySensor:1";
        } else if (isPresent(filterByCategory(device,
            "shutter"))) {
            deviceType = "urn:schemas-micasaverde-com:device:WaterValve:1";
        } else if (isPresent(filterByCategory(device,
            "window_cov"))) {
            deviceType = "urn:schemas-micasaverde-com:device:WindowCovering:1";
        } else if (isPresent(filterByCategory(device,
            "remote_control")) ||
            isPresent(filterByCategory(device,
                "scene_controller"))) {
            deviceType = "urn:schemas-micasaverde-com:device:SceneController:1";
        } else if (isPresent(filterByCategory(device,
            "controller.remote"))) {
            deviceType = "urn:schemas-micasaverde-com:device:RemoteControl:1";
        } else if (isPresent(filterByCategory(device,
            "mouse_trap"))) {
            deviceType = "urn:schemas-micasaverde-com:device:MouseTrap:1";
        } else if (isPresent(filterByCategory(device,
            "ir_tx"))) {
            deviceType = "urn:schemas-micasaverde-com:device:IrTransmitter:1";
        } else if (isPresent(filterByCategory(device,
            "power_meter"))) {
            deviceType = "urn:schemas-micasaverde-com:device:PowerMeter:1";
        } else if (isPresent(filterBySubcategory(filterByCategory(device,
            "state_sensor"), "power"))) {
            deviceType = "urn:schemas-micasaverde-com:device:PowerMeter:1";
        } else if (isPresent(filterByCategory(device,
            "camera"))) {
            deviceType = "urn:schemas-upnp-org:device:DigitalSecurityCamera:1";
        } else if (isPresent(filterByCategory(device,
            "garage_door"))) {
            // Garage doors get the BinaryLight type, but deviceIcon catches them first by category
            // number.
            deviceType = "urn:schemas-upnp-org:device:BinaryLight:1";
        } else if (isPresent(filterBySubcategory(filterByCategory(device,
            "voi_control"), "ui_flag_alexa_account"))) {
            deviceType = "voi_alexa";
        } else if (isPresent(filterBySubcategory(filterByCategory(device,
            "voi_control"), "ui_flag_google_account"))) {
            deviceType = "voi_google";
        } else if (isPresent(filterByCategory(device,
            "virtual_device"))) {
            deviceType = "virtual_device";
        } else if (isPresent(filterByCategory(device,
            "voi_control"))) {
            deviceType = "voi_control";
        } else {
            // Returns right away: the power-meter fallback's answer replaces the virtual_device
            // default set at the top.
            return resolvePowerMeterType(device);
        }
        return deviceType;
    }

    /**
     * Working devices and devices of the voi_control or virtual_device categories (case-sensitive)
     * are OK. Otherwise UPGRADING is checked before BROKEN, and any other non-working status
     * reports NO_COMMUNICATION.
     */
    private ErrorMessageStatus errorMessageStatus(EzloDevice device) {
        return device.isDeviceWorking() || StringsKt.equals(device.getCategory(), "voi_control", false)
                || StringsKt.equals(device.getCategory(), "virtual_device", false) ?
                ErrorMessageStatus.OK :
                device.getStatus() == DeviceStatus.UPGRADING ? ErrorMessageStatus.UPGRADING :
                        device.getStatus() == DeviceStatus.BROKEN ? ErrorMessageStatus.BROKEN :
                                ErrorMessageStatus.NO_COMMUNICATION;
    }

    /**
     * Compares the gateway id with the plugin ids of the Z_Wave and ZigBee protocols, in that
     * order, and returns the matching protocol's ordinal as text. Any other gateway, or a null
     * one, gives "".
     */
    private String protocolId(EzloDevice device) {
        String pnpType = "";

        String gatewayId = device.getGatewayId();
        DeviceProtocol protocol = DeviceProtocol.Z_Wave;

        if (Intrinsics.areEqual(gatewayId, protocol.getPluginId())) {
            pnpType = String.valueOf(protocol.getProtocolOrdinal());
        } else {
            protocol = DeviceProtocol.ZigBee;

            if (Intrinsics.areEqual(gatewayId, protocol.getPluginId())) {
                pnpType = String.valueOf(protocol.getProtocolOrdinal());
            }
        }

        return pnpType;
    }

    /**
     * Same working test as errorMessageStatus, collapsed to one of two fixed status codes.
     */
    private int deviceStatusCode(EzloDevice device) {
        return device.isDeviceWorking() || StringsKt.equals(device.getCategory(),
                "voi_control", false) ||
                StringsKt.equals(device.getCategory(), "virtual_device", false) ?
                4 : 2;
    }

    /**
     * Empty for working devices and for the voi_control and virtual_device categories. Otherwise
     * it returns a localized string chosen by status, UPGRADING before BROKEN, with the
     * failed-to-communicate text for everything else. The strings are read from the application
     * context that Injection provides.
     */
    private String tooltip(EzloDevice device) {
        return device.isDeviceWorking() || StringsKt.equals(device.getCategory(), "voi_control", false) ||
                StringsKt.equals(device.getCategory(), "virtual_device", false) ?
                "" :
                device.getStatus() == DeviceStatus.UPGRADING ?
                        Injection.provideContext().getResources()
                                .getString(R.string.ui7_camera_firmware_upgrading) :
                        device.getStatus() == DeviceStatus.BROKEN ?
                                Injection.provideContext().getResources()
                                        .getString(R.string.ui7_device_broken) :
                                Injection.provideContext().getResources()
                                        .getString(R.string.ui7_device_failed_to_communicate);
    }

    /**
     * Replaces the name when it contains google or alexa, ignoring case. The alexa check runs
     * second, so a name containing both gets the alexa-derived name.
     */
    private final String virtualDeviceName(VirtualDeviceItem virtualDevice) {
        String name = virtualDevice.getName();
        if (StringsKt.contains(virtualDevice.getName(), "google", true)) {
            name = "Google Home";
        }

        if (StringsKt.contains(virtualDevice.getName(), "alexa", true)) {
            name = "Amazon Alexa";
        }

        return name;
    }

    /**
     * Switches on the string's hash code and confirms each case with equals. The two account flags
     * map to their voi types; power_command, dimmer_command, "" and any other text all stay
     * virtual_device. A null source would fail on hashCode.
     */
    private String resolveVoiType(String source) {
        String voiType = "virtual_device";
        switch (source.hashCode()) {
            case 867685353:
                if (source.equals("ui_flag_alexa_account")) {
                    voiType = "voi_alexa";
                    break;
                }
                break;
            case -2109277905:
                if (source.equals("ui_flag_google_account")) {
                    voiType = "voi_google";
                    break;
                }
                break;
            case 307313169:
                if (source.equals("power_command")) {
                    voiType = "virtual_device";
                    break;
                }
                break;
            case -418609058:
                if (source.equals("dimmer_command")) {
                    voiType = "virtual_device";
                    break;
                }
                break;
        }
        return voiType;
    }

    /**
     * Case-insensitive membership test on the capability list; a null or empty list returns false.
     */
    private final boolean hasCapability(VirtualDeviceItem virtualDevice, final String capabilitYtype) {
        List<String> capabilities = virtualDevice.getCapabilities();
        if (capabilities != null && !capabilities.isEmpty()) {
            for (String capability : capabilities) {
                if (StringsKt.equals(capability, capabilitYtype, true)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Passes the device through when its category contains the text, so partial names match too; a
     * null device or category gives null.
     */
    private EzloDevice filterByCategory(EzloDevice device, String category) {
        String deviceCategory = device == null ? null : device.getCategory();
        boolean matches = deviceCategory != null && StringsKt.contains(deviceCategory, category, false);

        return matches ? device : null;
    }

    /**
     * Same substring pass-through as filterByCategory, applied to the subcategory.
     */
    private EzloDevice filterBySubcategory(EzloDevice device, String subcategory) {
        String deviceSubcategory = device == null ? null : device.getSubcategory();
        boolean matches = deviceSubcategory != null && StringsKt.contains(deviceSubcategory, subcategory, false);

        return matches ? device : null;
    }

    /**
     * Assembles the HTTP device. The category and subcategory numbers come from the static tables,
     * with 0 for unknown or null keys. The type comes from resolveDeviceType, and states from
     * buildStates, which resolves the type again. Protocol, status code, tooltip and error status
     * are derived from the working state and gateway. Identity, room, parent, favourite, security
     * and capabilities are copied straight from the device model.
     */
    public final HttpDevice toHttpDevice(EzloDevice ezloDevice) {
        Intrinsics.checkNotNullParameter(ezloDevice, "ezloDevice");
        Integer categoryNum = categoryNums.get(ezloDevice.getCategory());
        Integer subcategoryNum = subcategoryNums.get(ezloDevice.getSubcategory());
        HttpDevice httpDevice = (new HttpDeviceBuilder())
                    .setId(ezloDevice.get_id())
                    .setDeviceType(resolveDeviceType(ezloDevice))
                    .setName(ezloDevice.getName())
                    .setPnp(protocolId(ezloDevice))
                    .setManufacturer(DeviceInfoKt.getManufacturer(ezloDevice))
                    .setStatus(deviceStatusCode(ezloDevice))
                    .setModel(DeviceInfoKt.getModel(ezloDevice))
                    .setRoomPk(ezloDevice.getRoomId())
                    .setParentId(ezloDevice.getParentDeviceId())
                    .setOnDashboard(ezloDevice.getFavorite())
                    .setCategoryNum(categoryNum == null ? 0 : categoryNum.intValue())
                    .setSubcategoryNum(subcategoryNum != null ? subcategoryNum.intValue() : 0)
                    .setStates(buildStates(ezloDevice))
                    .setSecurity(ezloDevice.getSecurity())
                    .setTooltip(tooltip(ezloDevice))
                    .setErrorMessageStatus(errorMessageStatus(ezloDevice))
                    .setDeviceTypeId(ezloDevice.getDeviceTypeId())
                    .setFirmware(DeviceInfoKt.getFirmware(ezloDevice))
                    .setSerial(DeviceInfoKt.getSerial(ezloDevice))
                    .setUid(DeviceInfoKt.getUid(ezloDevice))
                    .setPersistent(ezloDevice.getDevice().getPersistent())
                    .setGatewayId(ezloDevice.getGatewayId())
                    .setCapabilities(ezloDevice.getDevice().getCapabilities())
                    .create();

        Intrinsics.checkNotNullExpressionValue(httpDevice, "HttpDeviceBuilder()\n    \u2026es)\n            .create()");

        return httpDevice;
    }

    /**
     * Copies each non-null field of the update onto the given device model, changing it in place,
     * and leaves null fields untouched. It then rebuilds the HTTP device from the updated model.
     * The status string goes through DeviceStatus.fromValue before it is stored.
     */
    public final HttpDevice applyDeviceUpdate(DeviceUpdated device,
                                              EzloDevice ezloDevice) {
        Intrinsics.checkNotNullParameter(device, "device");
        Intrinsics.checkNotNullParameter(ezloDevice, "ezloDevice");

        Boolean reachable = device.getReachable();
        if (reachable != null) {
            boolean bool = reachable.booleanValue();
            ezloDevice.setReachable(Boolean.valueOf(bool));
        }

        Boolean armed = device.getArmed();
        if (armed != null) {
            boolean bool = armed.booleanValue();
            ezloDevice.setArmed(Boolean.valueOf(bool));
        }

        String name = device.getName();
        if (name != null) {
            ezloDevice.setName(name);
        }

        String roomId = device.getRoomId();
        if (roomId != null) {
            ezloDevice.setRoomId(roomId);
        }

        String deviceStatus = device.getStatus();
        if (deviceStatus != null) {
            ezloDevice.setStatus(DeviceStatus.Companion.fromValue(deviceStatus));
        }

        Map<String, String> info = device.getInfo();
        if (info != null) {
            ezloDevice.setInfo(info);
        }

        return toHttpDevice(ezloDevice);
    }

    /**
     * Converts the pin code map into one model per entry. The entry key is both the user code id
     * and the key for that code's restrictions. A missing map yields an empty list. A code with no
     * restriction entry gets an empty restriction list from toRestrictionModels. pinCodeInfo is
     * set only when given, so a null leaves the default in place.
     */
    public final PinCodeList toPinCodeList(PinCodeMap pinCodeMapItem,
                                           String valueType,
                                           String itemId,
                                           String pinCodeInfo,
                                           RestrictionPinCodeMap restrictionPinCodeMapItem) {

        Intrinsics.checkNotNullParameter(valueType, "valueType");
        Intrinsics.checkNotNullParameter(itemId, "itemId");

        PinCodeList pinCodList = new PinCodeList();

        ArrayList pinCodeList = null;
        Map<String, PinCode> pinCodesMap = pinCodeMapItem == null ? null : pinCodeMapItem.getPinCodesMap();
        if (pinCodesMap != null) {
            // Presized to the map's size, since every entry produces exactly one model.
            pinCodeList = new ArrayList(pinCodesMap.size());

            for (Map.Entry<String, PinCode> entry : pinCodesMap.entrySet()) {
                PinCode pinCode = entry.getValue();
                com.lordemex.data.models.devices.pincodes.PinCode pinCodeModel = new com.lordemex.data.models.devices.pincodes.PinCode();
                pinCodeModel.valueType = valueType;
                pinCodeModel.pinCode = pinCode.getCode();
                pinCodeModel.name = pinCode.getName();
                pinCodeModel.userCodeId = entry.getKey();

                Map<String, List<RestrictionPinCode>> mapRestriction = restrictionPinCodeMapItem == null
                        ? null : restrictionPinCodeMapItem.getMapRestriction();
                List<RestrictionPinCode> entryRestrictions = mapRestriction == null
                        ? null : mapRestriction.get(entry.getKey());
                List<RestrictionPinCode> restrictions = entryRestrictions == null
                        ? null : CollectionsKt.toMutableList(entryRestrictions);

                pinCodeModel.pinCodeRestriction = toRestrictionModels(restrictions);

                pinCodeList.add(pinCodeModel);
            }
        }
        List pinCodes = pinCodeList == null ? new ArrayList() : pinCodeList;

        pinCodList.setItemId(itemId);
        pinCodList.setPinCodeList(pinCodes);

        if (pinCodeInfo != null) {
            pinCodList.setUserCodeRestriction(pinCodeInfo);
        }

        return pinCodList;
    }

    /**
     * Turns restrictions into models numbered by position, so the first gets slot "0". Daily
     * restrictions get type "t" with a full date-time, and weekly ones get "w" with a time of day
     * plus matching weekdays. Any other subtype keeps only its slot. A null list returns an empty
     * list. An unparseable time throws the ParseException unchecked.
     */
    public final List<PinCodeRestrictionModel> toRestrictionModels(List<? extends RestrictionPinCode> item) {
        try {
            List<PinCodeRestrictionModel> restrictionModels = null;

            if (item != null) {
                ArrayList<PinCodeRestrictionModel> destination =
                        new ArrayList<>(CollectionsKt.collectionSizeOrDefault(item, 10));
                int index = 0;

                for (Iterator<? extends RestrictionPinCode> iterator = item.iterator(); iterator.hasNext(); ++index) {
                    RestrictionPinCode restriction = iterator.next();
                    // The index only goes negative after integer overflow, which this guard
                    // reports instead of writing negative slot numbers.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }

                    PinCodeRestrictionModel model = new PinCodeRestrictionModel();
                    model.slot = String.valueOf(index);

                    if (restriction instanceof RestrictionDailyPinCode) {
                        model.typeRestriction = "t";

                        // SimpleDateFormat parses in the device's default time zone. Because the
                        // hour pattern is H, one- and two-digit hours both parse.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'H:mm:ss");
                        RestrictionDailyPinCode dailyRestriction = (RestrictionDailyPinCode) restriction;

                        model.startTime = format.parse(dailyRestriction.getStartTime()).getTime();
                        model.endTime = format.parse(dailyRestriction.getEndTime()).getTime();
                    } else if (restriction instanceof RestrictionWeeklyPinCode) {
                        model.typeRestriction = "w";

                        // With only a time pattern the date defaults to 1 January 1970, so 8:30:00
                        // becomes that day's 08:30 in the default time zone, as epoch
                        // milliseconds.
                        SimpleDateFormat format = new SimpleDateFormat("H:mm:ss");
                        RestrictionWeeklyPinCode weeklyRestriction = (RestrictionWeeklyPinCode) restriction;

                        model.startTime = format.parse(weeklyRestriction.getStartTime()).getTime();
                        model.endTime = format.parse(weeklyRestriction.getEndTime()).getTime();

                        // Day names are matched to WEEK_DAYS names ignoring case; a name that
                        // matches no constant is skipped without error.
                        for (String day : weeklyRestriction.getWeekDays()) {
                            WEEK_DAYS weekDay = null;

                            for (WEEK_DAYS candidate : WEEK_DAYS.values()) {
                                if (StringsKt.equals(day, candidate.name(), true)) {
                                    weekDay = candidate;
                                    break;
                                }
                            }

                            if (weekDay != null) {
                                model.weekDays.add(weekDay);
                            }
                        }
                    }

                    destination.add(model);
                }

                restrictionModels = destination;
            }

            return restrictionModels == null ? CollectionsKt.emptyList() : restrictionModels;
        } catch (ParseException e) {
            // Declared as a return so the compiler sees the method end here; rethrowUnchecked
            // itself always throws.
            throw rethrowUnchecked(e);
        }
    }

    /**
     * True only when the details source is exactly virtual_device or integration, case-sensitive;
     * missing details or source give false.
     */
    public final boolean isVirtualSource(VirtualDeviceItem voiDevice) {
        Intrinsics.checkNotNullParameter(voiDevice, "voiDevice");

        boolean isVirtual = false;

        DetailsItem details = voiDevice.getDetails();
        String source = details == null ? null : details.getSource();

        if (StringsKt.equals(source, "virtual_device", false)
                || StringsKt.equals(source, "integration", false)) {
            isVirtual = true;
        }

        return isVirtual;
    }

    /**
     * True if any capability matches either ui_flag account flag, ignoring case; null or empty
     * capabilities give false. The first match stops the scan.
     */
    public final boolean hasVoiAccount(VoiDeviceItem voiDevice) {
        Intrinsics.checkNotNullParameter(voiDevice, "voiDevice");

        boolean hasAlexa = false;
        List<String> capabilities = voiDevice.getCapabilities();
        if (capabilities != null && !capabilities.isEmpty()) {
            for (String capability : capabilities) {
                if (StringsKt.equals(capability, "ui_flag_alexa_account", true)) {
                    hasAlexa = true;
                    break;
                }
            }
        }

        if (hasAlexa) {
            return true;
        }

        boolean hasGoogle = false;
        List<String> googleCapabilities = voiDevice.getCapabilities();
        if (googleCapabilities != null && !googleCapabilities.isEmpty()) {
            for (String capability : googleCapabilities) {
                if (StringsKt.equals(capability, "ui_flag_google_account", true)) {
                    hasGoogle = true;
                    break;
                }
            }
        }

        return hasGoogle;
    }

    /**
     * Same test as the overload above, read from the capabilities of the wrapped HTTP device,
     * which toHttpDevice copies from the source model.
     */
    public final boolean hasVoiAccount(DeviceWithStaticData voiDevice) {
        Intrinsics.checkNotNullParameter(voiDevice, "voiDevice");

        boolean hasAlexa = false;
        List<String> capabilities = voiDevice.getDevice().capabilities;
        if (capabilities != null && !capabilities.isEmpty()) {
            for (String capability : capabilities) {
                if (StringsKt.equals(capability, "ui_flag_alexa_account", true)) {
                    hasAlexa = true;
                    break;
                }
            }
        }

        if (hasAlexa) {
            return true;
        }

        boolean hasGoogle = false;
        List<String> googleCapabilities = voiDevice.getDevice().capabilities;
        if (googleCapabilities != null && !googleCapabilities.isEmpty()) {
            for (String capability : googleCapabilities) {
                if (StringsKt.equals(capability, "ui_flag_google_account", true)) {
                    hasGoogle = true;
                    break;
                }
            }
        }

        return hasGoogle;
    }

    /**
     * The category filters signal no match with null, so presence is just a non-null check.
     */
    public final boolean isPresent(EzloDevice ezloDevice) {
        return ezloDevice != null;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original checked exception propagates
        // unchanged while the caller needs no throws clause.
        throw (T) thrown;
    }

    /**
     * Static-style access point that forwards to the two table getters.
     */
    public static final class Companion {
        private Companion() {
        }

        public final HashMap<String, Integer> getCategoryNums() {
            return DeviceIconMapper.getCategoryNums();
        }

        public final HashMap<String, Integer> getSubcategoryNums() {
            return DeviceIconMapper.getSubcategoryNums();
        }

        /**
         * Used only by the static field initializer; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
