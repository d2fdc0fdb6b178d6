/*
 * Holds the views of one category row (icon, title, arrow, subtitle and divider) plus a protected
 * StaticCategoryViewModel slot; a concrete subclass passes the views found in the layout to the
 * constructor and fills them from that view model.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.adddevice.categories.viewmodel.StaticCategoryViewModel;

public abstract class CategoryItemBinding extends ViewDataBinding {
    protected StaticCategoryViewModel viewModel;
    public final ImageView icon;
    public final TextView title;
    public final ImageView arrowIcon;
    public final TextView subtitle;
    public final View divider;

    protected CategoryItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, TextView title, ImageView arrowIcon, TextView subtitle, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.title = title;
        this.arrowIcon = arrowIcon;
        this.subtitle = subtitle;
        this.divider = divider;
    }
}
