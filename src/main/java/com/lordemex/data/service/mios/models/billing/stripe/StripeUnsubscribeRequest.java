/*
 * Two JSON bodies for cancelling billing. Request names a Stripe subscription id, and
 * LegacyPlansRequest pairs a billing-plan key with a billing key.
 */
package com.lordemex.data.service.mios.models.billing.stripe;

import com.fasterxml.jackson.annotation.JsonProperty;

public class StripeUnsubscribeRequest {

  public static class Request {

    @JsonProperty("msp_stripe_subscription_id")
    public final String stripeSubscriptionId;

    public Request(@JsonProperty("msp_stripe_subscription_id") String stripeSubscriptionId) {
      this.stripeSubscriptionId = stripeSubscriptionId;
    }
  }

  /**
   * Identifies a legacy billing plan and its billing record.
   */
  public static class LegacyPlansRequest {

    /**
     * Both keys are held as Strings, so they serialize as JSON strings rather than numbers.
     */
    @JsonProperty("PK_BillingPlan")
    public final String pkBillingPlan;

    @JsonProperty("PK_Billing")
    public final String pkBilling;

    public LegacyPlansRequest(@JsonProperty("PK_BillingPlan") String pkBillingPlan,
                              @JsonProperty("PK_Billing") String pkBilling) {
      this.pkBillingPlan = pkBillingPlan;
      this.pkBilling = pkBilling;
    }
  }
}
