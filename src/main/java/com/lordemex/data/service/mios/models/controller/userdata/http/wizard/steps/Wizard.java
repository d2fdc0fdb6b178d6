/*
 * Holds one wizard definition deserialized by Jackson: its name, the countable_steps and
 * delete_step integers, and the list of steps; unknown JSON keys are ignored and the list
 * reference is stored as passed.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Wizard {
  public final String name;
  public final int countableSteps;
  public final int deleteStep;
  public final List<Step> steps;

  public Wizard(@JsonProperty("name") String name, @JsonProperty("countable_steps") int countableSteps,
                @JsonProperty("delete_step") int deleteStep, @JsonProperty("steps") List<Step> steps) {
    this.name = name;
    this.countableSteps = countableSteps;
    this.deleteStep = deleteStep;
    this.steps = steps;
  }
}
