/*
 * Declares the binding for the cable setup page layout. It exposes the title text and top
 * guideline and keeps a CableWizardTypeViewModel and a step number, whose setters are left
 * abstract for the concrete binding. The static inflate methods build it from
 * R.layout.fragment_cable_setup_page, and the shorter overload supplies DataBindingUtil's default
 * binding component.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.mvvm.presentation.feature.add_controller.cable_wizard.setup.page.CableWizardTypeViewModel;
import com.lordemex.android.R;

public abstract class CableSetupPageBinding extends ViewDataBinding {

    public final TextView titleText;
    public final Guideline topGuideline;
    protected CableWizardTypeViewModel mViewModel;
    /**
     * Boxed rather than int so that setStep can receive null.
     */
    protected Integer step;

    protected CableSetupPageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText, Guideline topGuideline
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.topGuideline = topGuideline;
    }

    public abstract void setViewModel(@Nullable CableWizardTypeViewModel viewModel);

    public abstract void setStep(@Nullable Integer step);

    @NonNull
    public static CableSetupPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload so both entry points inflate the same layout the
        // same way.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CableSetupPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates the layout, attaching it to root only when attachToRoot is
        // true, and returns the binding generated for that layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cable_setup_page, root, attachToRoot, component);
    }

}
