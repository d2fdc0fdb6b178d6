/*
 * Abstract data-binding base that holds a protected ToggleItemState slot, exposes no views,
 * declares no setter and passes its constructor arguments to ViewDataBinding.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.adddevice.wizard.parent.ToggleItemState;

public abstract class WizardItemBindingBase extends ViewDataBinding {

    protected ToggleItemState mViewModel;

    protected

    WizardItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
                           ) {
        super(_bindingComponent, _root, _localFieldCount);

    }

}
