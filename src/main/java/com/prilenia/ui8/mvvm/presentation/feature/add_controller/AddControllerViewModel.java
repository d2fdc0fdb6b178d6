/*
 * Dialog model that forwards the negative and positive button clicks of a ProgressDialogModel to
 * the DialogCallback given at construction; it keeps no other state.
 */
package com.prilenia.ui8.mvvm.presentation.feature.add_controller;

import android.view.View;

import com.prilenia.ui8.base.dialog.ProgressDialogModel;

public final class AddControllerViewModel extends ProgressDialogModel {
    private final DialogCallback dialogCallback;

    public AddControllerViewModel(DialogCallback dialogCallback) {
        super();
        this.dialogCallback = dialogCallback;
    }

    @Override
    public void onNegativeClick(View view) {
        dialogCallback.onNegative();
    }

    @Override
    public void onPositiveClick(View view) {
        dialogCallback.onPositive();
    }
}
