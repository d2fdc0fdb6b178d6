/*
 * Abstract data-binding base that holds a protected CategoryHeaderViewModel slot and passes its
 * constructor arguments straight to ViewDataBinding; it exposes no views and declares no setter.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.adddevice.categories.viewmodel.CategoryHeaderViewModel;

public abstract class CategoryItemBindingBase extends ViewDataBinding {

    protected CategoryHeaderViewModel mViewModel;

    protected

    CategoryItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
                             ) {
        super(_bindingComponent, _root, _localFieldCount);

    }

}
