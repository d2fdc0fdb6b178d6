/*
 * Callbacks, keyed by plan id, that each plan row gets from the fragment's presenter, plus refresh
 * and dismiss.
 */
package com.prilenia.ui8.account.details;

public interface AccountCallbacks {
    void onPlanChanged(String planId);

    void onPlanCancelled(String planId);

    void onPlanRenewed(String planId);

    void onPlanUpgraded(String planId);

    void onPlanDetails(String planId);

    void onRefresh();

    void onDismiss();
}
