/*
 * Abstract data-binding holder for a layout of nineteen views (eight TextViews, six ImageViews,
 * two Buttons and three ConstraintLayout guidelines), tied to a FreemiumDescriptionViewModel. The
 * constructor forwards the binding component, root and local field count to ViewDataBinding, then
 * assigns each view from its matching parameter. A concrete subclass implements setViewModel and
 * so decides how the model reaches these views.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.register.freemium.billing.description.FreemiumDescriptionViewModel;

public abstract class FreemiumDescriptionBinding extends ViewDataBinding {

    public final ImageView actionIcon;
    public final TextView actionText;
    public final TextView captionText;
    public final TextView counterText;
    public final ImageView closeIcon;
    public final TextView detailText;
    public final ImageView footerIcon;
    public final TextView footerText;
    /**
     * Guidelines draw nothing; they are ConstraintLayout anchors, so moving one shifts every view
     * constrained to it.
     */
    public final Guideline bottomGuideline;
    public final Guideline endGuideline;
    public final ImageView bottomIcon;
    public final ImageView helpIcon;
    public final ImageView infoIcon;
    public final TextView infoText;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final Guideline startGuideline;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Protected, so only the concrete subclass and classes in this package can read the stored
     * model.
     */
    protected FreemiumDescriptionViewModel viewModel;

    /**
     * Parameters follow a different order from the field declarations, and many share a type
     * (eight TextViews, six ImageViews, three Guidelines, two Buttons), so swapped arguments still
     * compile but attach the wrong view to a field.
     */
    protected FreemiumDescriptionBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, TextView subtitleText, ImageView actionIcon, TextView actionText, ImageView closeIcon, Button primaryButton, TextView detailText, ImageView infoIcon, TextView infoText, ImageView helpIcon, Guideline startGuideline, Guideline endGuideline, Button secondaryButton, TextView footerText, ImageView footerIcon, TextView captionText, TextView counterText, Guideline bottomGuideline, ImageView bottomIcon) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionIcon = actionIcon;
        this.actionText = actionText;
        this.closeIcon = closeIcon;
        this.primaryButton = primaryButton;
        this.detailText = detailText;
        this.infoIcon = infoIcon;
        this.infoText = infoText;
        this.helpIcon = helpIcon;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.secondaryButton = secondaryButton;
        this.footerText = footerText;
        this.footerIcon = footerIcon;
        this.captionText = captionText;
        this.counterText = counterText;
        this.bottomGuideline = bottomGuideline;
        this.bottomIcon = bottomIcon;
    }

    public abstract void setViewModel(FreemiumDescriptionViewModel viewModel);
}
