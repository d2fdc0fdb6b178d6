/*
 * Abstract binding base exposing one ImageButton and a protected RestrictionItem model slot; the
 * constructor only stores the button after the base setup, and subclasses supply the binding
 * logic.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.devices.pinCodes.restrictions.RestrictionItem;

public abstract class PinCodeRestrictionItemBinding extends ViewDataBinding {

    public final ImageButton button;
    protected RestrictionItem restrictionsModel;

    protected PinCodeRestrictionItemBinding(Object bindingComponent, View root, int localFieldCount, ImageButton button) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
    }
}
