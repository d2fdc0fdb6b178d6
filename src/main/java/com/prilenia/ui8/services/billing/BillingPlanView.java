/*
 * Lists what the billing plan presenter can ask its screen to do: render plan data, toggle checks
 * and buttons, show progress and errors, report the chosen plan as ready, and navigate back. It
 * adds to the MainView contract.
 */
package com.prilenia.ui8.services.billing;

import com.prilenia.presenter.MainView;
import com.lordemex.data.service.mios.models.services.plans.Plan;

import java.util.List;

public interface BillingPlanView extends MainView {

    /**
     * Takes the presenter's PlanData list, where each entry carries its own selected flag.
     */
    void showPlans(List<PlanData> plans);

    void setPlanChecked(Plan plan, boolean checked);

    void setPurchaseEnabled(boolean enabled);

    void setContinueEnabled(boolean enabled);

    void setProgressVisible(boolean visible);

    void navigateBack();

    void showPurchaseError(String message);

    /**
     * Called with the selected plan's Stripe plan id and amount once activation or a plan switch
     * has succeeded.
     */
    void showPlanReady(String planId, double amount);

    void showErrorMessage(String message);

    /**
     * The presenter passes billingNavigator.hasSelectedPaymentMethod() here when plan loading
     * finishes or fails, not a loading flag.
     */
    void setPlansLoading(boolean hasSelectedMethod);

    void hideContent();
}
