/*
 * A single file that a plugin lists, giving source and destination names and paths plus string
 * flags for compression, encryption and role. It is built by Jackson, ignores unknown keys and
 * omits nulls when written back.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.plugin;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class InstalledPluginFile {
  public final String sourceName;
  /**
   * Typed as `Object` so that Jackson accepts whatever JSON shape arrives. A string becomes a
   * `String`, a number a boxed number, an object a `Map` and an array a `List`. Callers must check
   * the runtime type before casting it.
   */
  public final Object sourcePath;
  public final String destName;
  public final String destPath;
  public final String compress;
  public final String encrypt;
  public final String role;

  public InstalledPluginFile(
      @JsonProperty("SourceName") String sourceName,
      @JsonProperty("SourcePath") Object sourcePath,
      @JsonProperty("DestName") String destName,
      @JsonProperty("DestPath") String destPath,
      @JsonProperty("Compress") String compress,
      @JsonProperty("Encrypt") String encrypt,
      @JsonProperty("Role") String role) {
    // Every value is stored unchanged, with no trimming or path joining. Building the full source
    // or destination path is left to the code that reads these fields.
    this.sourceName = sourceName;
    this.sourcePath = sourcePath;
    this.destName = destName;
    this.destPath = destPath;
    this.compress = compress;
    this.encrypt = encrypt;
    this.role = role;
  }
}
