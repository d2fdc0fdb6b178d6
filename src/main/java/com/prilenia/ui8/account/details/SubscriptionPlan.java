/*
 * Holds one subscription plan as the account screen shows it: id, name, price and period, nullable
 * resource ids, date strings, visibility flags and day counts, all final except discountResId.
 * SubscriptionPlanBuilder collects values through chained setters and build passes them to the
 * constructor. MyAccountFragment.buildPlanItem reads a plan once to make one AccountState row,
 * formatting price and dates and copying the flags.
 */
package com.prilenia.ui8.account.details;

public class SubscriptionPlan {

    /**
     * Null means no trial line, as buildTrialText then returns an empty string; otherwise any
     * literal "UTC" is stripped before display.
     */
    public final String freeTrialText;
    public final String name;
    public final Integer badgeResId;
    /**
     * Null gives no status text; the pending-cancellation resource turns a future end date's
     * wording into cancelled.
     */
    public final Integer statusResId;
    public final boolean showUpgrade;
    public final boolean showRenew;

    public final boolean showBanner;
    /**
     * Passed to ServiceViewMapper.cycleLabel to form the part after the slash in the price text.
     */
    public final String billingPeriod;
    public final double price;
    /**
     * The diff list matches rows by this id ignoring case, so it must be non-null.
     */
    public final String planId;
    public final int trialDays;
    public final int gracePeriodDays;
    /**
     * Shown after the start label with any literal "UTC" removed; must be non-null.
     */
    public final String startDate;
    /**
     * Also parsed with DateFormats.usDate to pick the status word; unparseable text still shows
     * but without that word.
     */
    public final String endDate;
    public final boolean autoRenew;
    public final boolean showCancel;
    public final boolean showAddOn;
    public final boolean showPending;
    public final boolean showManage;
    public final boolean showSupport;
    public final boolean showDetails;
    public final int renewalDays;
    /**
     * Only non-final field; its presence, not its value, sets the row's discount flag.
     */
    public Integer discountResId;

    /**
     * Nine boolean parameters sit side by side, so swapping two still compiles; the builder must
     * pass them in exactly this order.
     */
    public SubscriptionPlan(String planId, String name, double price,
                            String billingPeriod, Integer statusResId, String startDate, String endDate, Integer badgeResId, boolean beShowBanner, boolean showCancel,
                            boolean showUpgrade,
                            boolean showRenew,
                            boolean showAddOn,
                            boolean showPending,
                            boolean showDetails,
                            boolean showManage,
                            boolean showSupport,
                            String freeTrialText, Integer discountResId, boolean autoRenew, int trialDays, int gracePeriodDays, int renewalDays) {
        this.planId = planId;
        this.name = name;
        this.price = price;
        this.billingPeriod = billingPeriod;
        this.statusResId = statusResId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.badgeResId = badgeResId;
        this.showBanner = beShowBanner;
        this.showCancel = showCancel;
        this.showUpgrade = showUpgrade;
        this.showRenew = showRenew;
        this.showAddOn = showAddOn;
        this.showPending = showPending;
        this.showDetails = showDetails;
        this.showManage = showManage;
        this.showSupport = showSupport;
        this.freeTrialText = freeTrialText;
        this.discountResId = discountResId;
        this.autoRenew = autoRenew;
        this.trialDays = trialDays;
        this.gracePeriodDays = gracePeriodDays;
        this.renewalDays = renewalDays;
    }

    /**
     * Every field starts at its default (null, false, 0 or 0.0) and keeps it unless a setter runs,
     * so an unset price shows as "$0.00/"; build can be called again to make another plan with the
     * current values.
     */
    static class SubscriptionPlanBuilder {
        public boolean showDetails;
        public boolean showSupport;
        public String freeTrialText;
        public String planId;
        public String name;
        public double price;
        public String billingPeriod;
        public Integer statusResId;
        public String startDate;
        public String endDate;
        public Integer badgeResId;
        public boolean showBanner;
        public boolean showCancel;
        public boolean showUpgrade;
        public boolean showRenew;
        public boolean showAddOn;

