/*
 * Maps a device's error status to the text shown as its tooltip. Three statuses map to fixed
 * string resources, NOT_INITIALIZED falls back to the device's own tooltip text or an empty
 * string, and OK maps to a resource string.
 */
package com.prilenia.ui.extensions;

import android.content.Context;

import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DeviceTooltipKt {

  @NotNull
  public static final String getDeviceTooltip(@NotNull HttpDevice device, @NotNull Context context) {
    Intrinsics.checkNotNullParameter(device, "<this>");
    Intrinsics.checkNotNullParameter(context, "context");
    // A null status, or a value that matches no case, falls through to the exception at the end
    // instead of returning.
    if (device.errorMessageStatus != null) {
      switch (device.errorMessageStatus) {
        case NO_COMMUNICATION:
          return context.getString(R.string.ui7_device_failed_to_communicate);
        case UPGRADING:
          return context.getString(R.string.ui7_camera_firmware_upgrading);
        case BROKEN:
          return context.getString(R.string.ui7_device_broken);
        case NOT_INITIALIZED:
          String tooltip = device.tooltip;
          return tooltip != null ? tooltip : "";
        case OK:
          return context.getString(R.string.ui8_empty_string_token);
      }
    }
    throw new NoWhenBranchMatchedException();
  }
}
