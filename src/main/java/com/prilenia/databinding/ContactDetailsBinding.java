/*
 * Abstract base for a contact enrollment details layout, holding its container, action button and
 * title views and declaring the EnrollmentViewModel variable. A subclass implements the setter,
 * and the constructor only stores views that the subclass has looked up.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.services.configure.contacts.details.EnrollmentViewModel;

public abstract class ContactDetailsBinding extends ViewDataBinding {

    public final LinearLayout container;

    public final Button actionButton;

    public final TextView titleText;

    /**
     * Holds the last view model given to the subclass setter and is null until then.
     */
    protected EnrollmentViewModel viewModel;

    protected ContactDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout container, Button actionButton, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.actionButton = actionButton;
        this.titleText = titleText;
    }
    public abstract void setViewModel(EnrollmentViewModel viewModel);
}
