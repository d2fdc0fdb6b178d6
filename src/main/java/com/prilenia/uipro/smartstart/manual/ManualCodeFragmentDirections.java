/*
 * Builds the navigation action from the manual code screen to device setup, carrying a
 * SmartStartDataHolder under the key "data". The static factory creates the action, and
 * getArguments turns the stored value into a Bundle when navigation needs it. equals, hashCode and
 * toString work over the same argument map plus the action ID, so two actions holding equal data
 * compare equal.
 */
package com.prilenia.uipro.smartstart.manual;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.prilenia.uipro.smartstart.common.SmartStartDataHolder;
import com.lordemex.android.R;

import java.io.Serializable;
import java.util.HashMap;

public class ManualCodeFragmentDirections {
  @NonNull
  public static ManualCodeToSetupDeviceAction manualCodeToSetupDevice(
      @NonNull SmartStartDataHolder data) {
    return new ManualCodeToSetupDeviceAction(data);
  }

  public static class ManualCodeToSetupDeviceAction implements NavDirections {
    /**
     * Raw map keyed by argument name; only "data" is ever stored in it.
     */
    private final HashMap arguments = new HashMap();

    private ManualCodeToSetupDeviceAction(@NonNull SmartStartDataHolder data) {
      // Rejects null at run time, because the @NonNull annotation is not enforced for callers.
      if (data == null) {
        throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("data", data);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("data")) {
        SmartStartDataHolder data = (SmartStartDataHolder) arguments.get("data");
        // The Parcelable test comes first, and a null value also goes through putParcelable.
        // Serializable is the fallback, and a type that is neither fails when the bundle is built
        // rather than at construction.
        if (Parcelable.class.isAssignableFrom(SmartStartDataHolder.class) || data == null) {
          __outBundle.putParcelable("data", Parcelable.class.cast(data));
        } else if (Serializable.class.isAssignableFrom(SmartStartDataHolder.class)) {
          __outBundle.putSerializable("data", Serializable.class.cast(data));
        } else {
          throw new UnsupportedOperationException(SmartStartDataHolder.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @NonNull
    public SmartStartDataHolder getData() {
      return (SmartStartDataHolder) arguments.get("data");
    }

    @Override
    public int getActionId() {
      return R.id.manualCode_to_setupDevice;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ManualCodeToSetupDeviceAction that = (ManualCodeToSetupDeviceAction) object;
      if (arguments.containsKey("data") != that.arguments.containsKey("data")) {
        return false;
      }
      if (getData() != null ? !getData().equals(that.getData()) : that.getData() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Uses the 31-multiplier combination. For a data hash of 5 and action ID 7 the result is 31
      // * (31 * 1 + 5) + 7 = 1123.
      result = 31 * result + (getData() != null ? getData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ManualCodeToSetupDevice(actionId=" + getActionId() + "){"
          + "data=" + getData()
          + "}";
    }
  }
}
