/*
 * Holds the observable list behind the add-device category screen and an empty flag. It also holds
 * an item binding that picks each row's layout from the class of that row's view model.
 */
package com.prilenia.ui8.adddevice.categories.viewmodel;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;

import com.lordemex.android.R;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class AddDeviceCategoriesViewModel {

    public final ObservableBoolean empty = new ObservableBoolean();
    public final ObservableList<BaseCategoryViewModel> items = new ObservableArrayList<>();
    /**
     * For each item, sets binding variable 17 and the layout returned by getItemLayout.
     */
    public final ItemBinding<BaseCategoryViewModel> itemBinding = ItemBinding.of((itemview, position, item) -> itemview.set(17, getItemLayout(item)));

    /**
     * Checked in order; any other type, such as CategoryItemViewModel, gets the kit-device layout.
     */
    private static int getItemLayout(Object item) {
        if (item instanceof CategoryHeaderViewModel) {
            return R.layout.item_add_device_category_header;
        } else if (item instanceof CategoryViewModel) {
            return R.layout.item_add_device_category;
        } else if (item instanceof StaticCategoryViewModel) {
            return R.layout.item_add_device_static_category;
        }

        return R.layout.item_add_device_kit_device;
    }
}
