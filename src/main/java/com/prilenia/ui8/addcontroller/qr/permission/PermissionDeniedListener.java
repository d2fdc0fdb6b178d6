/*
 * Host callbacks for the permission-denied dialog's settings and dismiss actions.
 */
package com.prilenia.ui8.addcontroller.qr.permission;

public interface PermissionDeniedListener {
    void onOpenSettings();
    void onRationaleRequested();
}
