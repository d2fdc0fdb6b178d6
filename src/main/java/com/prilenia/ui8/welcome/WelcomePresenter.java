/*
 * Button actions of the welcome screen, on top of the lifecycle callbacks.
 */
package com.prilenia.ui8.welcome;

import com.prilenia.presenter.PresenterLifecycle;

public interface WelcomePresenter extends PresenterLifecycle {

    void onContinue();

    void onLearnMore();
}
