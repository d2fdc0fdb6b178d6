/*
 * Holds the one navigation argument of the change-pin screen, the network Interface. fromBundle
 * reads it from a Bundle into a private map, and getNetworkInterface returns it. A missing or null
 * value makes fromBundle throw IllegalArgumentException, so every instance carries a non-null
 * interface. equals, hashCode and toString read it through the same map.
 */
package com.prilenia.uipro.settings.network.ap.pin.change;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.lordemex.data.ezlo.hub.nma.models.pojo.Interface;

import java.io.Serializable;
import java.util.HashMap;

public class NetworkChangePinCodeFragmentArgs implements NavArgs {
  /**
   * Map from argument name to value, written only in fromBundle.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Private, so fromBundle is the only way to get an instance.
   */
  private NetworkChangePinCodeFragmentArgs() {
  }

  public static NetworkChangePinCodeFragmentArgs fromBundle(Bundle bundle) {
    NetworkChangePinCodeFragmentArgs __result = new NetworkChangePinCodeFragmentArgs();
    // Gives the bundle this class's loader so a parcelled Interface can be unmarshalled by the
    // read below.
    bundle.setClassLoader(NetworkChangePinCodeFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("networkInterface")) {
      Interface networkInterface;
      // Checks the Interface class, not the stored value, so the outcome is the same on every
      // call.
      if (Parcelable.class.isAssignableFrom(Interface.class) || Serializable.class.isAssignableFrom(Interface.class)) {
        networkInterface = (Interface) bundle.get("networkInterface");
      } else {
        throw new UnsupportedOperationException(Interface.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (networkInterface == null) {
        throw new IllegalArgumentException("Argument \"networkInterface\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("networkInterface", networkInterface);
    } else {
      throw new IllegalArgumentException("Required argument \"networkInterface\" is missing and does not have an android:defaultValue");
    }
    return __result;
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
    NetworkChangePinCodeFragmentArgs that = (NetworkChangePinCodeFragmentArgs) object;
    // Both instances come from fromBundle and hold the key, so this check passes and the value
    // comparison decides.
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
    // The result is 31 plus the interface's hash. For example, a hash of 5 gives 36.
    result = 31 * result + (getNetworkInterface() != null ? getNetworkInterface().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NetworkChangePinCodeFragmentArgs{"
        + "networkInterface=" + getNetworkInterface()
        + "}";
  }
}
