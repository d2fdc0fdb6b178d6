/*
 * Abstract data-binding base for a section title row: it holds a nullable AddRestrictionState view
 * model that the generated subclass stores, tracks and binds through setViewModel.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.devices.pinCodes.addRestrictions.AddRestrictionState;

public abstract class SectionTitleAddNewPinCodeBinding extends ViewDataBinding {
    @Nullable
    protected AddRestrictionState viewModel;

    protected SectionTitleAddNewPinCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable AddRestrictionState viewModel);
}
