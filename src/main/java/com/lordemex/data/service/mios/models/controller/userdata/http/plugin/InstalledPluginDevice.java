/*
 * One device type that a plugin registers, kept as five strings read from the JSON keys. The
 * class-level annotations ignore unknown keys when reading and omit null fields when writing.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.plugin;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class InstalledPluginDevice {
  public final String deviceFileName;
  public final String deviceType;
  public final String implFile;
  /**
   * `Invisible` and `CategoryNum` stay strings even where they hold numbers. Any comparison or
   * range check has to convert them first, and must handle null when the key is absent.
   */
  public final String invisible;
  public final String categoryNum;

  public InstalledPluginDevice(
      @JsonProperty("DeviceFileName") String deviceFileName,
      @JsonProperty("DeviceType") String deviceType,
      @JsonProperty("ImplFile") String implFile,
      @JsonProperty("Invisible") String invisible,
      @JsonProperty("CategoryNum") String categoryNum) {
    this.deviceFileName = deviceFileName;
    this.deviceType = deviceType;
    this.implFile = implFile;
    this.invisible = invisible;
    this.categoryNum = categoryNum;
  }
}
