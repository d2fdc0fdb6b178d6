/*
 * Observable state for the restrictions layout: the refresh and loading flags, the list of header
 * and restriction rows, and the bindings that choose each row's layout.
 */
package com.prilenia.ui8.devices.pinCodes.restrictions;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;

import com.prilenia.ui8.adddevice.viewmodels.ItemViewModel;
import com.lordemex.android.BR;
import com.lordemex.android.R;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

public class RestrictionsViewModel {
    public ObservableBoolean isRefreshing = new ObservableBoolean(false);
    public ObservableBoolean isLoading = new ObservableBoolean(false);

    // 31 is the generated binding variable id of the list items
    public final ObservableList<ItemViewModel> items = new ObservableArrayList<>();
    /**
     * Binds each restriction row to the item layout through the viewModel variable.
     */
    public final ItemBinding<RestrictionItem> restrictionItemBinding = ItemBinding.of((itemBinding, position, item) -> {
        itemBinding.set(BR.viewModel, R.layout.restrictions_pin_code_item_ui8);
    });
    /**
     * Chooses the layout by the item's class, so headers and restriction rows in the same list get
     * different layouts.
     */
    public final OnItemBindClass<ItemViewModel> itemsAdapter = new OnItemBindClass<ItemViewModel>()
            .map(RestrictionHeaderItem.class, 31, R.layout.restrictions_header_item_ui8)
            .map(RestrictionItem.class, 31, R.layout.restrictions_pin_code_item_ui8);
}
