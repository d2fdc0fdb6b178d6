/*
 * Operations the legacy plan presenter calls on its screen: render a plan, ask for confirmation
 * before cancelling, and move to the account screen.
 */
package com.prilenia.ui8.account.legacyplans;

import com.prilenia.presenter.MainView;

import rx.functions.Action0;

public interface LegacyPlanView extends MainView {

    void showPlan(LegacyPlanItem planItem);

    void confirmCancel(Action0 onConfirmed);

    void openMyAccount();
}
