/*
 * Radio and network protocols for pairing, each tied to its integer code, with `UNKNOWN` as the
 * fallback.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.lustatus.enums;

import java.util.stream.Stream;

public enum Protocol {
  IP(0),
  ZWAVE(1),
  ZIGBEE(2),
  INSTEON(3),
  UPNP(4),
  BLUETOOTH(5),
  ULE(6),
  LPRF(7),
  UNKNOWN(-1);

  public final int value;

  Protocol(int value) {
    this.value = value;
  }

  public static Protocol fromValue(int value) {
    // This is a linear scan over the constants, so 2 returns `ZIGBEE` and 8 returns `UNKNOWN`. An
    // input of -1 also returns `UNKNOWN`, by a direct match.
    return Stream.of(values()).filter(protocol -> value == protocol.value).findFirst().orElse(UNKNOWN);
  }
}
