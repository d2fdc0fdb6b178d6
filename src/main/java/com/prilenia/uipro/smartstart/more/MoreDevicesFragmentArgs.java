/*
 * Reads the arguments of the more-devices screen from a Bundle and requires a non-null
 * SmartStartDataHolder under the key "data". fromBundle is the only way to create an instance. It
 * throws when the key is missing, when the value is null, or when the type cannot be stored in a
 * bundle. equals, hashCode and toString depend only on that value.
 */
package com.prilenia.uipro.smartstart.more;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.prilenia.uipro.smartstart.common.SmartStartDataHolder;

import java.io.Serializable;
import java.util.HashMap;

public class MoreDevicesFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private MoreDevicesFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static MoreDevicesFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MoreDevicesFragmentArgs __result = new MoreDevicesFragmentArgs();
    // Lets the bundle find the app's classes when it unparcels the stored holder.
    bundle.setClassLoader(MoreDevicesFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("data")) {
      // The type check runs before the value is read, so an unsupported type fails before any
      // cast.
      if (!Parcelable.class.isAssignableFrom(SmartStartDataHolder.class) && !Serializable.class.isAssignableFrom(SmartStartDataHolder.class)) {
        throw new UnsupportedOperationException(SmartStartDataHolder.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      SmartStartDataHolder data = (SmartStartDataHolder) bundle.get("data");
      if (data == null) {
        throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("data", data);
    } else {
      // The argument has no default, so an absent key is an error rather than a null value.
      throw new IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public SmartStartDataHolder getData() {
    return (SmartStartDataHolder) arguments.get("data");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MoreDevicesFragmentArgs that = (MoreDevicesFragmentArgs) object;
    if (arguments.containsKey("data") != that.arguments.containsKey("data")) {
      return false;
    }
    if (getData() != null ? !getData().equals(that.getData()) : that.getData() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With a data hash of 5 the result is 31 * 1 + 5 = 36; null data gives 31.
    result = 31 * result + (getData() != null ? getData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MoreDevicesFragmentArgs{"
        + "data=" + getData()
        + "}";
  }
}
