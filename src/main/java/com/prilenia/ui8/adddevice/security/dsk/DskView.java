package com.prilenia.ui8.adddevice.security.dsk;

import com.prilenia.presenter.MainView;

/**
 * Callbacks DskPresenterImpl uses to show the scanned key, report a mismatch and navigate.
 */
public interface DskView extends MainView {
    void openNextStep(String dsk);

    void showIncorrectDsk();

    void showDsk(String dsk);

    void finishScreen();

    void goBack();
}
