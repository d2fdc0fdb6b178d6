/*
 * Holds fixed lists of device type identifiers and exposes each one as a sorted TreeSet for
 * membership tests elsewhere in the program. Most identifiers are URN-style strings; a few are
 * plain tokens or integer codes. Each private array only seeds one public set during class
 * initialization and is not read after loading. Lookups match by exact, case-sensitive comparison,
 * with no parsing of URN parts. Every set is a mutable TreeSet shared by all callers, so an add or
 * remove anywhere is seen program-wide.
 */
package com.prilenia.core;

import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

/**
 * All members are static and filled once when the class is first loaded, so nothing here depends
 * on an instance or on call order.
 */
public class GlobalVariables {
    /**
     * All eight identifiers also appear in DEFINED_DEVICE_TYPES, so any type found in
     * DEVICE_REPEATER_TYPES is also found in DEVICES_DEFINED_SET.
     */
    private static final String[] REPEATER_SERVICES = {"urn:schemas-upnp-org:device:DigitalSecurityCamera:1",
            "urn:schemas-upnp-org:device:DigitalSecurityCamera:2", "urn:schemas-orangelabs-com:device:OrangeLabs_NETATMO_CAMERA:1",
            "urn:schemas-upnp-org:device:BinaryLight:1", "urn:schemas-upnp-org:device:DimmableLight:1", "urn:schemas-micasaverde-com:device:WindowCovering:1",
            "urn:schemas-upnp-org:device:SercommCamera:1", "urn:schemas-micasaverde-com:device:EzvizCamera:1"};

    /**
     * Entries are matched verbatim, so the list mixes forms: most are device URNs, some lack the
     * schemas- prefix, one is a serviceId URN, and the last three are bare tokens. A new version
     * of a type needs its own entry, because ":1" and ":2" variants are distinct strings.
     */
    private static final String[] DEFINED_DEVICE_TYPES = new String[]{"urn:schemas-micasaverde-com:device:HomeAutomationGateway:1",
            "urn:schemas-upnp-org:device:BinaryLight:1",
            "urn:schemas-upnp-org:device:DimmableLight:1",
            "urn:schemas-upnp-org:device:HVAC_ZoneThermostat:1",
            "urn:schemas-upnp-org:device:Heater:1",
            "urn:schemas-micasaverde-com:device:HumiditySensor:1",
            "urn:schemas-micasaverde-com:device:MultiIO:1",
            "urn:schemas-micasaverde-com:device:DoorLock:1",
            "urn:schemas-micasaverde-com:device:DoorSensor:1",
            "urn:schemas-micasaverde-com:device:ZWaveNetwork:1",
            "urn:schemas-micasaverde-com:device:ZigbeeNetwork:1",
            "urn:schemas-micasaverde-com:device:InsteonNetwork:1",
            "urn:schemas-micasaverde-com:device:USBUIRT:1",
            "urn:schemas-micasaverde-com:device:TemperatureSensor:1",
            "urn:schemas-micasaverde-com:device:PowerMeter:1",
            "urn:schemas-micasaverde-com:device:MotionSensor:1",
            "urn:schemas-micasaverde-com:device:SmokeSensor:1",
            "urn:schemas-micasaverde-com:device:GenericSensor:1",
            "urn:schemas-micasaverde-com:device:LightSensor:1",
            "urn:schemas-micasaverde-com:device:IrTransmitter:1",
            "urn:schemas-micasaverde-com:device:WindowCovering:1",
            "urn:schemas-micasaverde-com:device:GenericIO:1",
            "urn:schemas-micasaverde-com:device:RemoteControl:1",
            "urn:schemas-micasaverde-com:device:ComboDevice:1",
            "urn:schemas-upnp-org:device:DigitalSecurityCamera:1",
            "urn:schemas-upnp-org:device:DigitalSecurityCamera:2",
            "urn:schemas-orangelabs-com:device:OrangeLabs_NETATMO_CAMERA:1",
            "urn:micasaverde-org:device:SerialPort:1",
            "urn:micasaverde-org:device:SerialPortRoot:1",
            "urn:schemas-micasaverde-com:device:SceneController:1",
            "urn:schemas-micasaverde-com:device:SceneControllerLED:1",
            "urn:schemas-micasaverde-com:device:EnergyCalculator:1",
            "urn:schemas-micasaverde-com:device:TempLeakSensor:1",
            "urn:schemas-micasaverde-com:device:Relay:1",
            "urn:schemas-micasaverde-com:device:AlarmPartition:1",
            "urn:schemas-micasaverde-com:device:AlarmPartition:2",
            "urn:schemas-micasaverde-com:device:Siren:1",
            "urn:schemas-micasaverde-com:device:Scene:1",
            "urn:schemas-micasaverde-com:device:BoschAlarmPartition:1",
            "urn:schemas-horus-sc:device:HCSAlarma:1",
            "urn:schemas-micasaverde-com:device:FloodSensor:1",
            "urn:schemas-upnp-org:device:URCPanicBinaryLight:1",
            "urn:schemas-upnp-org:device:BinaryLightURC:1",
            "urn:schemas-micasaverde-com:device:PhilipsHueLamp:1",
            "urn:schemas-micasaverde-com:device:PhilipsHueMultisourceLuminaireLamp:1",
            "urn:schemas-micasaverde-com:device:PhilipsHueLuxLamp:1",
            "urn:schemas-upnp-org:device:DimmableLightURC:1",
            "urn:schemas-upnp-org:device:DimmableRGBLight:2",
            "urn:schemas-micasaverde-com:device:PhilipsHue:1",
            "urn:schemas-upnp-org:device:DimmableRGBLight:1",
            "urn:schemas-micasaverde-com:device:SamsungAppliances_RVC:1",
            "urn:schemas-micasaverde-com:device:SamsungAppliances_OVN:1",
            "urn:schemas-micasaverde-com:device:SamsungAppliances_AIP:1",
            "urn:schemas-micasaverde-com:device:SamsungAppliances_REF:1",
            "urn:schemas-micasaverde-com:device:SamsungAppliances_WAS:1",
            "urn:schemas-micasaverde-com:device:SamsungAppliances_DRY:1",
            "urn:schemas-micasaverde-com:device:SamsungAppliances_RAC:1",
            "urn:schemas-micasaverde-com:device:SamsungAppliances_FAC:1",
            "urn:schemas-micasaverde-com:device:SamsungAppliances_RNG:1",
            "urn:schemas-orangelabs-com:device:OrangeLabs_NETATMO_THERMOSTAT:1",
            "urn:schemas-micasaverde-com:device:VeraConnectWWNStructure:1",
            "urn:schemas-micasaverde-com:device:G550Siren:1",
            "urn:schemas-micasaverde-com:device:WaterValve:1",
            "urn:schemas-micasaverde-com:device:MouseTrap:1",
            "urn:schemas-micasaverde-com:device:VOTS:1",
            "urn:micasaverde-com:Dome:1",
            "urn:schemas-upnp-org:device:SercommCamera:1",
            "urn:schemas-micasaverde-com:device:EzvizCamera:1",
            "urn:schemas-micasaverde-com:device:HouseModeType:1",
            "urn:schemas-micasaverde-com:device:Keypad:1",
            "urn:micasaverde-com:serviceId:Color1",
            "urn:schemas-upnp-org:device:RGBController:1",
            "urn:schemas-micasaverde-com:device:VistaAlarmPartition:2",
            "urn:schemas-micasaverde-com:device:VeraConnectWWN:1",
            "urn:schemas-upnp-org:device:MasterSwitch:1",
            "urn:schemas-futzle-com:device:CombinationSwitch:1",
            "urn:schemas-micasaverde-com:device:Sonos:1",
            "urn:schemas-micasaverde-com:device:HouseModes:1", "voi_google", "voi_alexa", "virtual_device"
    };

