/*
 * Pairing states for one device, each tied to the integer code used in the JSON, plus a fallback
 * constant for codes it does not know.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.lustatus.enums;

import java.util.stream.Stream;

public enum DevicePairingStatus {
  NONE(0),
  CONFIGURING(1),
  CONFIGURED(2),
  FAILED(3),
  EXISTING(4),
  UNKNOWN(-1);

  public final int value;

  DevicePairingStatus(int value) {
    this.value = value;
  }

  public static DevicePairingStatus fromValue(int value) {
    // `fromValue` does a linear scan in declaration order. For example, 3 gives `FAILED`, and 7
    // matches no constant, so it gives `UNKNOWN`.
    return Stream.of(values()).filter(status -> value == status.value).findFirst().orElse(UNKNOWN);
  }
}
