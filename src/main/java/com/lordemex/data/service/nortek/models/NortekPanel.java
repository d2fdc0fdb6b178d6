/*
 * Wraps the MQTT user data of a controller around its alarm panel device. The constructor picks
 * out the panel device and wraps all devices in a NortekDevices collection. Typed getters read
 * panel state values by key from nortekDevice.getData(). Count and list methods gather zone
 * devices from that collection. Commands to arm, disarm, change settings, run walk tests and set
 * codes are built on getNortekPanelBaseCommand, sent through the panel's MqttDevice, and return
 * Observables of JobStatus. Nested enums turn the integer state codes into named values, and
 * Constants holds the state keys.
 */
package com.lordemex.data.service.nortek.models;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.controller.userdata.mqtt.JobStatus;
import com.lordemex.data.service.mios.models.controller.userdata.mqtt.MqttDevice;
import com.lordemex.data.service.mios.models.controller.userdata.mqtt.MqttUserData;
import com.lordemex.data.service.mios.mqtt.models.MqttCommand;
import com.lordemex.data.service.mios.mqtt.utils.MqttUtils;
import com.lordemex.data.utils.Cripto;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.functions.Func1;
import rx.Observable;

/**
 * This class has all the nortekPanel information and communication
 */
public class NortekPanel {
    /**
     * The panel's own device entry, chosen in the constructor. Every state getter and every send
     * method reaches the panel's MqttDevice through its getData().
     */
    private NortekDevice           nortekDevice;
    /**
     * Wrapper built from the whole user data. It feeds the tamper and trouble counts, the opened
     * and in-trouble lists and the sensor test check.
     */
    private NortekDevices          devices;
    /**
     * Kept for the info map read by getTimeZone and for the null guards in the two count methods.
     */
    private MqttUserData           userData;

    /**
     * Constructor
     *
     * @param userData with retrieved data by MQTT
     */
    public NortekPanel(MqttUserData userData) {
        // Takes the first device whose type equals the panel service name, in the iteration order
        // of the devices map. With RxJava's toBlocking().first(), no match throws
        // NoSuchElementException, so user data without a panel device cannot build an instance.
        // userData is dereferenced here, so a null argument fails on this line.
        nortekDevice = new NortekDevice(Observable.from(userData.devices.values()).filter(device -> Constants.NORTEK_PANEL.equals(device.getType())).toBlocking().first());
        this.userData = userData;
        devices = new NortekDevices(userData);
    }

    public String getPKOemDevice() {
        // Walks the injected accounts to the last controller of the last account, so the result
        // does not come from this panel's user data. The empty-string concatenation turns whatever
        // getpKOemDevice returns into text.
        return "" + Injection.provideAccounts().getLastAccount().getLastController().getController().getpKOemDevice();
    }

    public String getName() {
        return nortekDevice.getName();
    }

    public int getTamperedDevicesCount() {
        // Adds one for each device whose isTampered() is true, so three devices with one tampered
        // give 1. Returns 0 when user data is null or the device list is null or empty.
        int tampered = 0;

        if (userData != null) {
            if (devices.getDevices() != null && !devices.getDevices().isEmpty()) {
                for (NortekDevice device : devices.getDevices()) {
                    tampered += device.isTampered() ? 1 : 0;
                }
            }
        }

        return tampered;
    }

    public int getTroubledDevicesCount() {
        // Same walk as the tamper count, using isInTrouble(). Also returns 0 when user data or
        // devices are missing.
        int troubles = 0;

        if (userData != null) {
            if (devices.getDevices() != null && !devices.getDevices().isEmpty()) {
                for (NortekDevice device : devices.getDevices()) {
                    troubles += device.isInTrouble() ? 1 : 0;
                }
            }
        }

        return troubles;
    }

    public boolean checkDeviceNotNull() {
        // The plain state getters below call getData() without a check and throw on null data, so
        // callers can test this first.
        return (nortekDevice != null && nortekDevice.getData() != null);
    }

    public String getId() {
        return nortekDevice.getId();
    }

    public boolean isArmed() {
        return nortekDevice.getData().getState(Constants.NORTEK_PANEL_ARMING_LEVEL).asBoolean();
    }

