/*
 * Describes one installed plugin as an immutable object, filled by Jackson from the constructor's
 * annotated JSON keys. It nests `InstalledPluginFile` and `InstalledPluginDevice` lists, and the
 * same class-level annotations control both reading and writing.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.plugin;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * When reading, any JSON key not named in the constructor is dropped instead of causing an error.
 * When writing, null fields are left out, so a plugin with no `Icon` writes no "Icon" key at all.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class InstalledPlugin {
  public final String version;
  /**
   * Flag-like values such as `AllowMultiple`, `Hidden` and `AutoUpdate` are kept as strings
   * exactly as they arrive. Any yes/no test has to compare the strings themselves.
   */
  public final String allowMultiple;
  public final String title;
  public final String icon;
  public final String instructions;
  public final String hidden;
  public final String autoUpdate;
  /**
   * These are primitive `int` values, so an absent key becomes 0. Unlike the string fields, they
   * are always written out, because `NON_NULL` never drops a primitive.
   */
  public final int remoteFriendly;
  public final int systemPlugin;
  public final List<InstalledPluginFile> files;
  public final List<InstalledPluginDevice> devices;
  public final String versionMajor;
  public final String versionMinor;
  public final String supportedPlatforms;
  public final String minimumVersion;
  public final String devStatus;
  public final String approved;
  /**
   * This one is bound from the lowercase key "id", and `timestamp` likewise uses a lowercase key,
   * while the other keys are capitalized. Renaming a key must keep this exact casing.
   */
  public final int id;
  public final String oldVersion;
  /**
   * Both timestamps are `int`, so a JSON number above 2147483647 will not fit into them during
   * binding.
   */
  public final int oldTimestamp;
  public final int timestamp;

  public InstalledPlugin(
      @JsonProperty("Version") String version,
      @JsonProperty("AllowMultiple") String allowMultiple,
      @JsonProperty("Title") String title,
      @JsonProperty("Icon") String icon,
      @JsonProperty("Instructions") String instructions,
      @JsonProperty("Hidden") String hidden,
      @JsonProperty("AutoUpdate") String autoUpdate,
      @JsonProperty("RemoteFriendly") int remoteFriendly,
      @JsonProperty("SystemPlugin") int systemPlugin,
      @JsonProperty("Files") List<InstalledPluginFile> files,
      @JsonProperty("Devices") List<InstalledPluginDevice> devices,
      @JsonProperty("VersionMajor") String versionMajor,
      @JsonProperty("VersionMinor") String versionMinor,
      @JsonProperty("SupportedPlatforms") String supportedPlatforms,
      @JsonProperty("MinimumVersion") String minimumVersion,
      @JsonProperty("DevStatus") String devStatus,
      @JsonProperty("Approved") String approved,
      @JsonProperty("id") int id,
      @JsonProperty("OldVersion") String oldVersion,
      @JsonProperty("OldTimestamp") int oldTimestamp,
      @JsonProperty("timestamp") int timestamp) {
    this.version = version;
    this.allowMultiple = allowMultiple;
    this.title = title;
    this.icon = icon;
    this.instructions = instructions;
    this.hidden = hidden;
    this.autoUpdate = autoUpdate;
    this.remoteFriendly = remoteFriendly;
    this.systemPlugin = systemPlugin;
    this.files = files;
    this.devices = devices;
    this.versionMajor = versionMajor;
    this.versionMinor = versionMinor;
    this.supportedPlatforms = supportedPlatforms;
    this.minimumVersion = minimumVersion;
    this.devStatus = devStatus;
    this.approved = approved;
    this.id = id;
    this.oldVersion = oldVersion;
    this.oldTimestamp = oldTimestamp;
    this.timestamp = timestamp;
  }
}
