/*
 * Abstract base for one row of a SmartStart list, holding its icon, title, subtitle, arrow,
 * divider and badge views and declaring a SmartStartItemViewData variable. The concrete subclass
 * implements setViewModel and binds the row from the protected viewModel field.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.smartstart.list.SmartStartItemViewData;

public abstract class SmartStartListItemBinding extends ViewDataBinding {

    public final ImageView icon;

    public final TextView title;

    public final TextView subtitle;

    public final ImageView arrow;

    public final View divider;

    public final TextView badge;

    protected SmartStartItemViewData viewModel;

    /**
     * Only stores references and configures no view here.
     */
    protected SmartStartListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView icon, TextView title, TextView subtitle, ImageView arrow, View divider,
            TextView badge) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.arrow = arrow;
        this.divider = divider;
        this.badge = badge;
    }
    public abstract void setViewModel(SmartStartItemViewData viewModel);
}
