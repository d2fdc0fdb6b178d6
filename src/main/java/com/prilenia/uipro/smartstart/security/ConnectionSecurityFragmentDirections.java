/*
 * Builds NavDirections for the two exits of the connection security screen. Both factory methods
 * wrap their action id and parcelable in the one private DataAction. DataAction rejects null when
 * it is constructed and bundles the value under "data" each time getArguments is called.
 */
package com.prilenia.uipro.smartstart.security;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.prilenia.uipro.smartstart.common.SmartStartDataHolder;
import com.prilenia.uipro.smartstart.info.DeviceInfoData;
import com.lordemex.android.R;

/**
 * Navigation actions leaving the connection security screen; each carries its value under "data".
 */
public class ConnectionSecurityFragmentDirections {
  private ConnectionSecurityFragmentDirections() {
  }

  @NonNull
  public static NavDirections toMoreDevices(@NonNull SmartStartDataHolder data) {
    return new DataAction(R.id.connectionSecurity_to_moreDevices, data);
  }

  @NonNull
  public static NavDirections toDeviceInfo(@NonNull DeviceInfoData data) {
    return new DataAction(R.id.connectionSecurity_to_deviceInfo, data);
  }

  /**
   * Typed as Parcelable, so one class serves both the SmartStartDataHolder and DeviceInfoData
   * actions.
   */
  private static final class DataAction implements NavDirections {
    private final int actionId;
    private final Parcelable data;

    private DataAction(int actionId, Parcelable data) {
      if (data == null) {
        throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
      }
      this.actionId = actionId;
      this.data = data;
    }

    @Override
    public int getActionId() {
      return actionId;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      // Builds a new Bundle on each call, so a caller that changes it does not affect later calls.
      Bundle bundle = new Bundle();
      bundle.putParcelable("data", data);
      return bundle;
    }
  }
}
