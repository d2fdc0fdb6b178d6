/*
 * Helper functions that find a device control component by control code and map a device setting's
 * scale and sync status to string resource ids.
 */
package com.prilenia.ui8.zwavesettings.extensions;

import com.prilenia.devices.components.DeviceArcComponent;
import com.lordemex.android.R;
import com.lordemex.data.ezlo.hub.nma.models.pojo.DeviceSetting;
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.ScaleNames;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceSettingsKt {
  public static final DeviceArcComponent findArcComponentByControlCode(
      Collection<? extends DeviceArcComponent> components,
      String controlCode) {
    // Returns the first component in iteration order whose first state carries the code, or null
    // when nothing matches or the collection is empty; each component must have at least one
    // state.
    for (DeviceArcComponent it : components) {
      if (Intrinsics
          .areEqual(it.getDeviceControl().states.get(0).controlCode, controlCode)) {
        return it;
      }
    }
    return null;
  }

  public static final int getScaleSymbolRes(DeviceSetting setting) {
    String scale = setting.getScale();
    // Any value other than the Celsius or Fahrenheit scale name, including null, maps to the
    // unknown string.
    return Intrinsics
        .areEqual(scale, ScaleNames.CELSIUS.getScaleName()) ? R.string.ui7_celsius_symbol
        : (Intrinsics
            .areEqual(scale, ScaleNames.FAHRENHEIT.getScaleName()) ? R.string.ui7_fahrenheit_symbol : R.string.unknown);
  }

  public static final int getSyncStatusRes(DeviceSetting setting) {
    String status = setting.getStatus();
    int res = R.string.ui8_pending_device_wake_up;
    // A switch on a null String throws, so null is handled here and keeps the pending wake-up
    // default, as do "pending" and any unlisted status.
    if (status != null) {
      switch (status) {
        case "synced":
          res = R.string.ui8_synchronized;
          break;
        case "failed":
          res = R.string.ui8_sync_failed;
          break;
        case "pending":
        default:
          break;
      }
    }
    return res;
  }

}
