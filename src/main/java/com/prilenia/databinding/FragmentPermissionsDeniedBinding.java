/*
 * Declares the abstract binding for a permission-denied screen. It holds a listener variable and a
 * view model variable for the subclass that implements setViewModel.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.addcontroller.qr.permission.PermissionDeniedPresenter;
import com.prilenia.ui8.addcontroller.qr.permission.PermissionDeniedViewModel;

public abstract class FragmentPermissionsDeniedBinding extends ViewDataBinding {

    @Bindable
    protected PermissionDeniedViewModel listener;
    @Bindable
    protected PermissionDeniedPresenter viewModel;

    protected FragmentPermissionsDeniedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable PermissionDeniedPresenter viewModel);
}
