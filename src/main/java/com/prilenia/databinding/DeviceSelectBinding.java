/*
 * Builds a holder for a device select control and its mode spinner from a view that is already
 * inflated, and fails at once when the spinner is absent.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.NonNull;

import com.prilenia.devices.views.DeviceSelectControl;
import com.lordemex.android.R;

public final class DeviceSelectBinding {
  @NonNull
  private final DeviceSelectControl rootView;

  @NonNull
  public final DeviceSelectControl deviceSelect;

  @NonNull
  public final Spinner modeSpinner;

  private DeviceSelectBinding(@NonNull DeviceSelectControl rootView,
      @NonNull DeviceSelectControl deviceSelect, @NonNull Spinner modeSpinner) {
    this.rootView = rootView;
    this.deviceSelect = deviceSelect;
    this.modeSpinner = modeSpinner;
  }

  @NonNull
  public static DeviceSelectBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means a required view was not found.
    int id;
    missingId: {
      id = R.id.mode_spinner;
      Spinner modeSpinner = rootView.findViewById(id);
      if (modeSpinner == null) {
        break missingId;
      }

      // The root is cast, not looked up, so deviceSelect and rootView are the same object, and a
      // root of any other type throws ClassCastException.
      DeviceSelectControl deviceSelect = (DeviceSelectControl) rootView;

      return new DeviceSelectBinding((DeviceSelectControl) rootView, deviceSelect, modeSpinner);
    }
    // id still holds the lookup that failed, so its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
