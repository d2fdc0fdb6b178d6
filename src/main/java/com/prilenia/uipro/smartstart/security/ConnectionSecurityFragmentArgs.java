/*
 * Reads and writes the connection security screen's single argument, a SmartStartDataHolder
 * parcelable under the key "data". fromBundle checks and unpacks an incoming Bundle, getData
 * exposes the value, and toBundle packs it back under the same key.
 */
package com.prilenia.uipro.smartstart.security;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.prilenia.uipro.smartstart.common.SmartStartDataHolder;

/**
 * Arguments of the screen: the Smart Start device it works on, under "data"; required, not null.
 */
public class ConnectionSecurityFragmentArgs implements NavArgs {
  private final SmartStartDataHolder data;

  private ConnectionSecurityFragmentArgs(SmartStartDataHolder data) {
    this.data = data;
  }

  @NonNull
  public static ConnectionSecurityFragmentArgs fromBundle(@NonNull Bundle bundle) {
    // Sets this class's loader on the bundle before getParcelable, so the parcelable class can be
    // found when it is unparcelled.
    bundle.setClassLoader(ConnectionSecurityFragmentArgs.class.getClassLoader());
    if (!bundle.containsKey("data")) {
      throw new IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue");
    }
    SmartStartDataHolder data = bundle.getParcelable("data");
    // A key that is present but holds null fails here, separately from the missing-key check
    // above.
    if (data == null) {
      throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
    }
    return new ConnectionSecurityFragmentArgs(data);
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
