/*
 * One pairing job from the status reply, decoded by Jackson through the annotated constructor. The
 * raw integer codes for protocol and status are turned into enums at construction, and the job's
 * device entries are kept as `PairingDevice` objects.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.lustatus;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.lordemex.data.service.mios.models.controller.userdata.http.lustatus.enums.PairingStatus;
import com.lordemex.data.service.mios.models.controller.userdata.http.lustatus.enums.Protocol;

import java.util.List;

public class Pairing {
  public final Protocol protocol;
  public final int add;
  public final long jobId;
  public final PairingStatus status;
  public final int added;
  public final int removed;
  public final long time;
  public final List<PairingDevice> devices;

  public Pairing(
      @JsonProperty("Protocol") int protocol,
      @JsonProperty("Add") int add,
      @JsonProperty("Job") long jobId,
      @JsonProperty("Status") int status,
      @JsonProperty("Added") int added,
      @JsonProperty("Removed") int removed,
      @JsonProperty("Time") long time,
      @JsonProperty("Devices") List<PairingDevice> devices) {
    // A code with no matching constant becomes `UNKNOWN` instead of failing the whole parse, so a
    // `Protocol` of 9 yields `Protocol.UNKNOWN` while 1 yields `ZWAVE`.
    this.protocol = Protocol.fromValue(protocol);
    this.add = add;
    this.jobId = jobId;
    this.status = PairingStatus.fromValue(status);
    this.added = added;
    this.removed = removed;
    this.time = time;
    this.devices = devices;
  }
}
