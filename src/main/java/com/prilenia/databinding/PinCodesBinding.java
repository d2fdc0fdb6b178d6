/*
 * Declares the abstract data-binding base for a PIN code list screen. It exposes the RecyclerView
 * and SwipeRefreshLayout and holds a PinCodeListViewModel and a PinCodeListActions as bindable
 * variables.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prilenia.ui8.pincodemanagement.pincodes.PinCodeListActions;
import com.prilenia.ui8.pincodemanagement.pincodes.PinCodeListViewModel;

public abstract class PinCodesBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @Bindable
    protected PinCodeListViewModel pincodeViewModel;
    /**
     * Holds the PinCodeListActions; setPincodesListViewModel is the setter that receives that
     * type.
     */
    @Bindable
    protected PinCodeListActions pincodeListViewModel;

    protected PinCodesBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setPincodesListViewModel(@Nullable PinCodeListActions model);

    /**
     * Takes the PinCodeListViewModel, which is the type of pincodeViewModel; null is allowed.
     */
    public abstract void setPincodeViewModel(@Nullable PinCodeListViewModel viewModel);
}
