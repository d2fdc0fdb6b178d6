/*
 * Actions the fragment and its layout binding can request from the live test presenter.
 */
package com.prilenia.ui8.services.liveTestMode;

import com.prilenia.presenter.PresenterLifecycle;

public interface LiveTestPresenter extends PresenterLifecycle {
    void requestExit();

    void closeView();

    void completeExit();

    void confirmExit();
}
