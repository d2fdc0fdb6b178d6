/*
 * Builds the navigation action from the code picker to the device actions screen, carrying one
 * DeviceActionData. fromCodesToDeviceActions is the entry point. The resulting object supplies the
 * action id and packs its argument into a fresh Bundle whenever getArguments is called. Equality
 * and the hash cover both the argument and the action id.
 */
package com.prilenia.uipro.scenes.editor.action.device.broadlinkcode;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.prilenia.uipro.scenes.details.data.DeviceActionData;
import com.lordemex.android.R;

import java.io.Serializable;
import java.util.HashMap;

public class SceneSelectBroadlinkCodeFragmentDirections {
  public static FromCodesToDeviceActions fromCodesToDeviceActions(
      DeviceActionData deviceActionData) {
    return new FromCodesToDeviceActions(deviceActionData);
  }

  public static class FromCodesToDeviceActions implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private FromCodesToDeviceActions(DeviceActionData deviceActionData) {
      // A null argument is rejected here, so getArguments always finds a non-null value under the
      // key.
      if (deviceActionData == null) {
        throw new IllegalArgumentException("Argument \"deviceActionData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("deviceActionData", deviceActionData);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle result = new Bundle();
      if (arguments.containsKey("deviceActionData")) {
        DeviceActionData deviceActionData = (DeviceActionData) arguments.get("deviceActionData");
        // Parcelable is tried first, then Serializable, and a type that is neither throws. The
        // choice depends only on the class, so every instance takes the same branch.
        if (Parcelable.class.isAssignableFrom(DeviceActionData.class) || deviceActionData == null) {
          result.putParcelable("deviceActionData", Parcelable.class.cast(deviceActionData));
        } else if (Serializable.class.isAssignableFrom(DeviceActionData.class)) {
          result.putSerializable("deviceActionData", Serializable.class.cast(deviceActionData));
        } else {
          throw new UnsupportedOperationException(DeviceActionData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return result;
    }

    @Override
    public int getActionId() {
      // Id of the navigation action that the navigator follows to the destination.
      return R.id.from_codes_to_device_actions;
    }

    @SuppressWarnings("unchecked")
    public DeviceActionData getDeviceActionData() {
      return (DeviceActionData) arguments.get("deviceActionData");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      FromCodesToDeviceActions that = (FromCodesToDeviceActions) object;
      if (arguments.containsKey("deviceActionData") != that.arguments.containsKey("deviceActionData")) {
        return false;
      }
      // The argument values are compared through their own equals, and the action ids are compared
      // after that.
      if (getDeviceActionData() != null ? !getDeviceActionData().equals(that.getDeviceActionData()) : that.getDeviceActionData() != null) {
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
      // For an argument hash h and action id a, the result is 31*(31+h)+a.
      result = 31 * result + (getDeviceActionData() != null ? getDeviceActionData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "FromCodesToDeviceActions(actionId=" + getActionId() + "){"
          + "deviceActionData=" + getDeviceActionData()
          + "}";
    }
  }
}
