/*
 * Lists the user actions the billing plan screen reports: agreeing to terms, choosing or clearing
 * a plan, continuing, going back, and load errors and retries. Lifecycle calls come from
 * PresenterLifecycle.
 */
package com.prilenia.ui8.services.billing;

import androidx.annotation.NonNull;

import com.prilenia.presenter.PresenterLifecycle;
import com.lordemex.data.service.mios.models.services.plans.Plan;

public interface BillingPlanPresenter extends PresenterLifecycle {

    void setAgreed(boolean agreed);

    void onBackPressed();

    void onContinueClicked();

    void onPlanUnselected(@NonNull Plan plan);

    void onPlanSelected(@NonNull Plan plan);

    void onLoadError();

    void onRetry();
}
