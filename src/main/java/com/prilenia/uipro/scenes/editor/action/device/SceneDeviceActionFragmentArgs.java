/*
 * Reads the one required deviceActionData argument from a navigation Bundle and exposes it with
 * value-based equality. fromBundle is the only way to build an instance because the constructor is
 * private. It checks that the key is present and the value is non-null, then stores the value in
 * the arguments map. getDeviceActionData, equals, hashCode and toString all read that map.
 */
package com.prilenia.uipro.scenes.editor.action.device;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.prilenia.uipro.scenes.details.data.DeviceActionData;

import java.io.Serializable;
import java.util.HashMap;

public class SceneDeviceActionFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private SceneDeviceActionFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static SceneDeviceActionFragmentArgs fromBundle(Bundle bundle) {
        SceneDeviceActionFragmentArgs __result = new SceneDeviceActionFragmentArgs();
        // The class loader must be set before bundle.get so that a stored DeviceActionData can be
        // rebuilt from its parcelled form with this app's classes.
        bundle.setClassLoader(SceneDeviceActionFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("deviceActionData")) {
            // This check tests the DeviceActionData class, not the value. If the class implements
            // neither interface, every call fails here, even when the key is present.
            if (Parcelable.class.isAssignableFrom(DeviceActionData.class) || Serializable.class.isAssignableFrom(DeviceActionData.class)) {
                DeviceActionData deviceActionData = (DeviceActionData) bundle.get("deviceActionData");
                // A present key holding null is rejected. An instance built by fromBundle
                // therefore always holds a non-null value.
                if (deviceActionData == null) {
                    throw new IllegalArgumentException("Argument \"deviceActionData\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("deviceActionData", deviceActionData);
            } else {
                throw new UnsupportedOperationException(DeviceActionData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"deviceActionData\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public DeviceActionData getDeviceActionData() {
        return (DeviceActionData) arguments.get("deviceActionData");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SceneDeviceActionFragmentArgs that = (SceneDeviceActionFragmentArgs) object;
        // Key presence is compared before the values so that a missing key and a key mapped to
        // null are not treated as equal.
        if (arguments.containsKey("deviceActionData") != that.arguments.containsKey("deviceActionData")) {
            return false;
        }
        if (getDeviceActionData() != null ? !getDeviceActionData().equals(that.getDeviceActionData()) : that.getDeviceActionData() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starting from 1, a value whose hashCode is h gives 31 + h, and a null value gives 31.
        result = 31 * result + (getDeviceActionData() != null ? getDeviceActionData().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SceneDeviceActionFragmentArgs{"
                + "deviceActionData=" + getDeviceActionData()
                + "}";
    }
}
