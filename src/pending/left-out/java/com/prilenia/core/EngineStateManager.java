/*
 * Tracks the app's startup, login and controller-connection progress in one static state field and
 * announces each change as a local broadcast. Each State_ method stores its MachineState in
 * CURRENT_STATE_MACHINE, then sends a "RefreshAction" intent carrying the state's name. Init and
 * connect-done also refresh the shared current unit and permission role in DataCoreManager.
 * Connect-done also reloads the current user. The two failure states clear the current unit.
 */
package com.prilenia.core;

import android.content.Intent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.util.Log;

import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.backend.wrapper.BackendWrapper;
import com.prilenia.base.enums.MachineState;
import com.prilenia.base.utils.DeviceUtils2;
import com.prilenia.notifier.AppStateNotifier;

public class EngineStateManager
{
    private static final String TAG = "EngineStateManager";


    /**
     * Starts at State_None and holds that value until the first state method runs.
     */
    public static MachineState CURRENT_STATE_MACHINE = MachineState.State_None;




    public static void State_Init_CachedData()
    {
        //1. Load the current unit and its permission role
        DataCoreManager.CURRENT_UNIT = DeviceUtils2.getCurrentUnit();
        // Without a current unit, the permission role keeps its previous value.
        if (DataCoreManager.CURRENT_UNIT != null)
        {
            DataCoreManager.permissionRole = BackendWrapper.getInstance().cppGetUserPermissionRole(DataCoreManager.CURRENT_UNIT.getM_iPK_Device());
            Log.d(TAG, "Permission Role init cachedData = " + DataCoreManager.permissionRole);
        }

        // The state is stored before broadcasting, so a receiver reading CURRENT_STATE_MACHINE
        // sees the new state.
        CURRENT_STATE_MACHINE = MachineState.State_Init_CachedData;
        sendStateEvent("StateInitCachedData");
    }

    public static void State_Login_Wait_SetCredentials()
    {
        CURRENT_STATE_MACHINE = MachineState.State_Login_Wait_SetCredentials;
        sendStateEvent("StateLoginWaitSetCredentials");
    }

    public static void State_Login_InProgress()
    {
        CURRENT_STATE_MACHINE = MachineState.State_Login_InProgress;
        sendStateEvent("StateLoginInProgress");
    }

    public static void State_Login_Failed()
    {
        // Dropping the current unit means a later init or connect-done must load it again.
        DataCoreManager.CURRENT_UNIT = null;
        CURRENT_STATE_MACHINE = MachineState.State_Login_Failed;
        sendStateEvent("StateLoginFailed");
    }

    public static void State_Login_Done()
    {
        CURRENT_STATE_MACHINE = MachineState.State_Login_Done;
        sendStateEvent("StateLoginDone");
    }

    public static void State_Connect_Wait_SetController()
    {
        CURRENT_STATE_MACHINE = MachineState.State_Connect_Wait_SetController;
        sendStateEvent("StateConnectWaitSetController");
    }

    public static void State_Connect_InProgress()
    {
        CURRENT_STATE_MACHINE = MachineState.State_Connect_InProgress;
        sendStateEvent("StateConnectInProgress");
    }

    public static void State_Connect_Failed()
    {
        DataCoreManager.CURRENT_UNIT = null;
        CURRENT_STATE_MACHINE = MachineState.State_Connect_Failed;
        sendStateEvent("StateConnectFailed");
    }

    public static void State_Connect_Done()
    {
        //1. Load the current unit, its permission role and the user info
        DataCoreManager.CURRENT_UNIT = DeviceUtils2.getCurrentUnit();
        if (DataCoreManager.CURRENT_UNIT != null)
        {
            DataCoreManager.permissionRole = BackendWrapper.getInstance().cppGetUserPermissionRole(DataCoreManager.CURRENT_UNIT.getM_iPK_Device());
            DataCoreManager.CURRENT_USER = BackendWrapper.getInstance().cppGetUserInfo();
            Log.d(TAG, "Permission Role connection done = " + DataCoreManager.permissionRole);
        }

        //2. If the app is in the background, pass this state to the app state notifier.
        if (DataCoreManager.IS_IN_BACKGROUND)
        {
            // Sent only while the app is in the background, and in addition to the broadcast
            // below.
            AppStateNotifier.getInstance().notifyState(4);
        }

        //3. Broadcast the new state locally.
        CURRENT_STATE_MACHINE = MachineState.State_Connect_Done;
        sendStateEvent("StateConnectDone");

    }

    // Broadcasts the state change through the local broadcast manager.
    private static void sendStateEvent(String stateName) {
        // Every state shares the action "RefreshAction", and receivers tell states apart by the
        // "RefreshEventKey" extra. Sending requires HomeAutomationApplication.instance to be set.
        Intent intent = new Intent();
        intent.setAction("RefreshAction");
        intent.putExtra("RefreshEventKey", stateName);
        LocalBroadcastManager.getInstance(HomeAutomationApplication.instance).sendBroadcast(intent);
    }

}
