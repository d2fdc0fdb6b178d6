/*
 * Wraps a Stripe plan id into the JSON body keyed "msp_stripe_plan_id". The annotated constructor
 * also lets Jackson read it back.
 */
package com.lordemex.data.service.mios.models.billing.stripe;

import com.fasterxml.jackson.annotation.JsonProperty;

public class StripeSubscribeRequest {

  public static class Request {

    @JsonProperty("msp_stripe_plan_id")
    public final String stripePlanId;

    public Request(@JsonProperty("msp_stripe_plan_id") String stripePlanId) {
      this.stripePlanId = stripePlanId;
    }
  }
}
