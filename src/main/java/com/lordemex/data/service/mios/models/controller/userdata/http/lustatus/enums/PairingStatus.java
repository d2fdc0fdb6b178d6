/*
 * States of a whole pairing job, keyed by integer code, with `UNKNOWN` as the fallback for
 * unlisted codes.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.lustatus.enums;

import java.util.stream.Stream;

public enum PairingStatus {
  PENDING(1),
  READY(2),
  CONFIGURING(3),
  SUCCESSFUL(4),
  NONODES(5),
  UNKNOWN(-1);

  public final int value;

  PairingStatus(int value) {
    this.value = value;
  }

  public static PairingStatus fromValue(int value) {
    // Codes start at 1 and no constant has 0, so a status of 0 falls through to `UNKNOWN`, the
    // same as 99.
    return Stream.of(values()).filter(status -> value == status.value).findFirst().orElse(UNKNOWN);
  }
}
