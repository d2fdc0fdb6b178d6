/*
 * Lists startup states: none, cached-data init, then waiting, in-progress, failed and done states
 * for login and for controller connection.
 */
package com.prilenia.base.enums;

public enum MachineState {
    State_None,

    State_Init_CachedData,
    State_Login_Wait_SetCredentials,
    State_Login_InProgress,
    State_Login_Failed,
    State_Login_Done,

    State_Connect_Wait_SetController,
    State_Connect_InProgress,
    State_Connect_Failed,
    State_Connect_Done,
}
