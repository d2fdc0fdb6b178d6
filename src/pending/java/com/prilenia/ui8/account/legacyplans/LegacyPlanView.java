package com.prilenia.ui8.account.legacyplans;

import com.prilenia.presenter.MainView;

import l.n.a_2;

/**
 * Display and navigation calls the legacy plan presenter makes on its screen.
 */
public interface LegacyPlanView extends MainView {

    void showPlan(LegacyPlanItem planItem);

    /**
     * onConfirmed runs only if the user accepts the confirmation.
     */
    void confirmCancel(a_2 onConfirmed);

    void openMyAccount();
}
