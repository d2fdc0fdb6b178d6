/*
 * A step view with presenter lifecycle whose loading state the host can toggle.
 */
package com.prilenia.ui8.register.account;

import com.prilenia.presenter.PresenterLifecycle;

public interface SetupAccountStepView extends PresenterLifecycle {
    void setLoading(boolean loading);
}
