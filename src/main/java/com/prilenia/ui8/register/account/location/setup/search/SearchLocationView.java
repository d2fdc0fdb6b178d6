/*
 * Actions the search presenter drives on its screen: open the search input, show predictions,
 * deliver a resolved address, stop loading and set the query text.
 */
package com.prilenia.ui8.register.account.location.setup.search;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.prilenia.presenter.MainView;
import com.prilenia.ui8.register.account.location.utils.geocoder.AppAddress;

import java.util.List;

public interface SearchLocationView extends MainView {
  void showSearchInput();

  void showAddress(AppAddress address);

  void showPredictions(List<AutocompletePrediction> predictions);

  void hideLoading();

  void setSearchText(String text);
}
