/*
 * Holds a BillingPlanFooterViewModel and the button and check box of a billing footer layout for
 * subclasses that bind them; the constructor sets the view references once and they never change.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.services.billing.BillingPlanFooterViewModel;

public abstract class BillingCheckBinding extends ViewDataBinding {

    protected BillingPlanFooterViewModel mViewModel;
    // views
    @NonNull
    public final Button button;
    @NonNull
    public final CheckBox checkBox;

    protected BillingCheckBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button button
        , CheckBox checkBox
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.checkBox = checkBox;
    }
}
