/*
 * Runs the address search behind SearchLocationView. Each query change cancels the previous
 * prediction request and starts a new one. Results are copied into one list, which is pushed to
 * the view only while the presenter is started. handle resolves a chosen prediction to an address
 * and gives it to the view. Clearing data or finishing the search empties the list and cancels any
 * running request.
 */
package com.prilenia.ui8.register.account.location.setup.search;

import android.text.TextUtils;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.prilenia.presenter.BasePresenter;
import com.prilenia.ui8.register.account.location.utils.geocoder.AddressSearchService;
import com.prilenia.ui8.register.account.location.utils.geocoder.AppAddress;
import com.lordemex.data.utils.RxUtils;
import rx.Subscription;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

class SearchLocationPresenterImpl extends BasePresenter<SearchLocationView> implements SearchLocationPresenter {

  /**
   * The one list object passed to the view on every push.
   */
  private final List<AutocompletePrediction> predictions = new ArrayList<>();

  private Subscription subscription;
  private final AddressSearchService geocoder;

  SearchLocationPresenterImpl(SearchLocationView view, AddressSearchService geocoder) {
    super(view);
    this.geocoder = geocoder;
    setDataActive(false);
  }

  private void unsubscribeSearch() {
    if (subscription != null) {
      subscription.unsubscribe();
      subscription = null;
    }
  }

  private void clearResults() {
    unsubscribeSearch();
    predictions.clear();
    pushPredictions();
  }

  private void onAddressResolved(AppAddress address) {
    presenterView.showAddress(address);
    presenterView.hideLoading();
  }

  private void search(String text) {
    unsubscribeSearch();
    // An empty or null query clears the results without calling the service.
    if (TextUtils.isEmpty(text)) {
      onPredictionsLoaded(null);
    } else {
      subscription = geocoder.searchPredictions(text)
          .compose(RxUtils.applySchedulers())
          .onErrorReturn(PredictionErrorAction.INSTANCE)
          .subscribe(this::onPredictionsLoaded);
    }
  }

  private void onPredictionsLoaded(Collection<AutocompletePrediction> predictions) {
    this.predictions.clear();
    if (predictions != null) {
      this.predictions.addAll(predictions);
    }

    pushPredictions();
  }

  private void pushPredictions() {
    // Results that arrive while not started stay in the list but are not shown.
    if (isStarted()) {
      presenterView.showPredictions(predictions);
    }
  }

  @Override
  public void onSearchStarted() {
    presenterView.showSearchInput();
  }

  @Override
  public void onQueryChanged(String newText) {
    search(newText);
  }

  @Override
  public void handle(AutocompletePrediction prediction) {
    addUiSubscription(geocoder.getAddress(prediction)
        .take(1)
        .compose(RxUtils.applySchedulers())
        .compose(progressTransformer(true))
        .onErrorReturn(AddressErrorAction.INSTANCE)
        .subscribe(this::onAddressResolved));
  }

  @Override
  public void onSearchCleared() {
    presenterView.setSearchText("");
  }

  @Override
  public void clearData() {
    clearResults();
    super.clearData();
  }

  @Override
  public void onSearchFinished() {
    clearResults();
    presenterView.hideLoading();
  }

  @Override
  public void onPredictionClicked(AutocompletePrediction prediction) {
    // Only fills in the search text; handle is what resolves the address.
    presenterView.setSearchText(prediction.getPrimaryText(null).toString());
  }
}