    public boolean isInExitDelay() {
        return nortekDevice.getData().getState(Constants.NORTEK_PANEL_IN_EXIT_DELAY).asBoolean();
    }

    public boolean isInEntryDelay() {
        return nortekDevice.getData().getState(Constants.NORTEK_PANEL_IN_ENTRY_DELAY).asBoolean();
    }

    public int getExitCountdown() {
        // Raw countdown as last reported. It is returned unchanged when no correction applies.
        int timeLeft = nortekDevice.getData().getState(Constants.NORTEK_PANEL_ENTRY_EXIT_COUNT_DOWN).asInt();
        long timestamp = 0;

        try {
            // updatedAt is compared with currentTimeMillis()/1000, so it is treated as epoch
            // seconds. Any failure to read or parse it lands in the empty catch and leaves the raw
            // countdown.
            timestamp = Long.parseLong(String.valueOf(nortekDevice.getData().getState(Constants.NORTEK_PANEL_ENTRY_EXIT_COUNT_DOWN).getUpdatedAt()));
            long secondsago = (System.currentTimeMillis() / 1000) - timestamp;
            long correctedtimeLeft = timeLeft - secondsago;

            // Example: a countdown of 30 updated at 1000, read at 1010, is 10 seconds old, so 20
            // is returned. Read at 1040 the corrected value would be -10, so the raw 30 comes back
            // instead of a negative number. A timestamp of 0 makes the elapsed time the whole
            // epoch, which also falls into this branch.
            if (correctedtimeLeft < 0) {
                return timeLeft;
            } else if (timestamp > 0) {
                timeLeft = (int) correctedtimeLeft;
            }
        } catch (Exception ignored) {
            /*do nothing*/
        }

        return timeLeft;
    }

    public int getMasterChimeVolume() {
        return nortekDevice.getData().getState(Constants.NORTEK_PANEL_MASTER_CHIME_VOLUME).asInt();
    }

    public int getKeyPadBackLight() {
        return nortekDevice.getData().getState(Constants.NORTEK_PANEL_KEY_PAD_BACKLIGHT).asInt();
    }

    public int getKeyPadBackLightTimeOut() {
        return nortekDevice.getData().getState(Constants.NORTEK_PANEL_KEY_PAD_BACKLIGHT_TIME_OUT).asInt();
    }

    public int getLedLevel() {
        return nortekDevice.getData().getState(Constants.NORTEK_PANEL_LED_LEVEL).asInt();
    }

    public int getLCDBacklight() {
        return nortekDevice.getData().getState(Constants.NORTEK_PANEL_LCD_BACKLIGHT).asInt();
    }

    public int getEntryDelay1() {
        return nortekDevice.getData().getState(Constants.NORTEK_PANEL_ENTRY_DELAY1).asInt();
    }

    public int getMasterVolume() {
        return nortekDevice.getData().getState(Constants.NORTEK_PANEL_MASTER_VOLUME).asInt();
    }

    public int getExitDelay() {
        return nortekDevice.getData().getState(Constants.NORTEK_PANEL_EXIT_DELAY).asInt();
    }

    public int getEntryDelay2() {
        return nortekDevice.getData().getState(Constants.NORTEK_PANEL_ENTRY_DELAY2).asInt();
    }

    public boolean isArmedAwayMode() {
        return nortekDevice.getData().getState(Constants.NORTEK_PANEL_ARMING_AWAY).asBoolean();
    }

    public boolean isArmedStayMode() {
        return nortekDevice.getData().getState(Constants.NORTEK_PANEL_ARMING_STAY).asBoolean();
    }

    public boolean isPanelInAlarm() {
        return nortekDevice.getData().getState(Constants.NORTEK_PANEL_ZONES_IN_ALARM).asBoolean();
    }

    public String getSerialNumber() {
        return nortekDevice.getData().getState(Constants.NORTEK_PANEL_ZONES_SERIAL_NUMBER, "0").stringValue;
    }

    public boolean isOpenZones() {
        return nortekDevice.getData().getState(Constants.NORTEK_PANEL_OPEN_ZONES).asBoolean();
    }

