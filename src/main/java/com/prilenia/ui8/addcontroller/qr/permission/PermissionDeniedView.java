/*
 * Operations the permission-denied presenter invokes on its dialog: open settings, show text,
 * close.
 */
package com.prilenia.ui8.addcontroller.qr.permission;

import com.prilenia.presenter.MainView;

public interface PermissionDeniedView extends MainView {
    void openSettings();
    void setMessage(String message);
    void dismissDialog();
}
