/*
 * A single device entry inside a pairing job, holding the device id, its pairing state and a kit
 * device key, all decoded from JSON.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.lustatus;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.lordemex.data.service.mios.models.controller.userdata.http.lustatus.enums.DevicePairingStatus;

public class PairingDevice {
  public final long deviceId;
  public final DevicePairingStatus status;
  public final long kitDevicePk;

  public PairingDevice(@JsonProperty("DeviceID") long deviceId,
                       @JsonProperty("Status") int status,
                       @JsonProperty("PK_KitDevice") long kitDevicePk) {
    this.deviceId = deviceId;
    // An unrecognized status code, such as 9, maps to `UNKNOWN` rather than throwing an error.
    this.status = DevicePairingStatus.fromValue(status);
    this.kitDevicePk = kitDevicePk;
  }
}
