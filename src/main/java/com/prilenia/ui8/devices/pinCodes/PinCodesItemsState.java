/*
 * Holds what the pin-code list layout binds to. That is a DiffObservableList of row models
 * compared with PinCodeDiffCallback, the swipe layout's observable refreshing flag, and an
 * ItemBinding that gives every row the same item layout.
 */
package com.prilenia.ui8.devices.pinCodes;

import androidx.databinding.ObservableBoolean;

import com.lordemex.android.BR;
import com.lordemex.android.R;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

public final class PinCodesItemsState {

    private final DiffObservableList<PinCodeItemViewModel> items = new DiffObservableList<>(new PinCodeDiffCallback());

    private ObservableBoolean refreshing = new ObservableBoolean(false);

    private final ItemBinding<PinCodeItemViewModel> itemBinding;

    public final ItemBinding<PinCodeItemViewModel> getItemBinding() {
        return this.itemBinding;
    }

    public final DiffObservableList<PinCodeItemViewModel> getItems() {
        return this.items;
    }

    public final ObservableBoolean getRefreshing() {
        return this.refreshing;
    }

    /**
     * Position and item are ignored, so every row uses pin_codes_item_ui8 with its model bound to
     * the viewModel variable.
     */
    private static final void bindItem(ItemBinding itemBinding, int position, PinCodeItemViewModel item) {
        // 31 is the binding variable id of the item layout
        itemBinding.set(BR.viewModel, R.layout.pin_codes_item_ui8);
    }

    public PinCodesItemsState() {

        ItemBinding<PinCodeItemViewModel> binding = ItemBinding.of((itemBinding, position, item) -> bindItem(itemBinding, position, item));
        this.itemBinding = binding;
    }
}
