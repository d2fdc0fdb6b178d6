/*
 * Holds the views of an inflated title bar layout so callers can reach them as public final
 * fields. A generated subclass maps the layout and passes each view to this constructor by
 * position. ViewDataBinding keeps the root and the observed-field slots.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.prilenia.base.views.TitleActivityTextView;

/**
 * Base binding for a toolbar: back, action and secondary buttons, title and subtitle labels, a
 * content frame, and two guidelines.
 */
public abstract class MenuTitleBarBinding extends ViewDataBinding {

    public final TextView titleLabel;

    public final ImageButton backButton;

    public final FrameLayout contentFrame;

    public final Guideline startGuideline;

    public final Guideline endGuideline;

    public final ImageButton actionButton;

    public final ImageButton secondaryButton;

    public final ConstraintLayout rootLayout;

    public final TextView subtitleLabel;

    public final TitleActivityTextView titleView;

    /**
     * The views are stored as passed from the inflated layout; this class declares no bindable
     * variables.
     */
    protected MenuTitleBarBinding(Object bindingComponent, View root,
                              int localFieldCount, TextView titleLabel, ImageButton backButton,
                              FrameLayout contentFrame, Guideline startGuideline, Guideline endGuideline,
                              ImageButton actionButton, ImageButton secondaryButton,
                              ConstraintLayout rootLayout, TextView subtitleLabel,
                              TitleActivityTextView titleView) {
        // localFieldCount sets how many observed-field slots there are; MenuTitleBarBindingImpl
        // passes 0 because it observes nothing.
        super(bindingComponent, root, localFieldCount);
        // Arguments are matched by position only. Two TextViews and three ImageButtons share
        // types, so a subclass that swaps two of them still compiles but binds the wrong view.
        this.titleLabel = titleLabel;
        this.backButton = backButton;
        this.contentFrame = contentFrame;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.actionButton = actionButton;
        this.secondaryButton = secondaryButton;
        this.rootLayout = rootLayout;
        this.subtitleLabel = subtitleLabel;
        this.titleView = titleView;
    }
}
