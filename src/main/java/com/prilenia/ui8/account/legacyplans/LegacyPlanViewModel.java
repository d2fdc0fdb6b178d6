/*
 * Observable fields the legacy plan layout binds to; LegacyPlanFragment.showPlan sets all of them
 * on each refresh.
 */
package com.prilenia.ui8.account.legacyplans;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class LegacyPlanViewModel {

    public final ObservableField<CharSequence> serviceName = new ObservableField<>();

    public final ObservableField<CharSequence> priceText = new ObservableField<>();

    public final ObservableField<CharSequence> startDateText = new ObservableField<>();

    public final ObservableField<CharSequence> endDateText = new ObservableField<>();

    public final ObservableField<Integer> iconRes = new ObservableField<>();

    /**
     * Starts as an empty string rather than null; showPlan may later set it to null when the plan
     * has no status label.
     */
    public final ObservableField<CharSequence> statusText = new ObservableField<>("");

    /**
     * False until showPlan copies the plan's cancellable flag.
     */
    public final ObservableBoolean cancellable = new ObservableBoolean(false);
}
