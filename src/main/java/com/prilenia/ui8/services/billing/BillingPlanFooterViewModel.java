/*
 * Holds the binding state for the footer row of the billing plan list: four observable flags that
 * start false, and the presenter that actions from the footer layout are sent to.
 * BillingPlanListViewModel creates it and hands it the presenter.
 */
package com.prilenia.ui8.services.billing;

import androidx.databinding.ObservableBoolean;

public class BillingPlanFooterViewModel {

    /**
     * Changing these ObservableBoolean values notifies bound views, so the footer updates without
     * rebinding.
     */
    public final ObservableBoolean isVisible = new ObservableBoolean(false);
    public final ObservableBoolean isLoading = new ObservableBoolean(false);
    public final ObservableBoolean isEnabled = new ObservableBoolean(false);
    public final ObservableBoolean isProgressVisible = new ObservableBoolean(false);

    public final BillingPlanPresenter presenter;

    public BillingPlanFooterViewModel(BillingPlanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public String toString() {
        // Only isVisible is printed. The ObservableBoolean is concatenated directly rather than
        // through get().
        return "BillingPlanFooterViewModel{isVisible=" + isVisible + '}';
    }
}
