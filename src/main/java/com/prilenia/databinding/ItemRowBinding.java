/*
 * Abstract ViewDataBinding for a reusable row layout, exposing its icons, title and bold value
 * text, action button and containers, with no bound variable of its own. SoundSettingsBinding
 * embeds it as headerRow, so a screen that includes the row reaches these views through the
 * including binding's field rather than looking them up itself.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.prilenia.base.views.BoldTextView;

public abstract class ItemRowBinding extends ViewDataBinding {
    public final ImageView iconView;

    public final LinearLayout rowContainer;

    public final ImageView leadingIcon;

    public final ImageView trailingIcon;

    public final ImageView actionIcon;

    public final LinearLayout actionContainer;

    public final ImageButton actionButton;

    public final TextView titleView;

    public final ConstraintLayout rootLayout;

    /**
     * Typed as BoldTextView rather than TextView, so callers can use that subclass's members
     * without a cast.
     */
    public final BoldTextView valueView;

    protected ItemRowBinding(Object bindingComponent,
                             View root,
                             int localFieldCount,
                             ImageView iconView,
                             LinearLayout rowContainer,
                             ImageView leadingIcon,
                             ImageView trailingIcon,
                             ImageView actionIcon,
                             LinearLayout actionContainer,
                             ImageButton actionButton,
                             TextView titleView,
                             ConstraintLayout rootLayout,
                             BoldTextView valueView) {
        // Stores each view handed in by the subclass after the base constructor runs; there are no
        // null checks, so a null argument stays null in its field.
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.rowContainer = rowContainer;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.actionIcon = actionIcon;
        this.actionContainer = actionContainer;
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.rootLayout = rootLayout;
        this.valueView = valueView;
    }
}
