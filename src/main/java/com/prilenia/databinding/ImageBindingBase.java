/*
 * Gives bindings with one ImageView a public field for it, plus a protected PaymentMethodItem slot
 * that subclasses fill and read when binding.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.services.billing.paymentmethods.PaymentMethodItem;

public abstract class ImageBindingBase extends ViewDataBinding {
    public final ImageView imageView;
    protected PaymentMethodItem viewModel;


    protected ImageBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }
}
