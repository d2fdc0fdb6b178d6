/*
 * Deserializes one wizard list entry, with subtitle, text and button as Text values and type kept
 * as a raw string; the JSON key "steps" binds to a whole Wizard object rather than a step list,
 * and unknown keys are ignored.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.lordemex.data.service.mios.models.Text;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WizardArrayItem {

  public final Text subtitle;
  public final Text text;
  public final Text button;
  public final String type;
  public final Wizard wizard;

  public WizardArrayItem(@JsonProperty("subtitle") Text subtitle, @JsonProperty("text") Text text,
                         @JsonProperty("button") Text button, @JsonProperty("type") String type,
                         @JsonProperty("steps") Wizard wizard) {
    this.subtitle = subtitle;
    this.text = text;
    this.button = button;
    this.type = type;
    this.wizard = wizard;
  }
}
