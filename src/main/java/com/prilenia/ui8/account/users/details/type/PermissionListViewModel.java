/*
 * Holds the item list for the permission screen and picks each row's layout. A PermissionItem gets
 * the permission row layout, and any other object falls back to the bottom-button layout; all are
 * bound through the viewModel variable.
 */
package com.prilenia.ui8.account.users.details.type;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.lordemex.android.BR;
import com.lordemex.android.R;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class PermissionListViewModel {

    public final ObservableList<Object> items = new ObservableArrayList<>();
    public final ItemBinding<Object> itemBinding = ItemBinding.of((itemBinding, position, item) -> {
        int layoutId = R.layout.ui8_register_bottom_button;

        if (item instanceof PermissionItem) {
            layoutId = R.layout.user_types_list_item;
        }

        itemBinding.set(BR.viewModel, layoutId);
    });
}
