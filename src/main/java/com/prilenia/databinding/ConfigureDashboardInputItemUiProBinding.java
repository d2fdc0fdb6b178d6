/*
 * Abstract binding for a text input row, holding the InputViewModel that setConfigModel stores and
 * that a generated subclass binds to an editable field.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.dashboard.configuredashboard.model.InputViewModel;

public abstract class ConfigureDashboardInputItemUiProBinding extends ViewDataBinding {

    protected InputViewModel model;

    protected ConfigureDashboardInputItemUiProBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setConfigModel(InputViewModel viewModel);
}
