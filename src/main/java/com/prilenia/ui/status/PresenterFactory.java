/*
 * Creates the ActivationListener for a MainView, sharing the given MessageManager with it.
 */
package com.prilenia.ui.status;

import com.prilenia.presenter.MainView;
import com.prilenia.presenter.MessageManager;

public interface PresenterFactory {
    ActivationListener create(MainView view, MessageManager messageManager);
}
