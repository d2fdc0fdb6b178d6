/*
 * Starts a controller search whose outcome is reported to the search view.
 */
package com.prilenia.ui8.addcontroller.ethernet;

import com.prilenia.presenter.PresenterLifecycle;

public interface SearchControllerPresenter extends PresenterLifecycle {
    void searchForControllers();
}
