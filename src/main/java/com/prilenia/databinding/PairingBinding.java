/*
 * Declares the abstract data-binding base for a pairing layout whose only bindable variable is a
 * ValueSource; no views are exposed as fields.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.control.model.ValueSource;

public abstract class PairingBinding extends ViewDataBinding {

    @Bindable
    protected ValueSource valueModel;

    protected PairingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
