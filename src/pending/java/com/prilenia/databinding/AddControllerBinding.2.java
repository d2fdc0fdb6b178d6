package com.prilenia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.learningmode.addezlocontroller.AddControllerViewModel;

/**
 * The header is an included layout, exposed as its own binding rather than as a view.
 */
public abstract class AddControllerBinding extends ViewDataBinding {
    @NonNull
    public final BackTitleBarBinding2 headerView;
    protected AddControllerViewModel mViewModel;

    protected AddControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BackTitleBarBinding2 headerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
    }

    public abstract void setViewModel(@Nullable AddControllerViewModel viewModel);
}
