/*
 * Exposes a single shared object through which Java calls into a native library; nearly all
 * members are native declarations whose bodies live in the library loaded by the static block.
 * Only initialization is handled in Java: initMasterData passes master data to cppInitialize once,
 * guarded by the initialized flag, and deinitialize clears that flag so the next initMasterData
 * runs it again. The other natives take and return the plain records of this program, such as
 * Trigger, TimerComponent, UnitComponent, User and UserInfo. Several come in pairs where a key
 * list or count feeds an accessor that takes a key or index.
 */
package com.prilenia.backend.wrapper;

import com.prilenia.backend.alerts.Alert;
import com.prilenia.backend.device.DeviceComponent;
import com.prilenia.backend.device.InstalledPlugin;
import com.prilenia.backend.device.Room;
import com.prilenia.backend.device.StaticDeviceData;
import com.prilenia.backend.device.StaticDeviceData_Event;
import com.prilenia.backend.device.StaticDeviceData_EventArg;
import com.prilenia.backend.energy.EnergyInfo;
import com.prilenia.backend.geofence.GeoFence;
import com.prilenia.backend.housemode.HouseMode;
import com.prilenia.backend.scene.Action;
import com.prilenia.backend.scene.Argument;
import com.prilenia.backend.scene.Group;
import com.prilenia.backend.scene.SceneComponent;
import com.prilenia.backend.scene.TimerComponent;
import com.prilenia.backend.scene.Trigger;
import com.prilenia.backend.unit.UnitComponent;
import com.prilenia.backend.user.User;
import com.prilenia.backend.user.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BackendWrapper
{
    /**
     * Created lazily by getInstance on its first call; the private constructor keeps code outside
     * the class from calling new.
     */
    private static BackendWrapper backendWrapper = null;

    /**
     * Package-private flag read through isInitialized; it records only whether cppInitialize has
     * been reached from Java, not what the native side reported.
     */
    boolean initialized = false;

    private BackendWrapper()
    {
        initialized = false;
    }

    /**
     * Returns the same instance on every call after the first; the static block has already run by
     * then, since class initialization precedes any static method call.
     */
    public static BackendWrapper getInstance()
    {
        if ( backendWrapper == null )
            backendWrapper = new BackendWrapper();

        return backendWrapper;
    }

    /**
     * Static entry point that goes through getInstance, so calling it also creates the singleton
     * if none exists yet.
     */
    public static void initMasterData(byte [] data, boolean force)
    {
        BackendWrapper.getInstance().initialize(data, force);
    }

    /**
     * Calls cppInitialize only while the flag is false. Its boolean result is not checked, and the
     * flag becomes true once the call returns, so a second call, even with force set to true, does
     * not reach native code until deinitialize has run. If cppInitialize throws, the flag stays
     * false and the next call tries again.
     */
    private void initialize(byte [] data, boolean force)
    {
        if ( initialized == false )
        {
            cppInitialize(data, force);
            initialized = true;
        }
    }

    /**
     * Clears only the Java flag and calls no native method; as a result, the next initMasterData
     * call passes its data to cppInitialize again.
     */
    public void deinitialize()
    {
        initialized = false;
    }

    public boolean isInitialized()
    {
        return initialized;
    }

    static {
        // Runs once when the class is initialized, before getInstance or any native method can
        // run; if the library cannot be found, System.loadLibrary throws UnsatisfiedLinkError and
        // the class cannot be used.
        System.loadLibrary("darkside");
    }

    /**
     * JNI binds each native method through a symbol built from the package, class and method name,
     * so renaming or moving any declaration below without changing the library makes its first
     * call throw UnsatisfiedLinkError.
     */
    public native boolean cppInitialize(byte[] data, boolean force);

    public native boolean cppStartThreads();

    public native void cppStopThreads();

    public native String cppLogin(String userName, String userHash, boolean remember);

    public native void cppLogout();

    public native void cppSaveUserPassword(String userName, String userHash, boolean force);

    public native int cppGetUserPermissionRole(int userId);

    /**
     * These summary methods take a record built on the Java side and return a String from native
     * code; the action and group forms also take the scene id.
     */
    public native String cppTriggerSummary(Trigger trigger);

    public native String cppActionSummary(Action action, int sceneId);

    public native String cppGroupSummary(Group group, int sceneId);

    public native String cppTimmerSummary(TimerComponent timerComponent);

    public native long cppGetTimeOnControllerEpoch();

    public native String cppGetTimeOnControllerHuman();

    public native int cppGetTimeOnControllerGmtOffset();

    public native boolean cppIsUPNPEnabled();

    public native boolean cppIsLocalConnection();

    public native void cppMoveKeyFiles();

    public native void cppSetTokensV3( HashMap<String, String> tokens );

    public native int cppGetHouseModeFor2G();

    public native boolean cppSetHouseModeFor2G( int value );

    public native int cppGetNumberOfFailedDevices();

    public native boolean cppHasPermission(int permissionId);

    public native UserInfo cppGetUserInfo();

    public native Map<Integer, User> cppGetUsersMap();

    public native int cppDeleteScene(int sceneId);

    public native int getUserUserPK(String sUsername);

    public native ArrayList<UnitComponent> cppGetUnitsList(boolean bLocal);

    public native void cppConnectToUnit(int iPK_Device);

    public native void cppDissconect();

    public native String cppPkOem();

    public native String cppAccountServer();

    public native String cppAuthServer();

    public native String cppGetContactInfo();

    public native HashMap<String, String> cppGetTokensV3();

    public native String cppGetLoginResponse();

    public native void cppRefreshTokens();

    public native void cppRefreshSession();

    public native int cppCreateAccount(String sUserName, String sPin, String sEmail);

    public native boolean cppUpdateRoom(String roomname, int roomId);

    public native boolean cppCreateRoom(String roomname);

    public native boolean cppDeleteRoom(int roomId);
    
    public native boolean cppIsFahrenheit();

    public native boolean cppIsFirstTimeOnUnit();

    public native String cppSendCardsCommand();

    /**
     * The only synchronized method here: concurrent calls lock on the shared instance, so image
     * fetches run one at a time, while the other natives take no Java-side lock.
     */
    public synchronized native byte[] cppFetchCameraImage(int deviceId);

    public native String cppGetCameraStreamUrlRTSP(int deviceId);

    public native int cppGetLightsOn();

    public native int cppGetLightsOff();

    public native int cppGetDoorsUnlocked();

    public native int cppGetDoorsLocked();

    public native int cppGetSecurityCardTrippedSensors();

    public native int cppGetCardStatusDroppedDevices();

    public native boolean cppChangeDeviceRoom(int deviceId, int roomId);

    public native HouseMode cppGetHouseMode();

    public native int cppGetHouseModeBreachDelay();

    public native int cppGetChangeModeDelay();

    public native boolean cppSetDeviceFavorite(int deviceId, boolean isFavorite);

    public native boolean cppGetAutoArmWhenNobodyIsHome();

    public native boolean cppGetAutoDisarmWhenAnyUserAreHome();

    /**
     * Counts per scene, narrowed by trigger or group index where given; they take the same scene
     * and index parameters as cppGetSceneTimer, cppGetSceneTrigger, cppGetSceneArgument,
     * cppFindGroup and cppGetAction further down.
     */
    public native int cppGetNoOfTimers(int sceneId);

    public native int cppGetNoOfTriggers(int sceneId);

    public native int cppGetNoOfArguments(int sceneId, int triggerIndex);

    public native int cppGetNoOfActions(int sceneId, int groupIndex);

    /**
     * Returns device ids as a list of Integer; cppFindDevice below takes one int device id at a
     * time.
     */
    public native ArrayList<Integer> cppGetDevicesIdsList();

    public native DeviceComponent cppFindDevice(int deviceId);

    public native DeviceComponent cppUpdateDevice(DeviceComponent device);

    public native boolean cppChangeDeviceName(int deviceId, String name);

    /**
     * Scene ids as a list; cppFindScene, cppRunScene and cppDeleteScene each take one int scene
     * id.
     */
    public native ArrayList<Integer> cppGetScenesIdsList();

    public native ArrayList<Integer> cppGetGroupKeysList(int sceneId);

    public native Trigger cppGetSceneTrigger(int sceneId, int triggerIndex);

    public native Argument cppGetSceneArgument(int sceneId, int triggerIndex, int argIndex);

    public native Group cppFindGroup(int sceneId, int groupIndex);

    public native Action cppGetAction(int sceneId, int groupIndex, int actionIndex);

    public native boolean cppHasUserPermissionOnCMS();

    public native boolean cppSendCMSAlarm(int iAlarmType);

    public native int cppGetLastUnitId();

    public native String cppGetLastUserName();

    public native String cppGetLastPassword();

    public native Map<Integer, InstalledPlugin> cppGetInstalledPlugins();

    public native SceneComponent cppFindScene(int iSceneId);

    /**
     * Takes a whole SceneComponent and returns an int, while cppUpdateScene takes only an id and
     * an enabled flag.
     */
    public native int cppSaveScene(SceneComponent pSceneComponent);

    public native TimerComponent cppGetSceneTimer (int iPK_Scene, int Index);

    public native boolean cppSendEmergencyEvent(String fenceId);

    public native void cppUnsecureController();

    public native void cppSecureController();

    public native void cppSecureUPNP(boolean enable);

    public native void cppSecureLuaCode(boolean enable);

    public native HashMap<Integer, Room> cppGetRoomList();

    public native void cppRemoveReviewPresetsFlag();

    public native boolean cppDeleteAlert(String iAlertId);

    public native void cppSetNetworkType(int iPK_Modalities, String sMsisdn);

    public native boolean cppSetHouseMode(int mode);

    public native boolean cppHouseModeState (int state);

    public native void cppSaveHouseModeLightState (int pK_HouseMode, int pK_DeviceGroup, String iLevel);

    public native void cppSaveHouseModeSiren (int pK_HouseMode, int pK_DeviceGroup, boolean bState);

    public native void cppSaveHouseModeLightLevel (int pK_HouseMode, int pK_DeviceGroup, int iLevel);

    public native void cppSaveHouseModeDoorlockState (int pK_HouseMode, int pK_DeviceGroup, String iState);

    public native void cppSaveHouseModeCamera (int pK_HouseMode, int pK_DeviceGroup, boolean bSrtreamCamera);

    public native void cppSaveHouseModeHVACState (int pK_HouseMode, int pK_DeviceGroup, String iMode);

    public native void cppSaveHouseModeSensor (int pK_HouseMode, int pK_Device, boolean sa);

    public native void cppSaveHouseModeAlarPanelState (int pK_HouseMode, int pK_Device, String iState);

    public native void cppSaveHouseModeHVACTemperature (int pK_HouseMode, int pK_DeviceGroup, String iTemperature);

    public native void cppSaveModeSettingNotifyCentralStation (int pK_HouseMode, boolean bNotify);

    public native void cppSaveModeSettingNotifyAllUsers (int pK_HouseMode, boolean bNotify);

    public native void cppSaveModeSettingNotifyUser (int pK_HouseMode, int pk_User, User pUser);

    public native void cppSaveModeSettingCustomSetting (int pK_HouseMode, boolean bValue);

    public native void cppSetHouseModeBreachDelay (int iDelay);

    public native void cppSetHouseModeModeChangeDelay (int iDelay);

    public native boolean cppSendGeofences(String geofences, String identifier);

    public native boolean cppAddGeofences(int pk_device, String geofences);

    public native boolean cppDeleteGeofence(int id);

    public native boolean cppUpdateGeofences(int id, String geofence);

    public native String cppGetGeofencesMap();

    public native HashMap<Integer, GeoFence> cppGetGeofencesMapInBackground(boolean reload);

    public native void cppVariableSet(int deviceId, String sState, String sValue, String sPK_DesignObj);

    public native int cppRunScene ( int iPK_Scene );

    /**
     * Besides the device key, takes the command value, a parameter string and a map of extra
     * String parameters, all handed to native code as given.
     */
    public native int cppSendDeviceCommand(int iPK_Device, String sValue, String cmdParam, HashMap<String, String> params );

    public native boolean cppSendNetatmothermostatCustomScheduleCommand( int iPK_Device, String customSchedule );

    public native int cppSendDeviceCameraCommand(int iPK_Device, String cmd, int width);

    public native int cppUpdateScene(int id, boolean enabled);

    public native void cppSetVariableWithValue(String state, String value);

    public native EnergyInfo cppGetEnergyInfo (int iDeviceId);

    public native boolean cppIsLuaEnabled();

    public native StaticDeviceData cppGetStaticDataForDevice(int iPK_DeviceType);

    public native ArrayList<Alert> cppGetAlerts(String userName, int categoryId, long start, long stop);

    public native ArrayList<Alert> cppFetchAlerts(String start, String stop);

    public native StaticDeviceData_Event cppFindStaticDeviceDataEvent(int iPK_DeviceType, int iPK_EventID);

    public native StaticDeviceData_EventArg cppFindStaticDeviceDataEventArg(int iPK_DeviceType, int iPK_EventID, int iPK_Arg);

    /**
     * These return Integer keys for a device type and for one of its events, alongside the
     * single-item lookups cppFindStaticDeviceDataEvent and cppFindStaticDeviceDataEventArg, which
     * take such int keys.
     */
    public native ArrayList<Integer> cppGetStaticDeviceDataEventKeys(int pK_DeviceType);

    public native ArrayList<Integer> cppGetStaticDeviceDataEventArgKeys(int pK_DeviceType, int pK_EventID);

    public native String cppGetAlertDetails (String localIp, String userName, Alert alert);

    public native ArrayList<Alert> cppGetAlertsList();

    public native boolean cppSetupPushNotification(String token);

    public native boolean cppIsControllerSecure();

    public native int cppGetCurrentHouseMode();

}
