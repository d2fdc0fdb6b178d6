/*
 * An immutable snapshot of a status reply, built by Jackson through the annotated constructor,
 * which maps each JSON key to a final public field. The reply carries version and time counters, a
 * list of `Pairing` jobs, per-device status entries and a set of summary counters. `toString`
 * gives a one-line dump of every field for logging. No field is derived or checked; values are
 * kept exactly as they were decoded.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.lustatus;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.lordemex.data.service.mios.models.controller.userdata.http.status.StatusDevice;

import java.util.List;

public class LuStatusResponse {
  /**
   * The four counters are primitive `long`, so a missing key cannot be told apart from a real 0,
   * because Jackson passes 0 by default for an absent primitive creator property.
   */
  public final long dataVersion;
  public final long loadTime;
  public final long userDataVersion;
  public final long timestamp;
  /**
   * Both lists hold the reference Jackson built, without copying it; `final` fixes the reference,
   * but the list contents can still be changed by anyone holding it.
   */
  public final List<Pairing> pairings;
  public final List<StatusDevice> devices;
  /**
   * The summary counts are boxed `Integer`, so an absent key leaves null here rather than 0, and
   * callers must check for null before unboxing.
   */
  public final Integer lightsOn;
  public final Integer lightsOff;
  public final Integer doorsLocked;
  public final Integer doorsUnlocked;
  public final Integer sensorsTripped;
  public final Integer sensorsNotTripped;
  public final Integer failedDevices;
  public final Integer visibleDevices;
  public final Integer partitionsActive;
  public final Integer partitionsNotactive;
  /**
   * Kept as the raw string from the reply; it is not parsed into a date or time type.
   */
  public final String localTime;
  public final Integer zWaveStatus;
  public final Integer mode;

  public LuStatusResponse(
      @JsonProperty("DataVersion") long dataVersion,
      @JsonProperty("LoadTime") long loadTime,
      @JsonProperty("UserData_DataVersion") long userDataVersion,
      @JsonProperty("TimeStamp") long timestamp,
      @JsonProperty("Pairing") List<Pairing> pairings,
      @JsonProperty("devices") List<StatusDevice> devices,
      @JsonProperty("lights_on") Integer lightsOn,
      @JsonProperty("lights_off") Integer lightsOff,
      @JsonProperty("doors_locked") Integer doorsLocked,
      @JsonProperty("doors_unlocked") Integer doorsUnlocked,
      @JsonProperty("sensors_tripped") Integer sensorsTripped,
      @JsonProperty("sensors_not_tripped") Integer sensorsNotTripped,
      @JsonProperty("failed_devices") Integer failedDevices,
      @JsonProperty("visible_devices") Integer visibleDevices,
      @JsonProperty("partitions_active") Integer partitionsActive,
      @JsonProperty("partitions_notactive") Integer partitionsNotactive,
      @JsonProperty("LocalTime") String localTime,
      @JsonProperty("ZWaveStatus") Integer zWaveStatus,
      @JsonProperty("Mode") Integer mode) {
    this.dataVersion = dataVersion;
    this.loadTime = loadTime;
    this.userDataVersion = userDataVersion;
    this.timestamp = timestamp;
    this.pairings = pairings;
    this.devices = devices;
    this.lightsOn = lightsOn;
    this.lightsOff = lightsOff;
    this.doorsLocked = doorsLocked;
    this.doorsUnlocked = doorsUnlocked;
    this.sensorsTripped = sensorsTripped;
    this.sensorsNotTripped = sensorsNotTripped;
    this.failedDevices = failedDevices;
    this.visibleDevices = visibleDevices;
    this.partitionsActive = partitionsActive;
    this.partitionsNotactive = partitionsNotactive;
    this.localTime = localTime;
    this.zWaveStatus = zWaveStatus;
    this.mode = mode;
  }

  @Override
  public String toString() {
    // Only `localTime` is wrapped in single quotes; the lists print through their own `toString`,
    // so the output length grows with the number of pairings and devices.
    return "LuStatusResponse{"
        + "dataVersion=" + dataVersion
        + ", loadTime=" + loadTime
        + ", userDataVersion=" + userDataVersion
        + ", timestamp=" + timestamp
        + ", pairings=" + pairings
        + ", devices=" + devices
        + ", lightsOn=" + lightsOn
        + ", lightsOff=" + lightsOff
        + ", doorsLocked=" + doorsLocked
        + ", doorsUnlocked=" + doorsUnlocked
        + ", sensorsTripped=" + sensorsTripped
        + ", sensorsNotTripped=" + sensorsNotTripped
        + ", failedDevices=" + failedDevices
        + ", visibleDevices=" + visibleDevices
        + ", partitionsActive=" + partitionsActive
        + ", partitionsNotactive=" + partitionsNotactive
        + ", localTime='" + localTime + '\''
        + ", zWaveStatus=" + zWaveStatus
        + ", mode=" + mode
        + '}';
  }
}