    public boolean isTamperedZones() {
        return nortekDevice.getData().getState(Constants.NORTEK_PANEL_TAMPERED_ZONES).asBoolean();
    }

    public boolean isSupervisoryZones() {
        return nortekDevice.getData().getState(Constants.NORTEK_PANEL_SUPERVISORY_ZONES).asBoolean();
    }

    public keyFobOrWebSiteArmMode isRemoteArmingMode() {
        // Maps the stored code to an arm mode. Codes outside 0..2 make
        // keyFobOrWebSiteArmMode.getState throw IllegalArgumentException out of this getter.
        return keyFobOrWebSiteArmMode.getState(nortekDevice.getData().getState(Constants.NORTEK_PANEL_REMOTE_ARMING_MODE).asInt());
    }

    public String getImei() {
        return nortekDevice.getData().getState(Constants.NORTEK_PANEL_IMEI).stringValue;
    }

    public int getTimeZone() {
        // Reads the "tz" entry of the user data info map, not a panel state. Returns 0 when user
        // data is null or the key is absent.
        return (userData != null && userData.info.containsKey(Constants.NORTEK_PANEL_TIME_ZONE)) ? userData.info.get(Constants.NORTEK_PANEL_TIME_ZONE).intValue() : 0;
    }

    public long getBuildVersion() {
        return nortekDevice.getData().getState(Constants.NORTEK_PANEL_BUILD_VERSION).longValue;
    }

    public BatteryState getBatteryStatus() {
        // BatteryState.getState throws IllegalArgumentException for codes outside 0..5, and
        // nothing here catches it.
        return BatteryState.getState(nortekDevice.getData().getState(Constants.NORTEK_PANEL_BATTERY_STATE).asInt());
    }

    public boolean isAcFailure() {
        return nortekDevice.getData().getState(Constants.NORTEK_PANEL_AC_FAILURE).asBoolean();
    }

    public boolean isChargerState() {
        return nortekDevice.getData().getState(Constants.NORTEK_PANEL_CHARGE_STATE).asBoolean();
    }

    public boolean isInTrouble() {
        return nortekDevice.getData().getState(Constants.NORTEK_PANEL_ZONES_IN_TROUBLE).asBoolean();
    }

    public boolean isTampered() {
        // This key and the bypassed and opened keys below use the nortekZone prefix rather than
        // nortekPanel, yet they are still read from the panel device's data.
        return nortekDevice.getData().getState(Constants.NORTEK_PANEL_TAMPERED).asBoolean();
    }

    public boolean isZoneBypassed() {
        return nortekDevice.getData().getState(Constants.NORTEK_PANEL_ZONE_BYPASSED).asBoolean();
    }

    public boolean isPanelOpened() {
        return nortekDevice.getData().getState(Constants.NORTEK_PANEL_OPENED).asBoolean();
    }

    public boolean isCoverTampered() {
        return nortekDevice.getData().getState(Constants.NORTEK_PANEL_COVER_TAMPER).asBoolean();
    }

    public Observable<Boolean> isSensorTestFinished() {
        // Emits one Boolean: false at the first device whose isTestSuccess is false, otherwise
        // true. RxJava's all emits true for an empty device list.
        return Observable.from(devices.getDevices()).all((Func1<NortekDevice, Boolean>) NortekDevice::isTestSuccess);
    }

    public boolean isInWalkingTest() {
        return nortekDevice.getData().getState(Constants.NORTEK_PANEL_IS_IN_WALKING_TEST).asBoolean();
    }

    public int getSignalStrenght() {
        return nortekDevice.getData().getState(Constants.NORTEK_PANEL_RSSI).asInt();
    }

    public String getUsers() {
        // Key under the nortekPanelUsers prefix. The raw string value is returned without parsing.
        return nortekDevice.getData().getState(Constants.NORTEK_PANEL_USER).stringValue;
    }

    public PanelAlarmState getArmingState() {
        // fromInt returns null for codes outside 0..9, so this getter can return null and callers
        // must handle it.
        return PanelAlarmState.fromInt(nortekDevice.getData().getState(Constants.NORTEK_PANEL_ARMING_STATE).asInt());
    }

