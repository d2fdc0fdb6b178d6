// Stands in for Stripe's payments-core (com.stripe.android); only the members the app calls.
package com.stripe.android;

/** What the payment session collects besides the payment method. */
public final class PaymentSessionConfig {
    private final boolean shippingInfoRequired;
    private final boolean shippingMethodsRequired;

    private PaymentSessionConfig(Builder builder) {
        shippingInfoRequired = builder.shippingInfoRequired;
        shippingMethodsRequired = builder.shippingMethodsRequired;
    }

    public static final class Builder {
        private boolean shippingInfoRequired = true;
        private boolean shippingMethodsRequired = true;

        public Builder setShippingInfoRequired(boolean shippingInfoRequired) {
            this.shippingInfoRequired = shippingInfoRequired;
            return this;
        }

        public Builder setShippingMethodsRequired(boolean shippingMethodsRequired) {
            this.shippingMethodsRequired = shippingMethodsRequired;
            return this;
        }

        public PaymentSessionConfig build() {
            return new PaymentSessionConfig(this);
        }
    }
}
