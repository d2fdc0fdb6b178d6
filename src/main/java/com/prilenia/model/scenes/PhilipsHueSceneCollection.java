package com.prilenia.model.scenes;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.HashMap;

/**
 * The bridge's scenes by scene id; unknown properties are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PhilipsHueSceneCollection extends HashMap<String, PhilipsHueScene> {

  public PhilipsHueSceneCollection() {
    super();
  }
}