        public boolean showPending;
        public Integer discountResId;
        public boolean autoRenew;
        public int trialDays;
        public int gracePeriodDays;
        public int renewalDays;
        public boolean showManage;

        public SubscriptionPlanBuilder() {}

        /**
         * Argument order matches the constructor, including showAddOn, showPending, showDetails,
         * showManage, showSupport, so each flag lands in its own field.
         */
        public SubscriptionPlan build() {
            return new SubscriptionPlan(planId, name, price, billingPeriod, statusResId, startDate, endDate, badgeResId, showBanner, showCancel, showUpgrade, showRenew, showAddOn, showPending, showDetails, showManage, showSupport, freeTrialText, discountResId, autoRenew, trialDays, gracePeriodDays, renewalDays);
        }

        /**
         * Each with* method sets one field and returns this for chaining; calling the same setter
         * twice keeps the last value.
         */
        public SubscriptionPlanBuilder withShowBanner(boolean showBanner) {
            this.showBanner = showBanner;
            return this;
        }

        public SubscriptionPlanBuilder withShowCancel(boolean z) {
            this.showCancel = z;
            return this;
        }

        /**
         * Null leaves the built row without the discount flag.
         */
        public SubscriptionPlanBuilder withDiscountResId(Integer num) {
            this.discountResId = num;
            return this;
        }

        public SubscriptionPlanBuilder withShowUpgrade(boolean z) {
            this.showUpgrade = z;
            return this;
        }

        public SubscriptionPlanBuilder withShowRenew(boolean z) {
            this.showRenew = z;
            return this;
        }

        public SubscriptionPlanBuilder withShowPending(boolean z) {
            this.showPending = z;
            return this;
        }

        public SubscriptionPlanBuilder withShowAddOn(boolean z) {
            this.showAddOn = z;
            return this;
        }

        public SubscriptionPlanBuilder withBillingPeriod(String str) {
            this.billingPeriod = str;
            return this;
        }

        /**
         * Must be text DateFormats.usDate can parse for the status word to appear.
         */
        public SubscriptionPlanBuilder withEndDate(String str) {
            this.endDate = str;
            return this;
        }

        public SubscriptionPlanBuilder withShowDetails(boolean z) {
            this.showDetails = z;
            return this;
        }

        public SubscriptionPlanBuilder withAutoRenew(boolean z) {
            this.autoRenew = z;
            return this;
        }

        public SubscriptionPlanBuilder withBadgeResId(Integer num) {
            this.badgeResId = num;
            return this;
        }

        public SubscriptionPlanBuilder withName(String str) {
            this.name = str;
            return this;
        }

        public SubscriptionPlanBuilder withShowSupport(boolean z) {
            this.showSupport = z;
            return this;
        }

        public SubscriptionPlanBuilder withTrialDays(int i) {
            this.trialDays = i;
            return this;
        }

        public SubscriptionPlanBuilder withRenewalDays(int i) {
            this.renewalDays = i;
            return this;
        }

        public SubscriptionPlanBuilder withShowManage(boolean z) {
            this.showManage = z;
            return this;
        }

        public SubscriptionPlanBuilder withStartDate(String str) {
            this.startDate = str;
            return this;
        }

        /**
         * Null gives no status line and the active wording for a future end date.
         */
        public SubscriptionPlanBuilder withStatusResId(Integer num) {
            this.statusResId = num;
            return this;
        }

        /**
         * Left null, the built plan fails the diff list's id match.
         */
        public SubscriptionPlanBuilder withPlanId(String str) {
            this.planId = str;
            return this;
        }

        public SubscriptionPlanBuilder withPrice(double d) {
            this.price = d;
            return this;
        }

        public SubscriptionPlanBuilder withFreeTrialText(String str) {
            this.freeTrialText = str;
            return this;
        }

        public SubscriptionPlanBuilder withGracePeriodDays(int i) {
            this.gracePeriodDays = i;
            return this;
        }
    }
}
