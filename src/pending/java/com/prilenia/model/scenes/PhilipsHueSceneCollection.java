package com.prilenia.model.scenes;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.HashMap;

/**
 * Raw HashMap: entries come back as generic maps, and unknown properties are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PhilipsHueSceneCollection extends HashMap {

  public PhilipsHueSceneCollection() {
    super();
  }
}