    public String getDuressCode() {
        return nortekDevice.getData().getState(Constants.NORTEK_PANEL_DURESS_CODE).stringValue;
    }

    /**
     * Returns opened and trouble devices
     *
     * @return List of devices
     */
    public List<NortekDevice> getOpenedAndTroubleDevices() {
        // Stays empty when the panel has no data.
        List<NortekDevice> devicesTroubled = new ArrayList<>();
        MqttDevice device = nortekDevice.getData();

        if (device != null) {
            // In-trouble devices are added as a block only when the panel flags zones in trouble
            // or tampered zones. Both flags are read with false as the second getState argument.
            if (device.getState(Constants.NORTEK_PANEL_ZONES_IN_TROUBLE, false).asBoolean() || device.getState(Constants.NORTEK_PANEL_TAMPERED_ZONES, false).asBoolean()) {
                devicesTroubled.addAll(devices.getInTroubleDevices());
            }

            // Opened devices are appended after that, skipping any already present by equals. A
            // device that is both in trouble and opened therefore appears once, at its trouble
            // position.
            for (NortekDevice openedDevice : devices.getOpenedDevices()) {
                if (!devicesTroubled.contains(openedDevice)) {
                    devicesTroubled.add(openedDevice);
                }
            }
        }

        return devicesTroubled;
    }

    /**
     * Returns opened devices
     *
     * @return List of devices
     */
    public List<NortekDevice> getOpenedDevices() {
        List<NortekDevice> devicesOpens = new ArrayList<>();

        if (nortekDevice.getData() != null) {
            for (NortekDevice openedDevice : devices.getOpenedDevices()) {
                // Duplicates returned by getOpenedDevices() are dropped with a contains check,
                // which scans the list for each element. Order of first appearance is kept.
                if (!devicesOpens.contains(openedDevice)) {
                    devicesOpens.add(openedDevice);
                }
            }
        }

        return devicesOpens;
    }

    /**
     * Gets panel troubles
     *
     * @return A list of NortekDevices with the troubled panel added
     */
    public List<NortekDevice> getPanelTroubles() {
        List<NortekDevice> devicesTroubled = new ArrayList<>();

        // The result holds at most one entry, the panel itself, when its trouble flag is set.
        // getData() is not guarded here, so null data throws.
        if (nortekDevice.getData().getState(Constants.NORTEK_PANEL_TROUBLE, false).asBoolean()) {
            devicesTroubled.add(nortekDevice);
        }
        return devicesTroubled;
    }

    public boolean isReadyToArm() {
        // True only for arming state code 3. A null from fromInt compares unequal and gives false.
        return getArmingState() == PanelAlarmState.ALARM_STATE_READY;
    }

    /**
     * Arm the panel with the given state and the given code
     *
     * @param code        user code of the panel
     * @param panelStates see PanelStates
     * @return the result of the arming process in a JobStatus
     */
    public Observable<JobStatus> armPanel(String code, PanelStates panelStates) {
        // Arming and disarming share sendArmCommand. The PanelStates value becomes the armingLevel
        // parameter.
        return sendArmCommand(panelStates, code);
    }

    /**
     * Set panel settings with some bundle
     *
     * @param commands Panel settings in a map
     * @return Job status for mqtt job
     */
    public Observable<JobStatus> setPanelSettings(Map<String, Object> commands) {
        // Each map entry becomes a command parameter as given, under the setSettings action.
        // setDuressPinCode uses the same action with a single parameter.
        return sendSettingsPanelCommand(commands);
    }

    /**
     * Execute walking test to a single or some sensors
     *
     * @param duration    walk test mode value
     * @param allSensors  if walking test should be executed to all devices or only to respond associated devices
     * @return JobStatus result
     */
    public Observable<JobStatus> setPanelInWalkingTest(int duration, Boolean allSensors) {
        // duration is sent as walkTestMode and allSensors as toAllSensors, both unchanged.
        return sendWalkingTestCommand(duration, allSensors);
    }

    public Observable<JobStatus> setMasterPinCode(String pinCode) {
        // The pin code goes out as given. Unlike the arm command, it is not hashed.
        return sendMasterPinCodeCommand(pinCode);
    }

