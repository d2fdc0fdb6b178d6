/*
 * Binds a kit from JSON, taking its key from "PK_Kit" and its device entries from "Devices", and
 * gives it value equality over those two fields.
 */
package com.lordemex.data.service.mios.models.controller.userdata.kits;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Pojo holding user data from kit details
 */
public class StarterKit {
  public final String pkKit;
  public final List<StarterKitDevice> devices;

  @JsonCreator
  public StarterKit(@JsonProperty("PK_Kit") String pkKit, @JsonProperty("Devices") List<StarterKitDevice> devices) {
    this.pkKit = pkKit;
    this.devices = devices;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    StarterKit that = (StarterKit) o;

    // Both fields are compared null-tolerantly, so two nulls match and one null does not; devices
    // is compared element by element in order through StarterKitDevice.equals.
    if (pkKit != null ? !pkKit.equals(that.pkKit) : that.pkKit != null) return false;
    return devices != null ? devices.equals(that.devices) : that.devices == null;

  }

  @Override
  public int hashCode() {
    // A null key or list contributes 0, so a kit with both fields null hashes to 0.
    int result = pkKit != null ? pkKit.hashCode() : 0;
    result = 31 * result + (devices != null ? devices.hashCode() : 0);
    return result;
  }
}
