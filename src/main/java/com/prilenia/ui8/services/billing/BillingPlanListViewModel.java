/*
 * Feeds the billing plan screen's list. A single untyped observable list can hold both footer and
 * plan-row objects, and itemBinding picks a layout from each object's class. The list also carries
 * its own loading flag and creates one footer that shares the presenter passed to the constructor.
 */
package com.prilenia.ui8.services.billing;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.lordemex.android.R;

import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

/**
 * Binding data for the billing plan list.
 */
public class BillingPlanListViewModel {

    /**
     * Typed as Object so footer and item view models can sit in the same list. itemBinding must
     * have a mapping for every class placed here.
     */
    public final ObservableList<Object> items = new ObservableArrayList<>();

    /**
     * Maps each class to a layout. Both mappings bind the object to the same variable id, 31, so
     * both layouts must declare that variable.
     */
    public final OnItemBindClass<Object> itemBinding = new OnItemBindClass<Object>()
            .map(BillingPlanFooterViewModel.class, 31, R.layout.select_billing_plan_footer_ui8)
            .map(BillingPlanItemViewModel.class, 31, R.layout.select_billing_plan_list_item_ui8);

    public final ObservableBoolean isLoading = new ObservableBoolean(false);

    public final BillingPlanFooterViewModel footer;

    public BillingPlanListViewModel(BillingPlanPresenter presenter) {
        // The footer is created once here, and its presenter is the one this list was built with.
        footer = new BillingPlanFooterViewModel(presenter);
    }
}
