package com.prilenia.ui8.account.details;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * One subscribed-plan row of the account screen (item layout account_subscribed_plan_list_item_ui8),
 * built by MyAccountFragment from a SubscriptionPlan. The flags decide which actions the row shows;
 * the row's buttons call back through callbacks with the row's planId.
 */
public class AccountState {
    public final String planId;
    public final String name;
    public final String price;
    public final Integer badgeResId;
    public final CharSequence dateText;
    public final String startDate;
    public final String endDate;
    public final AccountCallbacks callbacks;

    /** The trial text under the plan name; null when the plan has no trial. */
    public final ObservableField<CharSequence> subtitle = new ObservableField<>();
    public final ObservableField<String> statusText = new ObservableField<>();
    public final ObservableBoolean showBanner = new ObservableBoolean();
    public final ObservableBoolean showDiscount = new ObservableBoolean();
    public final ObservableBoolean showUpgrade = new ObservableBoolean();
    public final ObservableBoolean showRenew = new ObservableBoolean();
    public final ObservableBoolean showCancel = new ObservableBoolean();
    public final ObservableBoolean showAddOn = new ObservableBoolean();
    public final ObservableBoolean showPending = new ObservableBoolean();
    public final ObservableBoolean showDetails = new ObservableBoolean();
    public final ObservableBoolean showManage = new ObservableBoolean();
    public final ObservableBoolean showSupport = new ObservableBoolean();
    public final ObservableBoolean upgradeEnabled = new ObservableBoolean();

    public AccountState(String planId, String name, String price, Integer badgeResId, CharSequence dateText,
                        String startDate, String endDate, CharSequence trialText, AccountCallbacks callbacks) {
        this.planId = planId;
        this.name = name;
        this.price = price;
        this.badgeResId = badgeResId;
        this.dateText = dateText;
        this.startDate = startDate;
        this.endDate = endDate;
        this.callbacks = callbacks;
        this.subtitle.set(trialText);
    }
}
