package com.prilenia.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * View holder for a device control row that the including binding only keeps: it holds its root
 * view.
 */
public final class DeviceControlBinding {
  @NonNull
  private final View rootView;

  private DeviceControlBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceControlBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new DeviceControlBinding(rootView);
  }
}
