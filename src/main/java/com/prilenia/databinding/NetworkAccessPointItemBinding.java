/*
 * Abstract binding for a network access point list item; it holds a NetworkSelectionViewData and
 * leaves setViewData to the concrete binding. The static inflate methods inflate
 * item_network_access_point_selection through ViewDataBinding.inflateInternal.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.settings.network.ap.selection.data.NetworkSelectionViewData;
import com.lordemex.android.R;

public abstract class NetworkAccessPointItemBinding extends ViewDataBinding {
    // variables
    protected NetworkSelectionViewData viewData;

    protected NetworkAccessPointItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static NetworkAccessPointItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Uses the default DataBindingComponent, which DataBindingUtil returns as null when none
        // has been set.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NetworkAccessPointItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent,
                                                        Object bindingComponent) {
        // attachToParent decides whether the inflated root is added to parent.
        return ViewDataBinding.<NetworkAccessPointItemBinding>inflateInternal(inflater, R.layout.item_network_access_point_selection, parent, attachToParent, bindingComponent);
    }

    public abstract void setViewData(NetworkSelectionViewData viewData);
}
