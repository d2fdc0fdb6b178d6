/*
 * Reads the single required navigation argument, a DeviceTriggerData, out of a Bundle and keeps it
 * in a map under its name. Instances come only from fromBundle, which rejects a missing or null
 * value, so a built object always carries non-null data. The equals, hashCode and toString methods
 * all go through that one key.
 */
package com.prilenia.uipro.scenes.editor.activation.device;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.prilenia.uipro.scenes.details.data.DeviceTriggerData;

import java.io.Serializable;
import java.util.HashMap;

public class SceneActivationFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private SceneActivationFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static SceneActivationFragmentArgs fromBundle(Bundle bundle) {
    SceneActivationFragmentArgs __result = new SceneActivationFragmentArgs();
    // Sets the class loader before reading so that the Parcelable or Serializable value can be
    // rebuilt with the app's own classes.
    bundle.setClassLoader(SceneActivationFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("deviceTriggerData")) {
      // Checks at run time that the type can travel in a Bundle; if it cannot, the read is refused
      // with UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(DeviceTriggerData.class)
          || Serializable.class.isAssignableFrom(DeviceTriggerData.class)) {
        DeviceTriggerData deviceTriggerData = (DeviceTriggerData) bundle.get("deviceTriggerData");
        if (deviceTriggerData == null) {
          throw new IllegalArgumentException("Argument \"deviceTriggerData\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("deviceTriggerData", deviceTriggerData);
      } else {
        throw new UnsupportedOperationException(DeviceTriggerData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"deviceTriggerData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public DeviceTriggerData getDeviceTriggerData() {
    return (DeviceTriggerData) arguments.get("deviceTriggerData");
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
    SceneActivationFragmentArgs that = (SceneActivationFragmentArgs)object;
    if (arguments.containsKey("deviceTriggerData") != that.arguments.containsKey("deviceTriggerData")) {
      return false;
    }
    // Compares the data values null-safely: two instances are equal when both hold equal data or
    // both hold none.
    if (getDeviceTriggerData() != null ? !getDeviceTriggerData().equals(that.getDeviceTriggerData()) : that.getDeviceTriggerData() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Standard 31-based hash seeded with 1; with no data the result is 31 * 1 + 0 = 31.
    result = 31 * result + (getDeviceTriggerData() != null ? getDeviceTriggerData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SceneActivationFragmentArgs{"
        + "deviceTriggerData=" + getDeviceTriggerData()
        + "}";
  }
}
