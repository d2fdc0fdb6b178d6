/*
 * Observable list of service rows, plus the item binding that draws each row with services_item.
 * Changing the contents of items updates the bound list.
 */
package com.prilenia.ui8.servicescatalog;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.lordemex.android.R;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ServicesViewModel {
    public final ObservableList<ServiceItem> items = new ObservableArrayList<>();
    public final ItemBinding<ServiceItem> itemBinding = ItemBinding.of(31, R.layout.services_item);
}
