/*
 * Declares an abstract binding that extends ItemRowBinding with five extra views: the back, info
 * and cancel buttons and two text views. A subclass builds and passes in every view. The
 * constructor forwards the first ten views to ItemRowBinding and keeps the last five in public
 * final fields, which are set once and never reassigned.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilenia.base.views.BoldTextView;

/**
 * Binding of layout back_title_bar: the row views of ItemRowBinding plus the back, info and cancel
 * buttons and the two title texts the blinds settings screens set through their included bar.
 */
public abstract class BlindsTitleBarBinding extends ItemRowBinding {
    public final ImageButton backButton;

    public final TextView titleTextView;

    public final ImageButton infoButton;

    public final TextView title;

    public final Button cancelButton;

    protected BlindsTitleBarBinding(Object bindingComponent, View root, int localFieldCount,
                                   ImageView iconView, LinearLayout rowContainer, ImageView leadingIcon,
                                   ImageView trailingIcon, ImageView actionIcon, LinearLayout actionContainer,
                                   ImageButton actionButton, TextView titleView, ConstraintLayout rootLayout,
                                   BoldTextView valueView, ImageButton backButton, TextView titleTextView,
                                   ImageButton infoButton, TextView title, Button cancelButton) {
        // The first ten view arguments pass to ItemRowBinding in the order received, with no null
        // checks here.
        super(bindingComponent, root, localFieldCount, iconView, rowContainer, leadingIcon, trailingIcon,
                actionIcon, actionContainer, actionButton, titleView, rootLayout, valueView);
        // Stores whatever the subclass passes, including null, for callers to read directly.
        this.backButton = backButton;
        this.titleTextView = titleTextView;
        this.infoButton = infoButton;
        this.title = title;
        this.cancelButton = cancelButton;
    }
}
