/*
 * Binding base for the terms of service layout: it names no child views, only the root, and the
 * generated subclass receives a TermsOfServiceViewModel through setTermsViewModel.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.services.billing.termsofservice.TermsOfServiceViewModel;

public abstract class TermsOfServiceBinding extends ViewDataBinding {

    protected TermsOfServiceViewModel termsViewModel;

    protected TermsOfServiceBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setTermsViewModel(TermsOfServiceViewModel termsOfServiceViewModel);
}
