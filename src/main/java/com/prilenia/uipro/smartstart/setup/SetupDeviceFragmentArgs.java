/*
 * Holds the device setup screen's one argument, a SmartStartDataHolder stored as a parcelable
 * under "data". fromBundle validates and unpacks it, and toBundle writes it back under the same
 * key, so the two round-trip.
 */
package com.prilenia.uipro.smartstart.setup;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.prilenia.uipro.smartstart.common.SmartStartDataHolder;

/**
 * Arguments of the screen: the Smart Start device it works on, under "data"; required, not null.
 */
public class SetupDeviceFragmentArgs implements NavArgs {
  private final SmartStartDataHolder data;

  private SetupDeviceFragmentArgs(SmartStartDataHolder data) {
    this.data = data;
  }

  @NonNull
  public static SetupDeviceFragmentArgs fromBundle(@NonNull Bundle bundle) {
    bundle.setClassLoader(SetupDeviceFragmentArgs.class.getClassLoader());
    // A missing key throws, since the argument has no default value to fall back to.
    if (!bundle.containsKey("data")) {
      throw new IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue");
    }
    SmartStartDataHolder data = bundle.getParcelable("data");
    // A key present with a null value is rejected as well, so getData never returns null.
    if (data == null) {
      throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
    }
    return new SetupDeviceFragmentArgs(data);
  }

  @NonNull
  public SmartStartDataHolder getData() {
    return data;
  }

  @NonNull
  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    bundle.putParcelable("data", data);
    return bundle;
  }
}
