/*
 * Builds the two navigation actions that leave the more-devices screen: one to scanning with no
 * arguments, and one to device info carrying a DeviceInfoData under the key "data". The info
 * action stores its argument in a map and converts it into a Bundle only when getArguments is
 * called. It compares and hashes by that argument and its action ID.
 */
package com.prilenia.uipro.smartstart.more;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.prilenia.uipro.smartstart.info.DeviceInfoData;
import com.lordemex.android.R;

import java.io.Serializable;
import java.util.HashMap;

public class MoreDevicesFragmentDirections {
  @NonNull
  public static NavDirections moreDevicesToScan() {
    // Action-only directions carry an empty argument bundle, so nothing is passed to the scan
    // screen.
    return new ActionOnlyNavDirections(R.id.moreDevices_to_scan);
  }

  @NonNull
  public static MoreDevicesToDeviceInfoAction moreDevicesToDeviceInfo(
      @NonNull DeviceInfoData data) {
    return new MoreDevicesToDeviceInfoAction(data);
  }

  public static class MoreDevicesToDeviceInfoAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private MoreDevicesToDeviceInfoAction(@NonNull DeviceInfoData data) {
      // Rejects null even though the parameter is annotated, since the annotation is not enforced
      // at run time.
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
        DeviceInfoData data = (DeviceInfoData) arguments.get("data");
        // Parcelable is preferred, and a null value is still written through putParcelable. A type
        // that is neither Parcelable nor Serializable throws when the bundle is built.
        if (Parcelable.class.isAssignableFrom(DeviceInfoData.class) || data == null) {
          __outBundle.putParcelable("data", Parcelable.class.cast(data));
        } else if (Serializable.class.isAssignableFrom(DeviceInfoData.class)) {
          __outBundle.putSerializable("data", Serializable.class.cast(data));
        } else {
          throw new UnsupportedOperationException(DeviceInfoData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @NonNull
    public DeviceInfoData getData() {
      return (DeviceInfoData) arguments.get("data");
    }

    @Override
    public int getActionId() {
      return R.id.moreDevices_to_deviceInfo;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      MoreDevicesToDeviceInfoAction that = (MoreDevicesToDeviceInfoAction) object;
      // Key presence is compared before the values, so an action without data never equals one
      // that has data.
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
      result = 31 * result + (getData() != null ? getData().hashCode() : 0);
      // For example, a data hash of 5 and action ID 7 give 31 * 36 + 7 = 1123.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "MoreDevicesToDeviceInfo(actionId=" + getActionId() + "){"
          + "data=" + getData()
          + "}";
    }
  }
}
