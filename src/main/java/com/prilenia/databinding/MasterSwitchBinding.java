/*
 * Plain view binding for a master switch whose root view is itself the DeviceMasterSwitchControl,
 * holding an on and an off DeviceButtonControl. bind looks up both buttons by id. If either is
 * absent, it throws with the missing view's resource name.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.prilenia.devices.views.DeviceButtonControl;
import com.prilenia.devices.views.DeviceMasterSwitchControl;
import com.lordemex.android.R;

public final class MasterSwitchBinding {
  @NonNull
  private final DeviceMasterSwitchControl rootView;

  @NonNull
  public final DeviceMasterSwitchControl masterSwitch;

  @NonNull
  public final DeviceButtonControl offBtn;

  @NonNull
  public final DeviceButtonControl onBtn;

  private MasterSwitchBinding(@NonNull DeviceMasterSwitchControl rootView,
      @NonNull DeviceMasterSwitchControl masterSwitch, @NonNull DeviceButtonControl offBtn,
      @NonNull DeviceButtonControl onBtn) {
    this.rootView = rootView;
    this.masterSwitch = masterSwitch;
    this.offBtn = offBtn;
    this.onBtn = onBtn;
  }

  @NonNull
  public static MasterSwitchBinding bind(@NonNull View rootView) {
    // id records which lookup is running, so the throw after the labelled block names the view not
    // found; with offBtn present but onBtn missing, it names R.id.onBtn.
    int id;
    missingId: {
      // This cast throws ClassCastException when rootView is not a DeviceMasterSwitchControl; the
      // same object serves as both rootView and masterSwitch.
      DeviceMasterSwitchControl masterSwitch = (DeviceMasterSwitchControl) rootView;

      id = R.id.offBtn;
      DeviceButtonControl offBtn = rootView.findViewById(R.id.offBtn);
      if (offBtn == null) {
        break missingId;
      }

      id = R.id.onBtn;
      DeviceButtonControl onBtn = rootView.findViewById(R.id.onBtn);
      if (onBtn == null) {
        break missingId;
      }

      return new MasterSwitchBinding((DeviceMasterSwitchControl) rootView, masterSwitch, offBtn,
          onBtn);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
