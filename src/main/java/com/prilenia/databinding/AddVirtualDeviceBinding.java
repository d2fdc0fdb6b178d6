/*
 * Abstract data-binding holder for a layout with a button, an image and two text views, tied to an
 * AddVirtualDeviceViewModel. The constructor hands setup to ViewDataBinding and keeps each view; a
 * concrete subclass implements setViewModel.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.virtualdevices.addvirtualdevices.AddVirtualDeviceViewModel;

public abstract class AddVirtualDeviceBinding extends ViewDataBinding {

    public final Button actionButton;
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView subtitleText;

    protected AddVirtualDeviceViewModel mViewModel;

    /**
     * Parameters come in a different order than the fields: titleText precedes subtitleText, and
     * iconImage is last.
     */
    protected AddVirtualDeviceBinding(Object bindingComponent, View root, int localFieldCount, Button actionButton, TextView titleText, TextView subtitleText, ImageView iconImage) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
    }

    public abstract void setViewModel(AddVirtualDeviceViewModel viewModel);
}
