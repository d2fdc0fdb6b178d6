package com.prilenia.base.utils;

import com.prilenia.base.enums.MachineState;
import com.prilenia.core.EngineStateManager;

/**
 * Connection phase of the engine's state machine.
 */
public final class ConnectionStatus {

    private ConnectionStatus() {
    }

    /**
     * True while a login or a controller connection is in progress.
     */
    public static boolean isConnecting() {
        MachineState state = EngineStateManager.CURRENT_STATE_MACHINE;
        return state == MachineState.State_Login_InProgress || state == MachineState.State_Connect_InProgress;
    }
}
