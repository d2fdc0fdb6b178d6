package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.dashboard.configuredashboard.model.InputViewModel;

/**
 * Base binding that holds only the configuration model. It exposes no views.
 */
public abstract class ConfigureDashboardBinding2 extends ViewDataBinding {

    protected InputViewModel model;

    protected ConfigureDashboardBinding2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setConfigModel(InputViewModel viewModel);
}
