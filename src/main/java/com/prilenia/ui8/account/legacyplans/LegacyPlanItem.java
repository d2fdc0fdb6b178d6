/*
 * Immutable snapshot of one legacy plan as the screen shows it, built by the presenter's
 * toPlanItem and read by the fragment's showPlan and updateDateLines.
 */
package com.prilenia.ui8.account.legacyplans;

public class LegacyPlanItem {

    public final String serviceName;

    public final double amount;

    public final String billingCycle;

    /**
     * Null when the plan state has no status label; otherwise a string resource id.
     */
    public final Integer statusTextRes;

    public final String startDate;
    
    /**
     * Must parse with DateFormats.usDate for a status word to be shown next to it.
     */
    public final String endDate;

    public final Integer iconRes;

    public final boolean cancellable;

    public LegacyPlanItem(String serviceName, double amount, String billingCycle, Integer statusTextRes, String startDate, String endDate, Integer iconRes, boolean cancellable) {
        this.serviceName = serviceName;
        this.amount = amount;
        this.billingCycle = billingCycle;
        this.statusTextRes = statusTextRes;
        this.startDate = startDate;
        this.endDate = endDate;
        this.iconRes = iconRes;
        this.cancellable = cancellable;
    }
}
