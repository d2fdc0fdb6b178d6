/*
 * Reads the single navigation argument, deviceTypeComponent, from a Bundle into a map and exposes
 * it with value-based equality. Because the constructor is private, fromBundle is the only way to
 * create an instance, and it rejects a missing or null argument with IllegalArgumentException.
 */
package com.prilenia.uipro.scenes.editor.action.device.broadlinkcode;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.prilenia.devices.components.DeviceTypeComponent;

import java.io.Serializable;
import java.util.HashMap;

public class SceneSelectBroadlinkCodeArgs implements NavArgs {
  /**
   * Raw map keyed by argument name. fromBundle puts its one entry here.
   */
  private final HashMap arguments = new HashMap();

  private SceneSelectBroadlinkCodeArgs() {
  }

  @SuppressWarnings("unchecked")
  public static SceneSelectBroadlinkCodeArgs fromBundle(Bundle bundle) {
    SceneSelectBroadlinkCodeArgs result = new SceneSelectBroadlinkCodeArgs();
    // The class loader must be set before reading, so the Bundle can rebuild the app's own
    // DeviceTypeComponent class.
    bundle.setClassLoader(SceneSelectBroadlinkCodeArgs.class.getClassLoader());
    if (bundle.containsKey("deviceTypeComponent")) {
      // This test depends only on the class, so every call takes the same branch. The
      // unsupported-type exception fires only if DeviceTypeComponent is neither Parcelable nor
      // Serializable.
      if (Parcelable.class.isAssignableFrom(DeviceTypeComponent.class) || Serializable.class.isAssignableFrom(DeviceTypeComponent.class)) {
        DeviceTypeComponent deviceTypeComponent = (DeviceTypeComponent) bundle.get("deviceTypeComponent");
        // A null stored under the key is treated as an error, just like a missing key in the outer
        // else branch.
        if (deviceTypeComponent == null) {
          throw new IllegalArgumentException("Argument \"deviceTypeComponent\" is marked as non-null but was passed a null value.");
        }
        result.arguments.put("deviceTypeComponent", deviceTypeComponent);
      } else {
        throw new UnsupportedOperationException(DeviceTypeComponent.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"deviceTypeComponent\" is missing and does not have an android:defaultValue");
    }
    return result;
  }

  @SuppressWarnings("unchecked")
  public DeviceTypeComponent getDeviceTypeComponent() {
    return (DeviceTypeComponent) arguments.get("deviceTypeComponent");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SceneSelectBroadlinkCodeArgs that = (SceneSelectBroadlinkCodeArgs) object;
    // Presence of the key is compared first, then the values through their own equals, with null
    // matching only null.
    if (arguments.containsKey("deviceTypeComponent") != that.arguments.containsKey("deviceTypeComponent")) {
      return false;
    }
    if (getDeviceTypeComponent() != null ? !getDeviceTypeComponent().equals(that.getDeviceTypeComponent()) : that.getDeviceTypeComponent() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With a null component the hash is 31*1+0 = 31.
    result = 31 * result + (getDeviceTypeComponent() != null ? getDeviceTypeComponent().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SceneSelectBroadlinkCodeFragmentArgs{"
        + "deviceTypeComponent=" + getDeviceTypeComponent()
        + "}";
  }
}
