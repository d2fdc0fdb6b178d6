package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.dashboard.configuredashboard.model.TitleViewModel;

/**
 * Base binding for the image row of the dashboard configuration list; its views are held by the
 * subclass.
 */
public abstract class ConfigureDashboardBinding extends ViewDataBinding {

    protected TitleViewModel viewModel;

    protected ConfigureDashboardBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(TitleViewModel viewModel);
}
