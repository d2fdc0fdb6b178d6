/*
 * Declares the abstract data-binding base for a header layout whose only bindable variable is an
 * HtmlTextItemViewModel; instances come from concrete subclasses.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.adddevice.viewmodels.HtmlTextItemViewModel;

public abstract class AddDeviceHeaderBinding extends ViewDataBinding {

    @Bindable
    protected HtmlTextItemViewModel viewModel;

    protected AddDeviceHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
