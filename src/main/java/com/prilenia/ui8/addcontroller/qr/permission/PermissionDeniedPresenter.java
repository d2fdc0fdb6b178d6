/*
 * Presenter actions for the permission-denied dialog's settings and dismiss buttons.
 */
package com.prilenia.ui8.addcontroller.qr.permission;

import com.prilenia.presenter.PresenterLifecycle;

public interface PermissionDeniedPresenter extends PresenterLifecycle {
    void onSettingsClicked();

    void onDismissClicked();
}
