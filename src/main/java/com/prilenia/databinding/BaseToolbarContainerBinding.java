/*
 * Abstract data-binding base whose only exposed child is toolbarLayout, itself a
 * ScheduleBackTitleBarBinding for a nested layout. Unlike the other inflaters here, both factory
 * methods take a parent and an attach flag and pass them unchanged to inflateInternal.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordemex.android.R;

public abstract class BaseToolbarContainerBinding extends ViewDataBinding {
    public final ScheduleBackTitleBarBinding toolbarLayout;

    protected BaseToolbarContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          ScheduleBackTitleBarBinding toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarLayout = toolbarLayout;
    }

    public static BaseToolbarContainerBinding inflate(LayoutInflater inflater,
                                                      ViewGroup parent, boolean attachToParent) {
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToParent is true, the inflated root is added to parent at once. When it is false,
     * parent only supplies layout parameters and the caller must attach the root.
     */
    @Deprecated
    public static BaseToolbarContainerBinding inflateWithComponent(LayoutInflater inflater,
                                                                   ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return (BaseToolbarContainerBinding)ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_network_info, parent, attachToParent, bindingComponent);
    }
}
