/*
 * Actions the screen's layout can invoke on its presenter.
 */
package com.prilenia.ui8.addcontroller.eula;

import com.prilenia.presenter.PresenterLifecycle;

public interface EulaPresenter extends PresenterLifecycle {

    void onAgreeClicked();

    void showEulaLink();
}
