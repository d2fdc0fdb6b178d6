/*
 * Base for bindings that show an icon with title and subtitle text, exposing the three views as
 * public final fields set once by the constructor.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.register.account.location.setup.search.PredictionItemViewModel;

public abstract class ImageTextBindingBase extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;

    /**
     * Left for subclasses to assign and read during binding; the constructor does not set it.
     */
    protected PredictionItemViewModel viewModel;


    protected ImageTextBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView iconView, TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;

    }


}
