/*
 * Builds a plan-change body with "from" and "to" objects, each holding one "plan" string.
 */
package com.lordemex.data.service.mios.models.billing.stripe;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class StripeSwitchRequest {
  @JsonProperty("from")
  public Payload from;

  @JsonProperty("to")
  public Payload to;

  public StripeSwitchRequest(Payload from, Payload to) {
    this.from = from;
    this.to = to;
  }

  /**
   * Wraps both plan ids in Payload objects.
   */
  public StripeSwitchRequest(String from, String to) {
    this.from = new Payload(from);
    this.to = new Payload(to);
  }

  /**
   * Payload is a non-static inner class, so each instance belongs to an enclosing
   * StripeSwitchRequest.
   */
  public class Payload {
    @JsonProperty("plan")
    private String plan;

    @JsonCreator
    public Payload(@JsonProperty("plan") String plan) {
      this.plan = plan;
    }
  }
}
