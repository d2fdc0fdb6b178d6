/*
 * Declares the consent page binding's one bound text view and its two variables, a
 * presenter-actions object and a view model, which subclasses set and bind.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.prilenia.ui8.privacy.consent.AcceptConsentViewModel;
import com.prilenia.ui8.privacy.consent.ConsentPresenterActions;

/**
 * Base binding for the consent acceptance page.
 */
public abstract class AcceptConsentBinding extends ViewDataBinding {

    public final TextView consentText;

    protected ConsentPresenterActions mConsentViewModel;
    protected AcceptConsentViewModel mPolicyViewModel;

    /**
     * localFieldCount goes to ViewDataBinding unchanged, and consentText is the view the subclass
     * maps from the layout.
     */
    protected AcceptConsentBinding(Object bindingComponent, View root, int localFieldCount,
            TextView consentText) {
        super(bindingComponent, root, localFieldCount);
        this.consentText = consentText;
    }

    public abstract void setConsentViewModel(ConsentPresenterActions ConsentViewModel);

    public abstract void setPolicyViewModel(AcceptConsentViewModel PolicyViewModel);
}
