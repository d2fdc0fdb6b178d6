/*
 * Rebuilds the single navigation argument of the manual join screen, a non-null interface id, from
 * a Bundle and exposes it through getInterfaceId. The private constructor leaves fromBundle as the
 * only way to create an instance. fromBundle throws IllegalArgumentException when the key is
 * missing or holds null.
 */
package com.prilenia.uipro.settings.network.manual;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class NetworkManualJoinFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private NetworkManualJoinFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static NetworkManualJoinFragmentArgs fromBundle(Bundle bundle) {
        NetworkManualJoinFragmentArgs __result = new NetworkManualJoinFragmentArgs();
        bundle.setClassLoader(NetworkManualJoinFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("interfaceId")) {
            String interfaceId;
            interfaceId = bundle.getString("interfaceId");
            if (interfaceId == null) {
                throw new IllegalArgumentException("Argument \"interfaceId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("interfaceId", interfaceId);
        } else {
            throw new IllegalArgumentException("Required argument \"interfaceId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public String getInterfaceId() {
        return (String) arguments.get("interfaceId");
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

        NetworkManualJoinFragmentArgs that = (NetworkManualJoinFragmentArgs) object;

        // Key presence is compared first, so a missing key differs from a stored value even if
        // both read as null.
        if (arguments.containsKey("interfaceId") != that.arguments.containsKey("interfaceId")) {
            return false;
        }
        // The comparison is null-aware: two null ids count as equal, and a null id never equals a
        // non-null one.
        if (getInterfaceId() != null ? !getInterfaceId().equals(that.getInterfaceId()) : that.getInterfaceId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With an id whose hashCode is h, the result is 31 + h; a null id gives 31.
        result = 31 * result + (getInterfaceId() != null ? getInterfaceId().hashCode() : 0);
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
        return "NetworkManualJoinFragmentArgs{"
                + "interfaceId=" + getInterfaceId()
                + "}";
    }
}