    public Observable<JobStatus> setDuressPinCode(String pinCode) {
        return sendDuressCodeCommand(pinCode);
    }

    /**
     * Disarm the panel with a proper code
     *
     * @param verificationPinCode for disarming the panel
     * @return the result of the arming process
     */
    public Observable<JobStatus> disarmPanel(String verificationPinCode) {
        // Uses PanelStates.DISARM, so armingLevel is 0 and the verification code is hashed like an
        // arming code.
        return sendArmCommand(PanelStates.DISARM, verificationPinCode);
    }

    private static MqttCommand.MqttRequestBuilder getNortekPanelBaseCommand(String id) {
        // Base request addressed to the given device id with the service set to the panel name.
        // Each send method adds an action and parameters, then calls create().
        return MqttUtils.getMQTTDeviceBaseCommand(id).setService(Constants.NORTEK_PANEL);
    }

    private Observable<JobStatus> sendArmCommand(PanelStates panelStates, String code) {
        Observable<JobStatus> ret;
        try {
            // The user code is passed through Cripto.MD5 before sending, so the panel receives the
            // hash rather than the typed code.
            ret = nortekDevice.getData().sendCommand(getNortekPanelBaseCommand(getId())
                    .setAction("setArmed")
                    .setParam("armingLevel", panelStates.getValue())
                    .setParam("userCode", Cripto.MD5(code))
                    .create());
        } catch (NoSuchAlgorithmException Func1) {
            // The checked NoSuchAlgorithmException from the try block is returned as an error
            // Observable. Callers therefore see it through onError, not as a thrown exception.
            ret = Observable.error(Func1);
        }
        return ret;
    }

    private Observable<JobStatus> sendSettingsPanelCommand(Map<String, Object> commands) {
        return nortekDevice.getData().sendCommand(getNortekPanelBaseCommand(getId())
                .setAction("setSettings")
                .setParams(commands)
                .create());
    }

    private Observable<JobStatus> sendWalkingTestCommand(int duration, Boolean allSensors) {
        return nortekDevice.getData().sendCommand(getNortekPanelBaseCommand(getId())
                .setAction("walkTest")
                .setParam("walkTestMode", duration)
                .setParam("toAllSensors", allSensors)
                .create());
    }

    private Observable<JobStatus> sendMasterPinCodeCommand(String code) {
        return nortekDevice.getData().sendCommand(getNortekPanelBaseCommand(getId())
                .setAction("manageUserCode")
                .setParam("userIndex", 0)
                .setParam("enableUser", true)
                .setParam("userCode", code)
                .create());
    }

    private Observable<JobStatus> sendDuressCodeCommand(String duressCode) {
        // Sends setSettings with only the duressCode parameter. The other settings are not part of
        // this request.
        return nortekDevice.getData().sendCommand(getNortekPanelBaseCommand(getId())
                .setAction("setSettings")
                .setParam("duressCode", duressCode)
                .create());
    }

    /**
     * Values sent as armingLevel by sendArmCommand: 0 disarms, 1 arms away, 2 arms stay.
     */
    public enum PanelStates {
        ARM_AWAY(1),
        ARM_STAY(2),
        DISARM(0);

        private final int value;

        PanelStates(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

    }

    public enum BatteryState {
        BATTERY_INIT(0),
        BATTERY_OK(1),
        LOW_BATTERY(2),
        NO_BATTERY(3),
        BAD_FAILED_CHARGING_SAFETY_TIMERS(4),
        BATTERY_STATE_COUNT(5);

        private final int value;

        BatteryState(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static BatteryState getState(int state) {
            // Linear scan over the constants. BATTERY_STATE_COUNT is an ordinary constant, so code
            // 5 maps to it. Any other unmatched code throws.
            for (BatteryState alarmState : values()) {
                if (state == alarmState.getValue()) {
                    return alarmState;
                }
            }
            throw new IllegalArgumentException("Error!");
        }
    }

    public enum keyFobOrWebSiteArmMode {
        AUTO_BYPASS_WITH_ZONE_PARTICIPATION_ON_RESTORE(0),
        AUTO_BYPASS(1),
        ARM_ONLY_WHEN_READY(2);

