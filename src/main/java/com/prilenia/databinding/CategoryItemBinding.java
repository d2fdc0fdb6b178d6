package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.adddevice.categories.viewmodel.StaticCategoryViewModel;

/**
 * Base binding for one category row: icon, title, subtitle, trailing arrow and divider.
 */
public abstract class CategoryItemBinding extends ViewDataBinding {
    protected StaticCategoryViewModel viewModel;
    public final ImageView icon;
    public final TextView title;
    public final ImageView arrowIcon;
    public final TextView subtitle;
    public final View divider;

    protected CategoryItemBinding(Object obj, View view, int i, ImageView imageView, TextView textView, ImageView imageView2, TextView textView2, View view2) {
        super(obj, view, i);
        this.icon = imageView;
        this.title = textView;
        this.arrowIcon = imageView2;
        this.subtitle = textView2;
        this.divider = view2;
    }
}
