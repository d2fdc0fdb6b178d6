/*
 * Base binding for privacy consent layouts: it declares no views, only a bindable
 * ObservableConsentSimpleItem field available to subclasses, with no setter here.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.privacy.consent.observable.ObservableConsentSimpleItem;

public abstract class PrivacyConsentBaseBinding extends ViewDataBinding {

    @Bindable
    protected ObservableConsentSimpleItem consentViewModel;

    protected PrivacyConsentBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
