package com.prilenia.uipro.smartstart.setup;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.prilenia.uipro.smartstart.common.SmartStartDataHolder;
import com.lordemex.android.R;

/**
 * Navigation action leaving the device setup screen for connection security, with the named
 * device under "data".
 */
public class SetupDeviceFragmentDirections {
  private SetupDeviceFragmentDirections() {
  }

  @NonNull
  public static NavDirections toConnectionSecurity(@NonNull final SmartStartDataHolder data) {
    if (data == null) {
      throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
    }
    return new NavDirections() {
      /** Goes straight to the connection security destination. */
      @Override
      public int getActionId() {
        return R.id.connectionSecurity;
      }

      @NonNull
      @Override
      public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", data);
        return bundle;
      }
    };
  }
}
