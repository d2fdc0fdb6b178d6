/*
 * Abstract data-binding base that exposes two RecyclerViews, a TextInputLayoutWithError and a
 * TextInputEditText, plus a protected ButtonStepViewModel slot. It declares no inflate helpers;
 * concrete subclasses supply the four views through the constructor and implement setViewModel to
 * assign the slot.
 */
package com.prilenia.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.prilenia.ui8.adddevice.template.ButtonStepViewModel;
import com.prilenia.ui8.base.views.TextInputLayoutWithError;

public abstract class ItemAddDeviceStepTemplate9Binding extends ViewDataBinding {

    public final RecyclerView itemList;

    public final RecyclerView buttonList;

    public final TextInputLayoutWithError inputLayout;

    public final TextInputEditText inputEditText;

    // variables
    protected ButtonStepViewModel viewModel;

    protected

    ItemAddDeviceStepTemplate9Binding(Object _bindingComponent, View _root, int _localFieldCount,
                               RecyclerView itemList,
            RecyclerView buttonList,
            TextInputLayoutWithError inputLayout,
            TextInputEditText inputEditText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemList = itemList;
        this.buttonList = buttonList;
        this.inputLayout = inputLayout;
        this.inputEditText = inputEditText;

    }

    public abstract void setViewModel(ButtonStepViewModel viewModel);

}
