/*
 * Presenter contract for the address search: lifecycle, search bar callbacks, prediction row
 * clicks and query changes.
 */
package com.prilenia.ui8.register.account.location.setup.search;

import com.prilenia.presenter.PresenterLifecycle;
import com.prilenia.ui8.utils.search.SearchCallbacks;

public interface SearchLocationPresenter extends PresenterLifecycle, PredictionItemViewModel.PredictionClickListener, SearchCallbacks {
  void onQueryChanged(String newText);
}
