/*
 * Abstract data-binding holder for a row with one ImageView and one TextView, tied to a
 * ButtonViewModel whose setter a concrete subclass supplies. The constructor only forwards setup
 * to ViewDataBinding and stores both views.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.dashboard.configuredashboard.model.ButtonViewModel;

public abstract class ConfigureDashboardItemBinding extends ViewDataBinding {

    public final ImageView iconImage;
    public final TextView labelText;

    /**
     * Protected, so the concrete subclass and classes in this package can read it.
     */
    protected ButtonViewModel viewModel;

    protected ConfigureDashboardItemBinding (Object bindingComponent, View root, int localFieldCount, ImageView iconImage, TextView labelText) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    public abstract void setViewModel(ButtonViewModel viewModel);
}
