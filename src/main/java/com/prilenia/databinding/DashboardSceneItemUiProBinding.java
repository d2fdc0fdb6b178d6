/*
 * Abstract binding for a dashboard scene item that holds the layout's root view and a bindable
 * DashboardSceneViewData, leaving setViewModel to a subclass.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.dashboard.sections.scenes.DashboardSceneViewData;

public abstract class DashboardSceneItemUiProBinding extends ViewDataBinding {
    @NonNull
    public final View rootView;

    @Bindable
    protected DashboardSceneViewData viewModel;

    /**
     * _localFieldCount is passed to ViewDataBinding to size the observable-field slots that the
     * subclass registers.
     */
    protected DashboardSceneItemUiProBinding(final Object _bindingComponent, final View _root,
                                     final int _localFieldCount, final View rootView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
    }

    public abstract void setViewModel(@Nullable final DashboardSceneViewData viewModel);

}
