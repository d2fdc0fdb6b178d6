package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the generated binding; concrete subclasses store the view model in viewModel and
 * schedule the rebind.
 */
public abstract class SmartStartFinishBinding extends ViewDataBinding {

    // variables
    protected com.prilenia.uipro.smartstart.finish.DeviceReadyViewModel viewModel;
    // views
    public final Button actionButton;
    public final TextView descriptionText;
    public final ImageView imageView;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
    * This constructor is protected and can only be called by subclasses.
    */
    protected SmartStartFinishBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView imageView
        , TextView titleText
        , Button actionButton
        , TextView subtitleText
        , TextView descriptionText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
    }

    /**
     * Implementations must store the view model and request a rebind; the views above are not
     * updated by this class.
     */
    public abstract void setViewModel(com.prilenia.uipro.smartstart.finish.DeviceReadyViewModel ViewModel);

}
