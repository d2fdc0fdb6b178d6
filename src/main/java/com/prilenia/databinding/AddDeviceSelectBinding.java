/*
 * Abstract data binding base holding the InlineNavigationItemViewModel that a concrete binding
 * reads when it sets its views.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.adddevice.viewmodels.InlineNavigationItemViewModel;

public abstract class AddDeviceSelectBinding extends ViewDataBinding {

    protected InlineNavigationItemViewModel viewModel;

    protected AddDeviceSelectBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
