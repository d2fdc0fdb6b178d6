/*
 * Abstract data binding for a connection-type selection screen. It holds final references to the
 * layout's radio buttons, radio group, title, subtitle and footer texts, icon, separator and root
 * ConstraintLayout. It also has two protected model slots that a concrete subclass fills through
 * the abstract setters. Callers reach the views through the public fields and hand the models in
 * with setDeviceState and setSelectionState.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.adddevice.security.connection.ConnectionPresenter;
import com.prilenia.ui8.adddevice.security.connection.ConnectionTypeViewModel;

public abstract class FragmentS2SelectConnectionBinding extends ViewDataBinding {

    public final RadioButton optionOne;

    public final RadioButton optionTwo;

    public final View separator;

    public final TextView titleText;

    public final ImageView iconView;

    public final ConstraintLayout rootLayout;

    public final TextView subtitleText;

    public final RadioGroup optionGroup;

    public final TextView footerText;

    public final RadioButton optionThree;

    /**
     * Protected so a concrete subclass can store and read the model given to setSelectionState;
     * nothing here assigns it, so it stays null until a subclass does.
     */
    protected ConnectionTypeViewModel mSelectionState;

    protected ConnectionPresenter mDeviceState;

    /**
     * Forwards the component, root and observable-slot count to ViewDataBinding, then keeps each
     * view; the fields are final, so a binding stays tied to the views it was built with.
     */
    protected FragmentS2SelectConnectionBinding(Object bindingComponent, View root,
                                       int localFieldCount, RadioButton optionOne, RadioButton optionTwo, View separator,
                                       TextView titleText, ImageView iconView,
                                       ConstraintLayout rootLayout, TextView subtitleText, RadioGroup optionGroup,
                                       TextView footerText, RadioButton optionThree) {
        super(bindingComponent, root, localFieldCount);
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.separator = separator;
        this.titleText = titleText;
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.subtitleText = subtitleText;
        this.optionGroup = optionGroup;
        this.footerText = footerText;
        this.optionThree = optionThree;
    }

    public abstract void setDeviceState(ConnectionPresenter deviceState);

    public abstract void setSelectionState(ConnectionTypeViewModel selectionState);
}
