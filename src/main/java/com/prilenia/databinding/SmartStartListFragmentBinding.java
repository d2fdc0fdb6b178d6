/*
 * Exposes the views of a SmartStart list screen and inflates R.layout.smart_start_list_fragment
 * into this type. The views are a swipe-to-refresh RecyclerView, an empty view with its text and
 * refresh button, an error text and a footer text. The one-argument inflate adds the default
 * binding component and passes on to the two-argument overload. setViewModel is left to the
 * subclass that holds the SmartStartListViewModel.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prilenia.uipro.smartstart.list.SmartStartListViewModel;
import com.lordemex.android.R;

public abstract class SmartStartListFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView emptyText;

    @NonNull
    public final Button refreshButton;

    @NonNull
    public final View emptyView;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView footerText;

    @Bindable
    protected SmartStartListViewModel viewModel;

    /**
     * Field and parameter orders differ. refreshButton comes right after the local field count,
     * and the three TextView parameters, emptyText, errorText and footerText, must not be
     * exchanged.
     */
    protected SmartStartListFragmentBinding(final Object _bindingComponent, final View _root,
                                            final int _localFieldCount, final Button refreshButton, final TextView emptyText,
                                            final RecyclerView recyclerView, final TextView errorText, final View emptyView,
                                            final SwipeRefreshLayout refreshLayout, final TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyText = emptyText;
        this.refreshButton = refreshButton;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.errorText = errorText;
        this.refreshLayout = refreshLayout;
        this.footerText = footerText;
    }

    public abstract void setViewModel(@Nullable final SmartStartListViewModel viewModel);

    @NonNull
    public static SmartStartListFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SmartStartListFragmentBinding inflate(@NonNull final LayoutInflater inflater,
                                                        @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the root view comes back unattached
        // and the caller must add it to a view hierarchy itself.
        return (SmartStartListFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.smart_start_list_fragment, null, false, component);
    }

}
