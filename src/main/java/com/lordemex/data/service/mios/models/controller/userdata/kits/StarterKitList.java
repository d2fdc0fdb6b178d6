package com.lordemex.data.service.mios.models.controller.userdata.kits;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Pojo that represents a list of starter kits
 */
public class StarterKitList {
  /**
   * Maps the top-level "Kits" array; the list is null if the key is absent.
   */
  public final List<StarterKit> kits;

  @JsonCreator
  public StarterKitList(@JsonProperty("Kits") List<StarterKit> kits) {
    this.kits = kits;
  }
}
