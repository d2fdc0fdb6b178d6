/*
 * Navigation arguments holding one required entry, "data" of type DeviceInfoData, stored in a map.
 * fromBundle is the only way to build an instance. It checks that the key is present, that
 * DeviceInfoData is Parcelable or Serializable, and that the value is non-null, and only then
 * stores it. getData casts the stored value back out.
 */
package com.prilenia.uipro.smartstart.info;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class DeviceInfoFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private DeviceInfoFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static DeviceInfoFragmentArgs fromBundle(Bundle bundle) {
        DeviceInfoFragmentArgs __result = new DeviceInfoFragmentArgs();
        // The bundle's class loader is set before reading so that custom Parcelable values can be
        // unmarshalled with this app's classes.
        bundle.setClassLoader(DeviceInfoFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("data")) {
            // This checks the type's interfaces at runtime. If DeviceInfoData implements neither
            // interface, every call throws UnsupportedOperationException, even when the key is
            // present.
            if (Parcelable.class.isAssignableFrom(DeviceInfoData.class) || Serializable.class.isAssignableFrom(DeviceInfoData.class)) {
                com.prilenia.uipro.smartstart.info.DeviceInfoData data = (com.prilenia.uipro.smartstart.info.DeviceInfoData) bundle.get("data");
                if (data == null) {
                    throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("data", data);
            } else {
                throw new UnsupportedOperationException(com.prilenia.uipro.smartstart.info.DeviceInfoData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // A missing key is an error because the argument has no default value.
            throw new IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public com.prilenia.uipro.smartstart.info.DeviceInfoData getData() {
        return (com.prilenia.uipro.smartstart.info.DeviceInfoData) arguments.get("data");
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
        DeviceInfoFragmentArgs that = (DeviceInfoFragmentArgs) object;
        // Presence of the key is compared first, then the values with equals; two absent or null
        // values count as equal.
        if (arguments.containsKey("data") != that.arguments.containsKey("data")) {
            return false;
        }
        if (getData() != null ? !getData().equals(that.getData()) : that.getData() != null) {
            return false;
        }
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
        int result = 1;
        // With no data stored, the hash is 31*1+0 = 31.
        result = 31 * result + (getData() != null ? getData().hashCode() : 0);
        return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
        return "DeviceInfoFragmentArgs{"
                + "data=" + getData()
                + "}";
    }
}
