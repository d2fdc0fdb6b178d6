/*
 * Holds the mixed item list for the controller picker and picks a layout for each item: a
 * ControllerItem gets the controller row layout, and anything else, such as the Done button, gets
 * the bottom-button layout.
 */
package com.prilenia.ui8.account.users.details.controllers;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.lordemex.android.BR;
import com.lordemex.android.R;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ControllersListViewModel {

    public final ObservableList<Object> items = new ObservableArrayList<>();
    public final ItemBinding<Object> itemBinding = ItemBinding.of((itemBinding, position, item) -> {
        int layoutId = R.layout.ui8_register_bottom_button;

        if (item instanceof ControllerItem) {
            layoutId = R.layout.controllers_list_item;
        }

        // Each layout receives its item through the same viewModel binding variable.
        itemBinding.set(BR.viewModel, layoutId);
    });
}
