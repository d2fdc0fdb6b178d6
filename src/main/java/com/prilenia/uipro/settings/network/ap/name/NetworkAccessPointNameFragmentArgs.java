/*
 * Holds the two navigation arguments of the access-point name screen. fromBundle reads them from a
 * Bundle into a private map, and the getters, equals, hashCode and toString all read them back
 * through that map. No setters exist, so an instance does not change after fromBundle returns it.
 * Both keys must be present or fromBundle throws. The interface must also be non-null, while the
 * name may be null.
 */
package com.prilenia.uipro.settings.network.ap.name;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.lordemex.data.ezlo.hub.nma.models.pojo.Interface;

import java.io.Serializable;
import java.util.HashMap;

public class NetworkAccessPointNameFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to value. The constructor is private and fromBundle either stores
     * both keys or throws, so every instance holds both keys.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from fromBundle.
     */
    private NetworkAccessPointNameFragmentArgs() {
    }

    public static NetworkAccessPointNameFragmentArgs fromBundle(Bundle bundle) {
        NetworkAccessPointNameFragmentArgs __result = new NetworkAccessPointNameFragmentArgs();
        // Gives the bundle this class's loader so that a parcelled Interface can be unmarshalled
        // when it is read below.
        bundle.setClassLoader(NetworkAccessPointNameFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("networkInterface")) {
            Interface networkInterface;
            // The test is on the Interface class itself, so it gives the same answer on every
            // call. It throws only if Interface implements neither Parcelable nor Serializable.
            if (Parcelable.class.isAssignableFrom(Interface.class) || Serializable.class.isAssignableFrom(Interface.class)) {
                networkInterface = (Interface) bundle.get("networkInterface");
            } else {
                throw new UnsupportedOperationException(Interface.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // An explicit null under the key is rejected here, even though the key is present.
            if (networkInterface == null) {
                throw new IllegalArgumentException("Argument \"networkInterface\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("networkInterface", networkInterface);
        } else {
            throw new IllegalArgumentException("Required argument \"networkInterface\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("currentAccessPointName")) {
            String currentAccessPointName;
            // getString returns null for a null or non-String value, and that null is stored as
            // is, unlike the interface above.
            currentAccessPointName = bundle.getString("currentAccessPointName");
            __result.arguments.put("currentAccessPointName", currentAccessPointName);
        } else {
            throw new IllegalArgumentException("Required argument \"currentAccessPointName\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public String getCurrentAccessPointName() {
        return (String) arguments.get("currentAccessPointName");
    }

    public Interface getNetworkInterface() {
        return (Interface) arguments.get("networkInterface");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        NetworkAccessPointNameFragmentArgs that = (NetworkAccessPointNameFragmentArgs) object;
        // Key presence is compared before the values. Instances from fromBundle always hold both
        // keys, so in practice only the value checks can fail.
        if (arguments.containsKey("networkInterface") != that.arguments.containsKey("networkInterface")) {
            return false;
        }
        // Null-safe comparison: two null values count as equal, and a null value never equals a
        // non-null one.
        if (getNetworkInterface() != null ? !getNetworkInterface().equals(that.getNetworkInterface()) : that.getNetworkInterface() != null) {
            return false;
        }
        if (arguments.containsKey("currentAccessPointName") != that.arguments.containsKey("currentAccessPointName")) {
            return false;
        }
        if (getCurrentAccessPointName() != null ? !getCurrentAccessPointName().equals(that.getCurrentAccessPointName()) : that.getCurrentAccessPointName() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Standard 31-multiplier hash. With both values null, the result is 31*(31*1+0)+0 = 961.
        // With hashes a and b, it is 961+31a+b.
        result = 31 * result + (getNetworkInterface() != null ? getNetworkInterface().hashCode() : 0);
        result = 31 * result + (getCurrentAccessPointName() != null ? getCurrentAccessPointName().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "NetworkAccessPointNameFragmentArgs{" +
                "networkInterface=" + getNetworkInterface() +
                ", currentAccessPointName=" + getCurrentAccessPointName() +
                "}";
    }
}
