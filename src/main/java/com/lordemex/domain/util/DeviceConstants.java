/*
 * Shared constants for device handling: action identifiers built from a service id and an action
 * name, plus sets of camera model names and id codes used for membership checks.
 */
package com.lordemex.domain.util;

import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpActionData;

import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

public final class DeviceConstants {

    /**
     * Each identifier joins a service id with an action name through
     * HttpActionData.buildIdentifier and is computed once, when the class loads.
     */
    public static final String MODE_TARGET_ACTION = HttpActionData.buildIdentifier("urn:upnp-org:serviceId:HVAC_UserOperatingMode1", "SetModeTarget");
    public static final String COOL_SETPOINT_ACTION = HttpActionData.buildIdentifier("urn:upnp-org:serviceId:TemperatureSetpoint1_Cool", "SetCurrentSetpoint");

    public static final String HEAT_SETPOINT_ACTION = HttpActionData.buildIdentifier("urn:upnp-org:serviceId:TemperatureSetpoint1_Heat", "SetCurrentSetpoint");

    /**
     * A TreeSet keeps entries sorted and unique. Lookups are exact, case-sensitive string matches.
     */
    public static final Set<String> EZVIZ_CAMERA_MODELS = new TreeSet<>(Arrays.asList("ezviz_vistacam702", "ezviz_vistacam1200", "ezviz_vistacam1102"));

    public static final Set<String> FOSCAM_CAMERA_MODELS = new TreeSet<>(Arrays.asList("foscam_vistacam", "foscam_vistacam703", "foscam_vistacam1103", "foscam_vistacam1201", "foscam_vistacam1203"));

    /**
     * "99997" appears both here and in LISTED_ID_CODES.
     */
    public static final Set<String> HIGH_ID_CODES = new TreeSet<>(Arrays.asList("99999", "99998", "99997"));

    public static final Object AVAILABLE_MEASURES = "AvailableMeasures";

    /**
     * This is a plain array rather than a set, so checking membership needs a linear scan.
     */
    public static final String[] ID_CODES = {"4401", "4581", "4441", "4631"};

    public static final Set<String> LISTED_ID_CODES = new TreeSet<>(Arrays.asList("1046", "1048", "1050", "99997"));
}
