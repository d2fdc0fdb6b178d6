/*
 * Holds one row of the controller picker: the controller, its title, subtitle and icon, and the
 * handler that the row reports taps to.
 */
package com.prilenia.ui8.account.users.details.controllers;

import androidx.databinding.ObservableBoolean;

import com.prilenia.dialog.ValueHandler;
import com.lordemex.data.service.mios.models.configuration.Controller;

public class ControllerItem {

    /**
     * Observable so that a bound row redraws when the fragment changes its selection; it starts
     * false until setControllers marks it.
     */
    public final ObservableBoolean selected = new ObservableBoolean();

    public final ValueHandler<Controller.Simple> selectionListener;
    public final Controller.Simple controller;
    public final CharSequence title;
    public final CharSequence subtitle;
    public final int iconResId;
    /**
     * The fragment sets this to whether the row's index is below the size of the list it came
     * from.
     */
    public final boolean indexInRange;

    public ControllerItem(Controller.Simple controller,
                          ValueHandler<Controller.Simple> selectionListener, CharSequence title,
                          CharSequence subtitle, int iconResId, boolean indexInRange) {
        this.controller = controller;
        this.selectionListener = selectionListener;
        this.title = title;
        this.subtitle = subtitle;
        this.iconResId = iconResId;
        this.indexInRange = indexInRange;
    }
}
