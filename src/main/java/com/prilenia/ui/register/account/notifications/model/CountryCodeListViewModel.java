/*
 * Holds the observable state the country picker layout binds to: the row view models and how each
 * is inflated into a list row, whether search mode is on, and the search header fields.
 */
package com.prilenia.ui.register.account.notifications.model;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;

import com.prilenia.ui8.utils.search.SearchFields;
import com.lordemex.android.R;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class CountryCodeListViewModel {
    public final ObservableList<CountryItemViewModel> items = new ObservableArrayList();
    public final ItemBinding<CountryItemViewModel> itemBinding = ItemBinding.of(31, R.layout.country_code_picker_list_item_ui8);
    public final ObservableBoolean searchActive = new ObservableBoolean();
    public final SearchFields searchFields = new SearchFields();
}
