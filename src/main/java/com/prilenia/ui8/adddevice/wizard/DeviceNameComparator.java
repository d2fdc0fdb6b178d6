/*
 * Orders DeviceItems by AddDeviceFragment.getDeviceName, ignoring case; the presenter's
 * sortDevices uses the single INSTANCE.
 */
package com.prilenia.ui8.adddevice.wizard;

import java.util.Comparator;

/**
 * Comparator for Devices.
 */
public final class DeviceNameComparator implements Comparator<DeviceItem> {

  public static final DeviceNameComparator INSTANCE = new DeviceNameComparator();

  private DeviceNameComparator() {
  }

  @Override
  public final int compare(DeviceItem before, DeviceItem after) {
    return AddDeviceFragment.getDeviceName(before.kitDevice)
        .compareToIgnoreCase(AddDeviceFragment.getDeviceName(after.kitDevice));
  }
}
