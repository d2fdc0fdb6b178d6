package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.services.billing.termsofservice.TermsOfServiceViewModel;

/**
 * Binding whose layout has no named views. Only the terms view model is bound.
 */
public abstract class TermsOfServiceBinding extends ViewDataBinding {

    protected TermsOfServiceViewModel termsViewModel;

    protected TermsOfServiceBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public abstract void setTermsViewModel(TermsOfServiceViewModel termsOfServiceViewModel);
}
