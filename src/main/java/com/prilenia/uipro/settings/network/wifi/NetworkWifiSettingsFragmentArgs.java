/*
 * Reads the one required navigation argument of the Wi-Fi settings screen, a network Interface,
 * out of a Bundle and keeps it in a map keyed by argument name. The constructor is private, so
 * fromBundle is the way to get an instance. fromBundle throws rather than return an object without
 * the argument. Equality, hashing and the string form all go through getNetworkInterface, so two
 * instances match when their interfaces are equal.
 */
package com.prilenia.uipro.settings.network.wifi;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.lordemex.data.ezlo.hub.nma.models.pojo.Interface;

import java.io.Serializable;
import java.util.HashMap;

public class NetworkWifiSettingsFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name; fromBundle puts the single entry under networkInterface.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private NetworkWifiSettingsFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static NetworkWifiSettingsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        NetworkWifiSettingsFragmentArgs __result = new NetworkWifiSettingsFragmentArgs();
        // Set before reading so the Bundle can rebuild the Interface value with this class's class
        // loader.
        bundle.setClassLoader(NetworkWifiSettingsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("networkInterface")) {
            // A value must be Parcelable or Serializable to come through a Bundle; for any other
            // Interface type this throws UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(Interface.class) || Serializable.class.isAssignableFrom(Interface.class)) {
                Interface networkInterface = (Interface) bundle.get("networkInterface");
                // A key that is present but holds null is rejected, just as a missing key is
                // rejected below.
                if (networkInterface == null) {
                    throw new IllegalArgumentException("Argument \"networkInterface\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("networkInterface", networkInterface);
            } else {
                throw new UnsupportedOperationException(Interface.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"networkInterface\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Interface getNetworkInterface() {
        // Not null on an instance from fromBundle, which refuses both a missing and a null value.
        return (Interface) arguments.get("networkInterface");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        NetworkWifiSettingsFragmentArgs that = (NetworkWifiSettingsFragmentArgs) object;
        if (arguments.containsKey("networkInterface") != that.arguments.containsKey("networkInterface")) {
            return false;
        }
        if (getNetworkInterface() != null ? !getNetworkInterface().equals(that.getNetworkInterface()) : that.getNetworkInterface() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starts from 1 and multiplies by 31, so an interface hashing to h gives 31 + h; a null
        // interface counts as 0.
        result = 31 * result + (getNetworkInterface() != null ? getNetworkInterface().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "NetworkWifiSettingsFragmentArgs{" +
                "networkInterface=" + getNetworkInterface() +
                "}";
    }
}
