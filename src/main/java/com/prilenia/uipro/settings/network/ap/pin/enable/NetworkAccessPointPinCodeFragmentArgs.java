/*
 * Reads the PIN-code screen's navigation arguments out of a Bundle and holds them for the
 * fragment. The only way to build an instance is fromBundle, which checks that the required
 * networkInterface entry is present and non-null and stores it in the arguments map.
 * getNetworkInterface reads that entry back with a cast. Equality, hashing and toString all depend
 * on that one entry, so two instances built from bundles with equal interfaces compare equal.
 */
package com.prilenia.uipro.settings.network.ap.pin.enable;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.lordemex.data.ezlo.hub.nma.models.pojo.Interface;

import java.io.Serializable;
import java.util.HashMap;

public class NetworkAccessPointPinCodeFragmentArgs implements NavArgs {
  /**
   * Maps argument names to values. The only key ever stored is networkInterface, which fromBundle
   * puts here.
   */
  private final HashMap arguments = new HashMap();

  private NetworkAccessPointPinCodeFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static NetworkAccessPointPinCodeFragmentArgs fromBundle(Bundle bundle) {
    NetworkAccessPointPinCodeFragmentArgs __result = new NetworkAccessPointPinCodeFragmentArgs();
    // Setting the class loader lets the bundle unmarshal the Interface value using this app's
    // classes.
    bundle.setClassLoader(NetworkAccessPointPinCodeFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("networkInterface")) {
      // This check looks at the Interface class, not at the value, so its outcome is the same for
      // every bundle.
      if (Parcelable.class.isAssignableFrom(Interface.class) || Serializable.class.isAssignableFrom(Interface.class)) {
        Interface networkInterface = (Interface)bundle.get("networkInterface");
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
    NetworkAccessPointPinCodeFragmentArgs that = (NetworkAccessPointPinCodeFragmentArgs) object;
    // fromBundle either stores the key or throws, so both sides normally have it and the value
    // comparison below decides the result.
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
    // Starts from 1 and folds in the one argument with multiplier 31. A null interface adds 0,
    // which gives a hash of 31.
    result = 31 * result + (getNetworkInterface() != null ? getNetworkInterface().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NetworkAccessPointPinCodeFragmentArgs{"
        + "networkInterface=" + getNetworkInterface()
        + "}";
  }
}
