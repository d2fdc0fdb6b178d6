/*
 * Exposes every view of a connection security screen to code that drives them with a
 * ConnectionSecurityViewModel. These are texts, a switch, a radio group with two options, an
 * action button, two divider views, a guideline and a nested back-title-bar binding. The
 * constructor receives these from a concrete subclass and only stores them. The @Bindable
 * viewModel is supplied through the abstract setViewModel.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.learningmode.connectionsecurity.ConnectionSecurityViewModel;

public abstract class ConnectionSecurityBinding extends ViewDataBinding {
    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView helpText;

    @NonNull
    public final Switch enableSwitch;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View firstDivider;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final RadioButton secondaryRadio;

    @NonNull
    public final RadioButton securityRadio;

    @NonNull
    public final RadioGroup optionGroup;

    /**
     * Holds a LayoutBackTitleBarBinding rather than a view; it is passed in and stored the same
     * way as the views.
     */
    @NonNull
    public final LayoutBackTitleBarBinding backTitleBar;

    /**
     * Kept as a field although a ConstraintLayout Guideline only positions other views and draws
     * nothing itself.
     */
    @NonNull
    public final Guideline guideline;

    @Bindable
    protected ConnectionSecurityViewModel viewModel;

    /**
     * Parameters arrive in a different order from the fields, so a subclass must follow this
     * signature's order. The five TextView parameters and the two RadioButton parameters would be
     * exchanged silently by a wrong order.
     */
    protected ConnectionSecurityBinding(final Object _bindingComponent, final View _root,
                                        final int _localFieldCount, final TextView footerText,
                                        final RadioButton secondaryRadio, final TextView helpText,
                                        final Guideline guideline, final View firstDivider,
                                        final View secondDivider, final Button actionButton,
                                        final TextView statusText, final RadioGroup optionGroup,
                                        final TextView subtitleText, final TextView titleText,
                                        final Switch enableSwitch, final LayoutBackTitleBarBinding backTitleBar,
                                        final RadioButton securityRadio) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footerText = footerText;
        this.helpText = helpText;
        this.enableSwitch = enableSwitch;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.actionButton = actionButton;
        this.secondaryRadio = secondaryRadio;
        this.securityRadio = securityRadio;
        this.optionGroup = optionGroup;
        this.backTitleBar = backTitleBar;
        this.guideline = guideline;
    }

    /**
     * Implemented by the subclass; the parameter allows a null model.
     */
    public abstract void setViewModel(@Nullable final ConnectionSecurityViewModel viewModel);

}
