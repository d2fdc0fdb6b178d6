package com.lordemex.data.service.mios.http.controller.variable;

import l.e_2;

/**
 * Relay calls that read and write device variables and mode variables for one controller.
 */
public interface UserDataVariableRequests {

    e_2<String> getVariable(String serviceName, String deviceId, String variable);

    e_2<String> getModesVariables();

    e_2<Void> setVariable(String pathParam, String deviceId, String variable, String value);

    e_2<Void> setModeVariables(String modes);
}
