/*
 * Groups a recycler adapter, a mapping from DeviceItem rows to their layout, and a diffing list of
 * DeviceItem rows.
 */
package com.prilenia.ui8.adddevice.model;

import com.prilenia.core.viewmodel.ObservableList;
import com.lordemex.android.R;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

public class DeviceListBindings {
    public final BindingRecyclerViewAdapter onItemBind = new BindingRecyclerViewAdapter<>();
    /**
     * DeviceItem instances bind under variable id 17 to the item_add_device_item layout.
     */
    public final OnItemBindClass<Object> itemBinding = new OnItemBindClass<>().map(DeviceItem.class, 17, R.layout.item_add_device_item);
    /**
     * The item list is the field named adapter, while the adapter itself is onItemBind.
     */
    public final me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<DeviceItem> adapter = new ObservableList<>(true);
}
