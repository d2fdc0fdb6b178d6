package com.lordemex.data.service.mios.models.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * User Data Variables constants
 */
public final class UserDataVariables {

    /**
     * The possible variable constants
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface UserDataVariable {}

    /**
     * House Mode
     */
    public static final String VARIABLE_HOUSE_MODE = "Mode";
    /**
     * House Mode Setting
     */
    public static final String VARIABLE_HOUSE_MODE_SETTING = "ModeSetting";
    /**
     * House Mode Breach Delay
     */
    public static final String VARIABLE_HOUSE_MODE_BREACH_DELAY = "breach_delay";
    /**
     * House Mode Change Mode
     */
    public static final String VARIABLE_HOUSE_MODE_CHANGE_MODE = "mode_change_mode";
    /**
     * House Mode Change Delay
     */
    public static final String VARIABLE_HOUSE_MODE_CHANGE_DELAY = "mode_change_delay";
    /**
     * House Mode Change Time
     */
    public static final String VARIABLE_HOUSE_MODE_CHANGE_TIME = "mode_change_time";

    // Location based automations
    public static final String VARIABLE_AWAY_STATE_ALL_USER_NOT_HOME = "awayStateAllUserNotAtHome";
    /**
     * The names of these variables are sent exactly as written, so they must keep the case the
     * controller uses.
     */
    public static final String VARIABLE_HOME_STATE_ANY_USER_AT_HOME = "homeStateAnyUserAtHome";

    /**
     * Get Ecobee auth url
     */
    public static final String VARIABLE_GET_ECOBEE_AUTH_URL = "lr_get_ecobee_auth_url";

    /**
     * Unsafe lua
     */
    public static final String VARIABLE_UNSAFE_LUA = "UnsafeLua";

    /**
     * Enable UPnP
     */
    public static final String VARIABLE_ENABLE_UPNP = "EnableUPnP";

    /**
     * Secure mode confirmation
     */
    public static final String VARIABLE_SECURE_MODE_CONFIRMATION = "secure_mode_confirmation";

    private UserDataVariables() {

    }

}
