/*
 * Bindable state for the reported IP list: a recycler adapter, a loading flag, the row layout
 * binding and a diff-aware item list that ReportedIpDialog updates.
 */
package com.prilenia.ui8.adddevice.inclusion.steps.device.ip;

import androidx.databinding.ObservableBoolean;

import com.prilenia.core.viewmodel.ObservableList;
import com.lordemex.android.R;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

public class ReportedIpViewModel {
	public final BindingRecyclerViewAdapter adapter = new BindingRecyclerViewAdapter<>();
	/**
	 * Starts false, so no spinner shows before the first load begins.
	 */
	public final ObservableBoolean loading = new ObservableBoolean(false);
	public final ItemBinding<ReportedIpItem> itemBinding = ItemBinding.of(17, R.layout.item_add_device_select_ip);
	/**
	 * Updated by the dialog either with a DiffUtil result and the new rows, or with a plain empty
	 * list to clear it.
	 */
	public final DiffObservableList<ReportedIpItem> items = new ObservableList<>(true);
}
