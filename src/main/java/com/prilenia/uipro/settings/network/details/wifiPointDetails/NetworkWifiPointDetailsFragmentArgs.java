/*
 * Rebuilds the two navigation arguments of the Wi-Fi point details screen, an interface id string
 * and a WifiPoint, from a Bundle and exposes them through typed getters. The constructor is
 * private, so fromBundle is the only way to get an instance. It throws IllegalArgumentException
 * when either key is missing or holds null, so any instance it returns holds both values. The
 * values sit in an untyped map keyed by argument name, and the getters, equals, hashCode and
 * toString all read that map.
 */
package com.prilenia.uipro.settings.network.details.wifiPointDetails;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.lordemex.data.ezlo.hub.nma.models.pojo.WifiPoint;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("unused")
public class NetworkWifiPointDetailsFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private NetworkWifiPointDetailsFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static NetworkWifiPointDetailsFragmentArgs fromBundle(Bundle bundle) {
        NetworkWifiPointDetailsFragmentArgs __result

                = new NetworkWifiPointDetailsFragmentArgs();
        // The class loader is set before any read so that Parcelable or Serializable values of app
        // classes such as WifiPoint can be unmarshalled from the bundle.
        bundle.setClassLoader(NetworkWifiPointDetailsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("interfaceId")) {
            String interfaceId;
            interfaceId = bundle.getString("interfaceId");
            if (interfaceId == null) {
                throw new IllegalArgumentException("Argument \"interfaceId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("interfaceId", interfaceId);
        } else {
            throw new IllegalArgumentException("Required argument \"interfaceId\" is missing "

                    + "and does not have an android:defaultValue");
        }
        if (bundle.containsKey("wifiPoint")) {
            WifiPoint wifiPoint;
            // The check is on the class, not on the value: if WifiPoint were neither Parcelable
            // nor Serializable, fromBundle would throw UnsupportedOperationException even with the
            // key present.
            if (Parcelable.class.isAssignableFrom(WifiPoint.class)
                    || Serializable.class.isAssignableFrom(WifiPoint.class)) {
                // bundle.get returns an untyped value, so a value of another type under this key
                // fails at this cast with ClassCastException.
                wifiPoint = (WifiPoint) bundle.get("wifiPoint");
            } else {
                throw new UnsupportedOperationException(

                        WifiPoint.class.getName()
                                + " must implement Parcelable or Serializable or "

                                + "must be an Enum.");
            }
            if (wifiPoint == null) {
                throw new IllegalArgumentException("Argument \"wifiPoint\" is marked as non-null "

                        + "but was passed a null value.");
            }
            __result.arguments.put("wifiPoint", wifiPoint);
        } else {
            throw new IllegalArgumentException("Required argument \"wifiPoint\" is missing "

                    + "and does not have an android:defaultValue");
        }
        return __result;
    }

    public String getInterfaceId() {
        return (String) arguments.get("interfaceId");
    }

    @SuppressWarnings("unchecked")
    public WifiPoint getWifiPoint() {
        return (WifiPoint) arguments.get("wifiPoint");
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

        NetworkWifiPointDetailsFragmentArgs that
                = (NetworkWifiPointDetailsFragmentArgs) object;

        // Key presence is compared before the value, so an absent key and a key holding null are
        // not treated as equal.
        if (arguments.containsKey("interfaceId") != that.arguments.containsKey("interfaceId")) {
            return false;
        }
        if (getInterfaceId() != null ? !getInterfaceId().equals(that.getInterfaceId())

                : that.getInterfaceId() != null) {
            return false;
        }
        if (arguments.containsKey("wifiPoint") != that.arguments.containsKey("wifiPoint")) {
            return false;
        }
        if (getWifiPoint() != null ? !getWifiPoint().equals(that.getWifiPoint())

                : that.getWifiPoint() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // The hash starts at 1 and folds in each value with factor 31, with null counting as 0.
        // With interfaceId hash h1 and wifiPoint hash h2 the result is 961 + 31*h1 + h2, wrapping
        // on int overflow.
        result = 31 * result + (getInterfaceId() != null ? getInterfaceId().hashCode() : 0);
        result = 31 * result + (getWifiPoint() != null ? getWifiPoint().hashCode() : 0);
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
        return "NetworkWifiPointDetailsFragmentArgs{"
                + "interfaceId=" + getInterfaceId()
                + ", wifiPoint=" + getWifiPoint()
                + "}";
    }
}
