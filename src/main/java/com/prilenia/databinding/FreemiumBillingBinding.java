/*
 * Abstract data binding base for a billing screen. A subclass passes in its toolbar, close, title,
 * billing and restore views and the plans RecyclerView, which are kept in public final fields. It
 * also declares setViewModel for a subclass to implement and keeps a FreemiumBillingViewModel in a
 * protected field.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.prilenia.ui8.register.freemium.billing.FreemiumBillingViewModel;

/**
 * Base binding for the billing plans screen with its list and buttons.
 */
public abstract class FreemiumBillingBinding extends ViewDataBinding {

    public final Button closeButton;
    public final ImageButton billingButton;
    public final RecyclerView billingPlansRV;
    public final TextView restoreButton;
    public final Button titleView;
    public final RelativeLayout toolbarRL;

    /**
     * Protected so concrete bindings can read it during a binding pass; it stays null until one is
     * stored.
     */
    protected FreemiumBillingViewModel viewModel;

    protected FreemiumBillingBinding(Object bindingComponent, View root, int localFieldCount,
            Button closeButton,
            ImageButton billingButton,
            RecyclerView billingPlansRV,
            TextView restoreButton,
            Button titleView,
            RelativeLayout toolbarRL) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.billingButton = billingButton;
        this.billingPlansRV = billingPlansRV;
        this.restoreButton = restoreButton;
        this.titleView = titleView;
        this.toolbarRL = toolbarRL;
    }

    /**
     * Abstract, so each concrete binding decides how the view model reaches the toolbar, the list
     * and the buttons.
     */
    public abstract void setViewModel(FreemiumBillingViewModel viewModel);
}
