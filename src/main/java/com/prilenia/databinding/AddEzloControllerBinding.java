/*
 * Holds the views and view model of a layout with a back-title header. A generated subclass passes
 * the included header binding to the constructor and implements setViewModel, which stores the
 * AddEzloControllerViewModel in the protected field for binding.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.learningmode.addezlocontroller.AddEzloControllerViewModel;

public abstract class AddEzloControllerBinding extends ViewDataBinding {
    @NonNull
    public final LayoutBackTitleBarBinding headerView;
    protected AddEzloControllerViewModel viewModel;

    protected AddEzloControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LayoutBackTitleBarBinding headerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
    }

    public abstract void setViewModel(@Nullable AddEzloControllerViewModel viewModel);
}
