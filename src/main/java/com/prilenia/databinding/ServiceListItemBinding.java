/*
 * Abstract data-binding holder for a list row with an ImageView and three TextViews, holding a
 * ServiceListItem. This class declares no setter, so viewModel is written only by subclasses or
 * classes in the same package.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.services.list.ServiceListItem;

public abstract class ServiceListItemBinding extends ViewDataBinding {

    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView statusText;

    protected ServiceListItem viewModel;

    /**
     * titleText, subtitleText and statusText share a type, so swapping those arguments still
     * compiles but binds the wrong view.
     */
    protected ServiceListItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconImage, TextView titleText, TextView subtitleText, TextView statusText) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
    }
}
