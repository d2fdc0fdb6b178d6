package com.prilenia.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.dashboard.configuredashboard.model.SectionViewModel;

/**
 * Base binding for one configurable dashboard section: an icon, an editable name and a remove
 * icon, driven by a SectionViewModel.
 */
public abstract class DashboardConfigureBinding extends ViewDataBinding {

    public final ImageView iconView;

    public final EditText nameInput;

    public final ImageView removeIcon;

    protected SectionViewModel viewModel;

    protected DashboardConfigureBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconView, EditText nameInput, ImageView removeIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.nameInput = nameInput;
        this.removeIcon = removeIcon;
    }
    public abstract void setViewModel(SectionViewModel viewModel);
}
