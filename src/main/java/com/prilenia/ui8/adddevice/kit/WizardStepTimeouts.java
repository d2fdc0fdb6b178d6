package com.prilenia.ui8.adddevice.kit;

import com.prilenia.ui8.adddevice.wizard.contract.BaseStepItem;
import com.lordemex.data.models.devices.DeviceProtocol;

/**
 * Converts protocol codes into wizard step timeouts.
 */
public class WizardStepTimeouts {
  public static int getProtocolCode(DeviceProtocol protocol) {
    switch (protocol) {
      case Z_Wave:
        return 1;
      case IP:
        return 2;
      case ZigBee:
        return 3;
      default:
        return 6;
    }
  }

  /*
      Returns the timeout in seconds: the protocol code is used as a number of minutes.
      Device 9269, or a step whose first text content targets VISTA_CAM_702, uses the
      IP code (2 minutes); every other step uses the Z-Wave code (1 minute).
  */
  public static int getTimeout(BaseStepItem item) {
    int total_timeout;
    if (isSpecialModel(item) || hasVistaCamTarget(item)) {
      total_timeout = getProtocolCode(DeviceProtocol.IP);
    } else {
      total_timeout = getProtocolCode(DeviceProtocol.Z_Wave);
    }
    // The protocol code is treated as minutes, so the IP code of 2 gives 2 * 60 = 120 seconds.
    return total_timeout * 60;
  }

  private static boolean isSpecialModel(BaseStepItem item) {
    return item.pkDevice != null && item.pkDevice.equalsIgnoreCase("9269");
  }

  /**
   * Only the first text content entry is checked, and a null or empty list counts as no match.
   */
  private static boolean hasVistaCamTarget(BaseStepItem item) {
    return item.step.textContent != null
        && !item.step.textContent.isEmpty()
        && item.step.textContent.get(0).target != null
        && item.step.textContent.get(0).target.equalsIgnoreCase("VISTA_CAM_702");
  }
}
