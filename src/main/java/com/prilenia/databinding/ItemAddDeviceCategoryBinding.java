/*
 * Abstract data-binding base for an add-device category row; it holds the bound CategoryViewModel,
 * and a concrete subclass does the view updates.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.adddevice.categories.viewmodel.CategoryViewModel;

public abstract class ItemAddDeviceCategoryBinding extends ViewDataBinding {
    protected CategoryViewModel categoryViewModel;

    protected ItemAddDeviceCategoryBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
