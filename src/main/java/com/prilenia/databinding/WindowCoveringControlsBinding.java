/*
 * Plain view binding for a window covering control. bind looks up five button controls and an
 * included dimmer layout inside a root that must itself be a DeviceWindowCovControl, then returns
 * a holder of typed references. Nothing here updates views after bind returns.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.prilenia.devices.views.DeviceBlindsUpDownControl;
import com.prilenia.devices.views.DeviceButtonControl;
import com.prilenia.devices.views.DeviceWindowCovControl;
import com.lordemex.android.R;

public final class WindowCoveringControlsBinding {
  @NonNull
  private final DeviceWindowCovControl rootView;

  @NonNull
  public final DeviceButtonControl closeButton;

  @NonNull
  public final DeviceBlindsUpDownControl downButton;

  @NonNull
  public final DeviceButtonControl openButton;

  @NonNull
  public final DeviceButtonControl stopButton;

  @NonNull
  public final DeviceBlindsUpDownControl upButton;

  @NonNull
  public final DeviceWindowCovControl windowCovControl;

  @NonNull
  public final DeviceSliderBinding windowDimmer;

  /**
   * Private, so bind is the only way to create an instance, and bind passes only views it actually
   * found.
   */
  private WindowCoveringControlsBinding(@NonNull DeviceWindowCovControl rootView,
      @NonNull DeviceButtonControl closeButton, @NonNull DeviceBlindsUpDownControl downButton,
      @NonNull DeviceButtonControl openButton, @NonNull DeviceButtonControl stopButton,
      @NonNull DeviceBlindsUpDownControl upButton,
      @NonNull DeviceWindowCovControl windowCovControl,
      @NonNull DeviceSliderBinding windowDimmer) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.downButton = downButton;
    this.openButton = openButton;
    this.stopButton = stopButton;
    this.upButton = upButton;
    this.windowCovControl = windowCovControl;
    this.windowDimmer = windowDimmer;
  }

  @NonNull
  public static WindowCoveringControlsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup stores its id before searching, so a break leaves id naming the
    // first missing view for the error below. For example, if downButton is absent, id holds
    // R.id.downButton when control leaves the block.
    missingId: {
      id = R.id.closeButton;
      DeviceButtonControl closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.downButton;
      DeviceBlindsUpDownControl downButton = rootView.findViewById(id);
      if (downButton == null) {
        break missingId;
      }

      id = R.id.openButton;
      DeviceButtonControl openButton = rootView.findViewById(id);
      if (openButton == null) {
        break missingId;
      }

      id = R.id.stopButton;
      DeviceButtonControl stopButton = rootView.findViewById(id);
      if (stopButton == null) {
        break missingId;
      }

      id = R.id.upButton;
      DeviceBlindsUpDownControl upButton = rootView.findViewById(id);
      if (upButton == null) {
        break missingId;
      }

      // The root itself is the window covering control; a root of any other type fails here with
      // ClassCastException.
      DeviceWindowCovControl windowCovControl = (DeviceWindowCovControl) rootView;

      id = R.id.windowDimmer;
      View windowDimmer = rootView.findViewById(id);
      if (windowDimmer == null) {
        break missingId;
      }
      // The dimmer is an included layout, so it is wrapped by its own binding class rather than
      // stored as a plain View.
      DeviceSliderBinding binding_windowDimmer = DeviceSliderBinding.bind(windowDimmer);

      return new WindowCoveringControlsBinding((DeviceWindowCovControl) rootView, closeButton,
          downButton, openButton, stopButton, upButton, windowCovControl, binding_windowDimmer);
    }
    // Reached only after a break. getResourceName turns the id into its package:type/name form for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
