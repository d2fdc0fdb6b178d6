/*
 * Declares the view references and the two bindable variables of the account setup form. The
 * generated subclass supplies already mapped views to the constructor and implements both setters.
 * Each view field is final and assigned once; executeBindings refreshes them when viewModel or
 * handler changes.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.base.views.TextInputLayoutWithError;
import com.prilenia.ui8.register.manual.SetupAccountFields;
import com.prilenia.ui8.register.manual.SetupAccountPresenter;

/**
 * Holds the manual account setup form. The host, port and password inputs use
 * TextInputLayoutWithError.
 */
public abstract class FragmentSetupAccountInfoUi8Binding extends ViewDataBinding {

    @NonNull
    public final BottomButtonBinding toolbar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descriptionText;
    /**
     * The implementation shows viewModel.email's error here and hides this layout when
     * termsVisible is false.
     */
    @NonNull
    public final TextInputLayoutWithError hostLayout;
    /**
     * The implementation puts viewModel.firstName's error here, and viewModel.lastName's error in
     * passwordLayout.
     */
    @NonNull
    public final TextInputLayoutWithError portLayout;
    @NonNull
    public final TextInputLayoutWithError passwordLayout;
    @NonNull
    public final TextView footerText;
    /**
     * The form values come from viewModel and the actions from handler. The two are set
     * separately, and either may be null.
     */
    @Bindable
    protected SetupAccountFields viewModel;
    @Bindable
    protected SetupAccountPresenter handler;

    protected FragmentSetupAccountInfoUi8Binding(Object _bindingComponent, View _root, int _localFieldCount,
            BottomButtonBinding toolbar, TextView titleText, TextView descriptionText,
            TextInputLayoutWithError hostLayout, TextInputLayoutWithError portLayout,
            TextInputLayoutWithError passwordLayout, TextView footerText) {
        // _localFieldCount sizes the parent's table of observed fields; the implementation passes
        // 17.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.hostLayout = hostLayout;
        this.portLayout = portLayout;
        this.passwordLayout = passwordLayout;
        this.footerText = footerText;
    }

    public abstract void setViewModel(@Nullable SetupAccountFields viewModel);

    /**
     * Click callbacks read handler only when they fire, so replacing it refreshes no view.
     */
    public abstract void setHandler(@Nullable SetupAccountPresenter handler);
}
