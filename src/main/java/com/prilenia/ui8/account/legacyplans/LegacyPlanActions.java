/*
 * The presenter call a legacy plan screen makes when the user asks to cancel the plan.
 */
package com.prilenia.ui8.account.legacyplans;

import com.prilenia.presenter.PresenterLifecycle;

public interface LegacyPlanActions extends PresenterLifecycle {

    void onCancelRequested();
}
