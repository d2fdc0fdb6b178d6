/*
 * Holds the icon, divider and title views of a description row layout, plus the DescriptionRow it
 * shows, and hands the binding component, root and field count straight to ViewDataBinding.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.services.details.description.DescriptionRow;

/**
 * Base binding for a description row of service details: icon, divider and title.
 */
public abstract class AdditionalServiceDescriptionPackListItemBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final View divider;
    public final TextView titleText;
    protected DescriptionRow mItem;

    /**
     * Subclasses pass the three views already taken from the inflated layout; each is stored once
     * in a final field, so it cannot be replaced later.
     */
    protected AdditionalServiceDescriptionPackListItemBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView iconView, View divider, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.divider = divider;
        this.titleText = titleText;
    }
}
