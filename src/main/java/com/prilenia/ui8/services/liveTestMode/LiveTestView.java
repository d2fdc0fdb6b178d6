/*
 * Callbacks the presenter uses to drive the screen: finishing, dialogs, and the ended state.
 */
package com.prilenia.ui8.services.liveTestMode;

import com.prilenia.presenter.MainView;

public interface LiveTestView extends MainView {
    void finishWithSuccess();

    void showExitDialog();

    void showTestEndedDialog();

    void closeView();

    void endTestMode();
}