    /**
     * These are integers, not strings. The ten entries repeat 15, 10 and 13, so the resulting set
     * holds seven values, iterated in ascending order as 6, 9, 10, 13, 14, 15, 22.
     */
    private static final Integer[] DEVICES_NOT_TRIGGER = {6, 22, 15, 10, 9, 13, 15, 14, 10, 13};
    /**
     * Includes HoneywellLyric:1, which is not in DEFINED_DEVICE_TYPES, so membership here does not
     * imply membership in DEVICES_DEFINED_SET.
     */
    private static final String[] DEVICES_WITH_ADVANCED_VIEW = {
            "urn:schemas-micasaverde-com:device:PhilipsHue:1",
            "urn:schemas-micasaverde-com:device:SceneController:1",
            "urn:schemas-micasaverde-com:device:PhilipsHueLamp:1",
            "urn:schemas-micasaverde-com:device:PhilipsHueMultisourceLuminaireLamp:1",
            "urn:schemas-micasaverde-com:device:PhilipsHueLuxLamp:1",
            "urn:schemas-upnp-org:device:DimmableRGBLight:1",
            "urn:schemas-upnp-org:device:DimmableRGBLight:2",
            "urn:schemas-micasaverde-com:device:HoneywellLyric:1"
    };

    /**
     * Every entry of DEVICES_ALARM also appears here; SceneController:1 and HVAC_ZoneThermostat:1
     * are the only two extras.
     */
    private static final String[] DEVICES_WITH_NO_VARIABLE_DISPLAYED = {
            "urn:schemas-micasaverde-com:device:SceneController:1",
            "urn:schemas-micasaverde-com:device:BoschAlarmPartition:1",
            "urn:schemas-horus-sc:device:HCSAlarma:1",
            "urn:schemas-micasaverde-com:device:AlarmPartition:1",
            "urn:schemas-upnp-org:device:HVAC_ZoneThermostat:1",
            "urn:schemas-micasaverde-com:device:VistaAlarmPartition:2"
    };

