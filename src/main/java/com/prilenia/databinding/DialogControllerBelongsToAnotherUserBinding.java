/*
 * Abstract data-binding base that keeps a button and a text view from an inflated layout, plus a
 * presenter slot typed as ProgressDialogModel; the constructor hands binding setup to
 * ViewDataBinding, then stores both views.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.base.dialog.ProgressDialogModel;

/**
 * This is the base for a progress dialog's button and label.
 */
public abstract class DialogControllerBelongsToAnotherUserBinding extends ViewDataBinding {

    public final Button actionButton;
    public final TextView labelText;

    /**
     * No setter is declared here, so this stays null until a subclass or same-package code assigns
     * it.
     */
    protected ProgressDialogModel mPresenter;

    protected DialogControllerBelongsToAnotherUserBinding(Object bindingComponent, View root, int localFieldCount, Button actionButton, TextView labelText) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.labelText = labelText;
    }
}
