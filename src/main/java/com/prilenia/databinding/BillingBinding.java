/*
 * Exposes the views of one billing plan row, a radio button, a container and title and price
 * texts, together with a bindable FreemiumPlanViewModel. The constructor stores the views that a
 * subclass supplies. The abstract setViewModel is the only way this type offers to supply the
 * model.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.register.freemium.billing.FreemiumPlanViewModel;

public abstract class BillingBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton selectRadio;

    @NonNull
    public final LinearLayout planContainer;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView titleText;

    @Bindable
    protected FreemiumPlanViewModel viewModel;

    protected BillingBinding(final Object _bindingComponent, final View _root,
                             final int _localFieldCount, final LinearLayout planContainer,
                             final TextView titleText, final TextView priceText,
                             final RadioButton selectRadio) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectRadio = selectRadio;
        this.planContainer = planContainer;
        this.priceText = priceText;
        this.titleText = titleText;
    }

    /**
     * Takes a nullable model; what a null model does to the views is left to the implementing
     * subclass.
     */
    public abstract void setViewModel(@Nullable final FreemiumPlanViewModel viewModel);

}
