/*
 * Back and forward navigation actions that every setup step exposes.
 */
package com.prilenia.ui8.register.account;

import com.prilenia.presenter.MainView;

public interface SetupAccountStepPresenter extends MainView {
    void onStepBack();

    void onStepForward();
}
