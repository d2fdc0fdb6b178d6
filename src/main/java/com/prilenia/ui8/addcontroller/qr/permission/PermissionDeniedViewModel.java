/*
 * Observable holder for the dialog message, so bound views refresh whenever setMessage changes it.
 */
package com.prilenia.ui8.addcontroller.qr.permission;

import androidx.databinding.ObservableField;

public class PermissionDeniedViewModel {
    public final ObservableField<String> permissionMessage = new ObservableField<>();
    PermissionDeniedViewModel(){}
}
