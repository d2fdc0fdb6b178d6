package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.pincodemanagement.editor.DeviceCheckItem;

/**
 * Base binding with one device check item variable and no views referenced by id.
 */
public abstract class PinCodeBinding2 extends ViewDataBinding {

    protected DeviceCheckItem viewModel;

    /**
     * Only the superclass state is initialised.
     */
    protected PinCodeBinding2(Object bindingComponent, View root,
                              int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
