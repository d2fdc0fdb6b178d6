/*
 * Abstract data binding base that exposes two RecyclerView fields taken from the layout and holds
 * a DiscoveryViewModel. Implementations receive that model through setListModel and bind it to the
 * two lists.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.ui8.adddevice.discovery.DiscoveryViewModel;

public abstract class DualListBinding extends ViewDataBinding {

    public final RecyclerView primaryList;

    public final RecyclerView secondaryList;

    protected DiscoveryViewModel listModel;

    protected DualListBinding(Object bindingComponent, View root, int localFieldCount,
                              RecyclerView primaryList, RecyclerView secondaryList) {
        super(bindingComponent, root, localFieldCount);
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
    }

    public abstract void setListModel(DiscoveryViewModel listModel);
}
