/*
 * Holds the item view models bound to the recycler view and the row layout each uses; replacing
 * the list computes a diff, so only changed rows update.
 */
package com.prilenia.ui8.pincodemanagement.pincodes;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.prilenia.core.viewmodel.CollectionUtils;
import com.prilenia.ui8.devices.pinCodes.PinCodeItemViewModel;
import com.lordemex.android.R;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

public class PinCodeListViewModel {
    public final DiffObservableList<PinCodeItemViewModel> items = new DiffObservableList<>(new DiffUtil.ItemCallback<PinCodeItemViewModel>() {
        @Override
        public boolean areItemsTheSame(@NonNull PinCodeItemViewModel oldItem, @NonNull PinCodeItemViewModel newItem) {

            // Rows count as the same item only when name, description and restriction type match
            // ignoring case and the pending and desync flags are equal, so a flag change is
            // treated as one row removed and another added rather than an update.
            return oldItem.name.get().equalsIgnoreCase(newItem.name.get()) &&
                    oldItem.description.get().equalsIgnoreCase(newItem.description.get())
                    && oldItem.restrictionType.get().equalsIgnoreCase(newItem.restrictionType.get()) &&
                    oldItem.pending.get() == newItem.pending.get() &&
                    oldItem.desync.get() == newItem.desync.get();

        }

        @Override
        public boolean areContentsTheSame(@NonNull PinCodeItemViewModel oldItem, @NonNull PinCodeItemViewModel newItem) {
            return CollectionUtils.areEqual(oldItem.pinCode, newItem.pinCode);
        }
    });

    /**
     * Every item uses the same row layout.
     */
    public final ItemBinding<PinCodeItemViewModel> itemBinding = ItemBinding.of((itemBinding, position, item) -> {
        itemBinding.set(31, R.layout.pin_codes_item_ui8);
    });
}