        private final int value;

        keyFobOrWebSiteArmMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static keyFobOrWebSiteArmMode getState(int state) {
            // Same scan as BatteryState.getState, for codes 0..2. Anything else throws
            // IllegalArgumentException.
            for (keyFobOrWebSiteArmMode alarmState : values()) {
                if (state == alarmState.getValue()) {
                    return alarmState;
                }
            }
            throw new IllegalArgumentException("Error!");
        }
    }

    /**
     * Arming state codes 0..9 as read by getArmingState. isReadyToArm checks only for code 3.
     */
    private enum PanelAlarmState {
        ALARM_STATE_POWERUP(0),
        ALARM_STATE_INIT(1),
        ALARM_STATE_NOT_READY(2),
        ALARM_STATE_READY(3),
        ALARM_STATE_ARMING(4),
        ALARM_STATE_ARMED(5),
        ALARM_STATE_TRIPPED(6),
        ALARM_STATE_SOUNDING(7),
        ALARM_STATE_INACTIVE(8),
        ALARM_STATE_DISABLED(9);

        private final int value;

        PanelAlarmState(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Retrieves the Enum for the given value
         *
         * @param value of the Alarm state
         * @return Alarm state
         */
        public static PanelAlarmState fromInt(int value) {
            // Linear scan that returns null, rather than throwing, when no constant matches.
            for (PanelAlarmState model : PanelAlarmState.values()) {
                if (model.getValue() == value) { return model; }
            }
            return null;
        }
    }

    /**
     * State keys used by the getters. Most are the panel service name, a dot and a field name,
     * concatenated when the class initialises.
     */
    public static class Constants {
        public static final String NORTEK_PANEL = "nortekPanel";

        /**
         * Names equal to the suffixes of the matching prefixed keys below, without the panel
         * service name in front.
         */
        public static final String ENTRY_DELAY1             = "entryDelay1";
        public static final String ENTRY_DELAY2             = "entryDelay2";
        public static final String EXIT_DELAY               = "exitDelay";
        public static final String KEY_PAD_BACKLIGHT        = "keypadBacklight";
        public static final String KEY_PAD_BACKLIGHT_TIME_OUT = "keypadBacklightTime";
        public static final String LCD_BACKLIGHT            = "lcdBacklight";
        public static final String LED_LEVEL                = "ledLevel";
        public static final String MASTER_CHIME_VOLUME      = "masterChimeVolume";
        public static final String MASTER_VOLUME            = "masterVolume";

