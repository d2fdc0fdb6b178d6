/*
 * Holds the state of a plan-picking screen. loadPlans publishes a monthly plan and a yearly plan
 * into the plans LiveData. onPlanSelected keeps at most one plan's selected flag set and remembers
 * the picked plan. onContinue emits a continue event only once a plan has been picked, while close
 * and cancel are one-shot events fired on request. itemDiffCallback gives a list adapter the rules
 * for matching plans by name and comparing their text.
 */
package com.prilenia.ui8.register.freemium.billing;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DiffUtil;

import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.viewmodel.SingleLiveEvent;
import com.lordemex.android.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FreemiumBillingViewModel extends BaseViewModel {
    public FreemiumBillingViewModel(Application application) {
        super(application);
    }

    /**
     * Builds the two plans from string resources: the monthly plan gets a null description, so its
     * descriptionEmpty is true, while the yearly plan carries a savings text.
     */
    private List<FreemiumPlanViewModel> createPlans() {
        List<FreemiumPlanViewModel> plans = new ArrayList<>();

        plans.add(new FreemiumPlanViewModel(getString(R.string.ui8_monthly), getString(R.string.ui8_per_month), null));
        plans.add(new FreemiumPlanViewModel(getString(R.string.ui8_yearly), getString(R.string.ui8_per_year), getString(R.string.ui8_save_month)));

        return plans;
    }

    private void publishPlans() {
        // Replaces the list with new plan objects whose selected flags all start false;
        // itemDiffCallback later matches old and new entries by plan name.
        plans.setValue(createPlans());
    }

    // Copies the given plan's current selection state to every other plan; called before
    // the given plan is toggled on, so the others end up deselected.
    private void deselectOtherPlans(FreemiumPlanViewModel selectedPlan) {
        Iterable<FreemiumPlanViewModel> plans = this.plans.getValue();
        // An unset LiveData value is treated as an empty list, so there is nothing to deselect.
        if(plans == null) {
            plans = CollectionsKt.emptyList();
        }

        for(FreemiumPlanViewModel plan : plans) {
            // Plans are compared with equals, which checks name, price and description rather than
            // object identity.
            if(!Intrinsics.areEqual(plan, selectedPlan)) {
                plan.getSelected().set(selectedPlan.getSelected().get());
            }
        }
    }

    public final DiffUtil.ItemCallback<FreemiumPlanViewModel> getItemDiffCallback() {
        return itemDiffCallback;
    }

    public final SingleLiveEvent<Boolean> getCloseEvent() {
        return closeEvent;
    }

    public final SingleLiveEvent<Boolean> getCancelEvent() {
        return cancelEvent;
    }

    public final SingleLiveEvent<Boolean> getContinueEvent() {
        return continueEvent;
    }

    public final ObservableBoolean getPlanSelected() {
        return planSelected;
    }

    public final void loadPlans() {
        publishPlans();
    }

    public final void fireClose() {
        closeEvent.setValue(true);
    }

    public final void fireCancel() {
        cancelEvent.setValue(true);
    }

    public final void onPlanSelected(FreemiumPlanViewModel itemViewData) {
        Intrinsics.checkNotNullParameter(itemViewData, "itemViewData");

        // planSelected becomes true on any selection, and nothing in this class sets it back to
        // false.
        planSelected.set(true);
        selectedPlan = itemViewData;

        // A click on a plan that is already selected changes nothing. For example, with Monthly
        // selected and Yearly clicked, Yearly is false, so Monthly is set to false and then Yearly
        // is flipped to true.
        if(!itemViewData.getSelected().get()) {
            deselectOtherPlans(itemViewData);
            itemViewData.getSelected().set(!itemViewData.getSelected().get());
        }
    }

    public final void onContinue() {
        // Continue is emitted only after onPlanSelected has stored a plan at least once.
        if(selectedPlan != null) {
            continueEvent.setValue(true);
        }
    }

    public final MutableLiveData<List<FreemiumPlanViewModel>> getPlans() {
        return plans;
    }

    private final DiffUtil.ItemCallback<FreemiumPlanViewModel> itemDiffCallback = new DiffUtil.ItemCallback<FreemiumPlanViewModel>() {
        @Override
        public boolean areItemsTheSame(FreemiumPlanViewModel oldItem, FreemiumPlanViewModel newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");

            return Intrinsics.areEqual(oldItem.getPlanName(), newItem.getPlanName());
        }

        @Override
        public boolean areContentsTheSame(FreemiumPlanViewModel oldItem, FreemiumPlanViewModel newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");

            // equals leaves out the selected flag, so a selection change alone never marks an
            // item's content as changed; selection lives in each item's ObservableBoolean instead.
            return Intrinsics.areEqual(oldItem, newItem);
        }
    };
    /**
     * Starts as an empty list rather than null, so observers see an empty list before loadPlans
     * runs.
     */
    private final MutableLiveData<List<FreemiumPlanViewModel>> plans = new MutableLiveData<>(CollectionsKt.emptyList());
    private final SingleLiveEvent<Boolean> cancelEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> closeEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> continueEvent = new SingleLiveEvent<>();
    private final ObservableBoolean planSelected = new ObservableBoolean(false);
    private FreemiumPlanViewModel selectedPlan;
}
