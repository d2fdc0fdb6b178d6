/*
 * Abstract base binding that holds a consent text view and two bindable variables, a
 * ConsentActivityViewModel and a ConsentPresenterActions, whose setters each concrete binding must
 * implement. The constructor passes the component, root view and local field count straight to
 * ViewDataBinding.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.privacy.consent.ConsentActivityViewModel;
import com.prilenia.ui8.privacy.consent.ConsentPresenterActions;

public abstract class ConsentBinding extends ViewDataBinding {
    public final TextView consentText;

    protected ConsentActivityViewModel viewModel;

    protected ConsentPresenterActions consentViewModel;

    public abstract void setViewModel(ConsentActivityViewModel viewModel);

    public abstract void setConsentViewModel(final ConsentPresenterActions consentViewModel);

    protected ConsentBinding(Object bindingComponent, View root, int localFieldCount, TextView consentText) {
        super(bindingComponent, root, localFieldCount);
        this.consentText = consentText;
    }
}
