/*
 * Describes one row in the billing plan list. The Plan and its display texts are fixed when the
 * row is built. isChecked is the only mutable part and starts false. Because isChecked is
 * observable, bound views redraw when the checked state changes.
 */
package com.prilenia.ui8.services.billing;

import androidx.databinding.ObservableBoolean;

import com.lordemex.data.service.mios.models.services.plans.Plan;

public class BillingPlanItemViewModel {

    /**
     * The Plan this row represents, kept so a tap on the row can be reported to the presenter with
     * the matching Plan.
     */
    public final Plan plan;
    public final CharSequence name;
    public final CharSequence extraTitle;
    public final ObservableBoolean isChecked = new ObservableBoolean(false);
    public final CharSequence description;

    public BillingPlanItemViewModel(Plan plan, CharSequence name, CharSequence extraTitle,
                                    CharSequence description) {
        this.plan = plan;
        this.name = name;
        this.extraTitle = extraTitle;
        this.description = description;
    }

    @Override
    public String toString() {
        // Reads isChecked.get() so the log shows the current boolean rather than the observable
        // wrapper.
        return "BillingPlanItemViewModel{" + "name=" + name + ", isChecked=" + isChecked.get() + '}';
    }
}
