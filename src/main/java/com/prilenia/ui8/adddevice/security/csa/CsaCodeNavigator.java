/*
 * Callbacks the CSA presenter uses to advance the wizard or end the activity.
 */
package com.prilenia.ui8.adddevice.security.csa;

import com.prilenia.presenter.MainView;

public interface CsaCodeNavigator extends MainView {

    void showNextStep();

    void finishHostActivity();

}