        static final String NORTEK_PANEL_ARMING_LEVEL       = NORTEK_PANEL + ".armingLevel";
        static final String NORTEK_PANEL_IN_EXIT_DELAY      = NORTEK_PANEL + ".inExitDelay";
        static final String NORTEK_PANEL_IN_ENTRY_DELAY     = NORTEK_PANEL + ".inEntryDelay";
        static final String NORTEK_PANEL_ENTRY_EXIT_COUNT_DOWN = NORTEK_PANEL + ".entryExitDelayCountdown";
        static final String NORTEK_PANEL_MASTER_CHIME_VOLUME = NORTEK_PANEL + ".masterChimeVolume";
        static final String NORTEK_PANEL_KEY_PAD_BACKLIGHT  = NORTEK_PANEL + ".keypadBacklight";
        static final String NORTEK_PANEL_KEY_PAD_BACKLIGHT_TIME_OUT  = NORTEK_PANEL + ".keypadBacklightTime";
        static final String NORTEK_PANEL_LED_LEVEL          = NORTEK_PANEL + ".ledLevel";
        static final String NORTEK_PANEL_LCD_BACKLIGHT      = NORTEK_PANEL + ".lcdBacklight";
        static final String NORTEK_PANEL_ENTRY_DELAY1       = NORTEK_PANEL + ".entryDelay1";
        static final String NORTEK_PANEL_ENTRY_DELAY2       = NORTEK_PANEL + ".entryDelay2";
        static final String NORTEK_PANEL_MASTER_VOLUME      = NORTEK_PANEL + ".masterVolume";
        static final String NORTEK_PANEL_EXIT_DELAY         = NORTEK_PANEL + ".exitDelay";
        static final String NORTEK_PANEL_ARMING_AWAY        = NORTEK_PANEL + ".away";
        static final String NORTEK_PANEL_ARMING_STAY        = NORTEK_PANEL + ".stay";
        static final String NORTEK_PANEL_OPEN_ZONES         = NORTEK_PANEL + ".openZones";
        static final String NORTEK_PANEL_TAMPERED_ZONES     = NORTEK_PANEL + ".tamperedZones";
        static final String NORTEK_PANEL_SUPERVISORY_ZONES  = NORTEK_PANEL + ".supervisoryZones";
        static final String NORTEK_PANEL_REMOTE_ARMING_MODE = NORTEK_PANEL + ".remoteArmingMode";
        public static final String NORTEK_PANEL_AC_FAILURE  = NORTEK_PANEL + ".acFailure";
        static final String NORTEK_PANEL_ZONES_IN_ALARM     = NORTEK_PANEL + ".zonesInAlarm";
        public static final String NORTEK_PANEL_BATTERY_STATE = NORTEK_PANEL + ".batteryState";
        public static final String NORTEK_PANEL_LOW_BATTERY = NORTEK_PANEL + ".lowBattery";
        static final String NORTEK_PANEL_ZONES_IN_TROUBLE   = NORTEK_PANEL + ".zonesInTrouble";
        public static final String NORTEK_PANEL_SIREN_TROUBLE = NORTEK_PANEL + ".sirenTrouble";
        public static final String NORTEK_PANEL_SIREN_TAMPER = NORTEK_PANEL + ".sirenTamper";
        public static final String NORTEK_PANEL_SERVER_COMMFAIL = NORTEK_PANEL + ".serverCommFail";
        public static final String NORTEK_PANEL_PINPAD_TROUBLE = NORTEK_PANEL + ".pinpadTrouble";
        public static final String NORTEK_PANEL_EB_RADIO_MODEM_NETWORK_FAILURE = NORTEK_PANEL + ".ebRadioModemNetworkFailure";
        public static final String NORTEK_PANEL_CELL_RADIO_MODEM_NETWORK_FAILURE = NORTEK_PANEL + ".cellRadioModemNetworkFailure";
        static final String NORTEK_PANEL_TROUBLE            = NORTEK_PANEL + ".trouble";
        static final String NORTEK_PANEL_ZONES_SERIAL_NUMBER = NORTEK_PANEL + ".serialNumber";
        /**
         * Uses the zone prefix, not the panel one, although isTampered reads it from the panel
         * device.
         */
        public static final String NORTEK_PANEL_TAMPERED    = "nortekZone.tampered";
        public static final String NORTEK_PANEL_COVER_TAMPER = NORTEK_PANEL + ".panelCoverTamper";
        public static final String NORTEK_PANEL_ALARM_PANEL_COVER_TAMPER = NORTEK_PANEL + ".alarmPanelCoverTamper";
        private static final String NORTEK_PANEL_ZONE_BYPASSED = "nortekZone.bypassed";
        private static final String NORTEK_PANEL_OPENED     = "nortekZone.opened";
        private static final String NORTEK_PANEL_IS_IN_WALKING_TEST = NORTEK_PANEL + ".inWalkTest";
        private static final String NORTEK_PANEL_RSSI       = NORTEK_PANEL + ".rssi";
        private static final String NORTEK_PANEL_USER       = "nortekPanelUsers.users";
        private static final String NORTEK_PANEL_ARMING_STATE = NORTEK_PANEL + ".armingState";
        /**
         * A key of the user data info map, not of the device state. getTimeZone is the reader.
         */
        private static final String NORTEK_PANEL_TIME_ZONE  = "tz";
        private static final String NORTEK_PANEL_IMEI       = NORTEK_PANEL + ".imei";
        private static final String NORTEK_PANEL_CHARGE_STATE = NORTEK_PANEL + ".chargerState";
        private static final String NORTEK_PANEL_BUILD_VERSION = NORTEK_PANEL + ".buildInfoVersion";
        private static final String NORTEK_PANEL_DURESS_CODE    = NORTEK_PANEL + ".duressCode";
    }
}
