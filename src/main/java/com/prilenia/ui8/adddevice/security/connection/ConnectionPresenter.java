/*
 * Presenter operations the connection screen calls: load, toggle the option list, submit.
 */
package com.prilenia.ui8.adddevice.security.connection;

import com.prilenia.presenter.PresenterLifecycle;

public interface ConnectionPresenter extends PresenterLifecycle {
    void loadConnectionTypes();

    void toggleSelection();

    void submit();
}
