/*
 * Holds a RecyclerView and a SwipeRefreshLayout for a PIN code list, plus two bindable variables:
 * a PinCodesPresenterContract and a PinCodesItemsState. A concrete subclass creates the instance
 * and implements the setter for each variable.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prilenia.ui8.devices.pinCodes.PinCodesItemsState;
import com.prilenia.ui8.devices.pinCodes.PinCodesPresenterContract;

@SuppressWarnings("unused")
public abstract class PinCodeListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @Bindable
    protected PinCodesPresenterContract presenter;
    /**
     * Presenter and swipe state are set separately, and either can be null until its own setter is
     * called.
     */
    @Bindable
    protected PinCodesItemsState swipeViewModel;

    protected PinCodeListBinding(Object bindingComponent, View root, int localFieldCount,
        RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    public abstract void setPresenter(@Nullable PinCodesPresenterContract presenter);

    public abstract void setSwipeViewModel(@Nullable PinCodesItemsState swipeViewModel);
}
