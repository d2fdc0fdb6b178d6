/*
 * Bindable state for the prediction list: the row items, how each row is inflated, whether results
 * are showing, and whether the query has text.
 */
package com.prilenia.ui8.register.account.location.setup.search;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;

import com.lordemex.android.R;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class SearchResultsViewModel {
  public final ObservableList<PredictionItemViewModel> items = new ObservableArrayList<>();
  public final ItemBinding<PredictionItemViewModel> itemBinding = ItemBinding.of(31, R.layout.search_location_item_ui8);
  /**
   * The fragment sets this together with the loading flag, and back press checks it.
   */
  public final ObservableBoolean isShowingResults = new ObservableBoolean();
  public final ObservableBoolean hasText = new ObservableBoolean();
}