    /**
     * Holds only the three lamp types, not the plain PhilipsHue:1 type that
     * DEVICES_WITH_ADVANCED_VIEW also lists.
     */
    private static final String[] DEVICES_PHILIPS_HUE = {
            "urn:schemas-micasaverde-com:device:PhilipsHueLamp:1",
            "urn:schemas-micasaverde-com:device:PhilipsHueMultisourceLuminaireLamp:1",
            "urn:schemas-micasaverde-com:device:PhilipsHueLuxLamp:1"
    };

    /**
     * The two entries differ only in their trailing version number, so both versions must be
     * listed for either to match.
     */
    private static final String[] DEVICES_RGB_BULBS = {
            "urn:schemas-upnp-org:device:DimmableRGBLight:1",
            "urn:schemas-upnp-org:device:DimmableRGBLight:2"
    };

    /**
     * Both types also appear in DEFINED_DEVICE_TYPES.
     */
    private static final String[] DEVICES_SCENES_EXCLUDED ={
            "urn:schemas-orangelabs-com:device:OrangeLabs_NETATMO_CAMERA:1",
            "urn:schemas-micasaverde-com:device:VeraConnectWWNStructure:1"
    };

    /**
     * AlarmPartition:2 is in DEFINED_DEVICE_TYPES but not here, so DEVICES_ALARM_TYPE.contains on
     * that string returns false while AlarmPartition:1 returns true.
     */
    private static final String[] DEVICES_ALARM={
            "urn:schemas-micasaverde-com:device:BoschAlarmPartition:1",
            "urn:schemas-horus-sc:device:HCSAlarma:1",
            "urn:schemas-micasaverde-com:device:AlarmPartition:1",
            "urn:schemas-micasaverde-com:device:VistaAlarmPartition:2"
    };


    /**
     * The sets must stay declared below their arrays: a static initializer that reads a later
     * static field by its simple name is an illegal forward reference and will not compile. The
     * TreeSet constructor copies the elements, so later changes to a set never touch its array.
     */
    public static final Set<String> DEVICE_REPEATER_TYPES = new TreeSet<>(Arrays.asList(REPEATER_SERVICES));

    /**
     * Calling contains with null throws NullPointerException, because a TreeSet with natural
     * ordering compares the argument, so a possibly null type must be checked first.
     */
    public static final Set<String> DEVICES_DEFINED_SET = new TreeSet<>(Arrays.asList(DEFINED_DEVICE_TYPES));

    /**
     * A lookup must pass an Integer; passing a Long or a String throws ClassCastException rather
     * than returning false.
     */
    public static final Set<Integer> DEVICES_NOT_TRIGGER_SET = new TreeSet<>(Arrays.asList(DEVICES_NOT_TRIGGER));

    public static final Set<String> DEVICES_WITH_ADVANCED_VIEW_SET = new TreeSet<>(Arrays.asList(DEVICES_WITH_ADVANCED_VIEW));

    public static final Set<String> DEVICES_WITH_NO_VARIABLE_DISPLAYED_SET = new TreeSet<>(Arrays.asList(DEVICES_WITH_NO_VARIABLE_DISPLAYED));

    public static final Set<String> DEVICES_PHILIPS_HUE_SET = new TreeSet<>(Arrays.asList(DEVICES_PHILIPS_HUE));

    public static final Set<String> DEVICES_RGB_BULBS_SET = new TreeSet<>(Arrays.asList(DEVICES_RGB_BULBS));

    public static final Set<String> DEVICES_SCENES_EXCLUDED_SET = new TreeSet<>(Arrays.asList(DEVICES_SCENES_EXCLUDED));

    public static final Set<String> DEVICES_ALARM_TYPE = new TreeSet<>(Arrays.asList(DEVICES_ALARM));

    /**
     * Built inline from literals rather than from a private array. Both tokens also appear in
     * DEFINED_DEVICE_TYPES, while "virtual_device" is not in this set.
     */
    public static final Set<String> DEVICES_VOICE_ASSISTANTS = new TreeSet<>(Arrays.asList("voi_alexa","voi_google"));

    /**
     * This is a raw Set of String codes, so lookups must pass strings. contains("9284") is true,
     * but contains(9284) with an Integer throws ClassCastException. "0" matches only the exact
     * string "0", not "00". Iteration is lexicographic: "0", "6196", "9278", "9284".
     */
    public static final Set PLUGIN_NOT_NEED_INSTALL = new TreeSet<>(Arrays.asList("9284","6196","9278","0"));

}
