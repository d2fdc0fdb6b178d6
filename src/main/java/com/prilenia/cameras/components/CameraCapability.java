/*
 * Builds a fixed table of capability flags for one camera device when it is constructed. One exact
 * device type string gets only the event list. Every other device gets snapshot, recording and
 * record list, and CameraEventMapper decides two-way audio. The getter returns the live map, so
 * callers share and can change this instance's flags.
 */
package com.prilenia.cameras.components;

import android.text.TextUtils;

import com.prilenia.devicegroups.CameraEventMapper;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.io.Serializable;
import java.util.HashMap;

public class CameraCapability implements Serializable {

    private HashMap<Capabilities, Boolean> supportedCapabilities = new HashMap<>();

    public CameraCapability(DeviceWithStaticData appliance) {
        setCapabilities(appliance);
    }

    public enum Capabilities {
        SNAP_SHOT, RECORDING, RECORD_LIST, EVENT_LIST, TWO_WAY_AUDIO
    }

    private void cleanCapabilities() {
        supportedCapabilities.clear();
    }

    private void setCapabilities(DeviceWithStaticData appliance) {
        // The map starts empty here, but clearing first still guarantees it holds exactly the five
        // entries written below.
        cleanCapabilities();
        // TextUtils.equals treats a null deviceType as unequal, so a device with no type takes the
        // general branch.
        if (TextUtils.equals(appliance.getDevice().deviceType, "urn:schemas-orangelabs-com:device:OrangeLabs_NETATMO_CAMERA:1")) {
            supportedCapabilities.put(Capabilities.SNAP_SHOT, false);
            supportedCapabilities.put(Capabilities.RECORDING, false);
            supportedCapabilities.put(Capabilities.RECORD_LIST, false);
            supportedCapabilities.put(Capabilities.EVENT_LIST, true);
            supportedCapabilities.put(Capabilities.TWO_WAY_AUDIO, false);
        } else {
            supportedCapabilities.put(Capabilities.SNAP_SHOT, true);
            supportedCapabilities.put(Capabilities.RECORDING, true);
            supportedCapabilities.put(Capabilities.RECORD_LIST, true);
            supportedCapabilities.put(Capabilities.EVENT_LIST, false);
            // This is the only flag that depends on the device's data rather than on its type.
            supportedCapabilities.put(Capabilities.TWO_WAY_AUDIO, CameraEventMapper.hasTwoWayAudio(appliance));
        }
    }

    public HashMap<Capabilities, Boolean> getSupportedCapabilities() {
        return supportedCapabilities;
    }
}
