/*
 * Shows an address search made of a search bar placed in the toolbar and a list of place
 * predictions below it. Each query change goes to the presenter's onQueryChanged, and the
 * presenter answers through showPredictions, which clears the list and refills it with one row
 * item per prediction. When a row is chosen, the presenter resolves its address, and showAddress
 * forwards that address to the enclosing AddressSelectionListener found in onAttach. Back press
 * ends the search while results are showing.
 */
package com.prilenia.ui8.register.account.location.setup.search;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.prilenia.ui.toolbar.ToolbarFragment;
import com.prilenia.core.viewmodel.FragmentUtils;
import com.prilenia.databinding.SearchLocationLayoutUi8Binding;
import com.prilenia.databinding.SearchHeaderBinding;
import com.prilenia.devicegroups.KeyboardUtils;
import com.prilenia.ui8.register.account.location.utils.geocoder.AppAddress;
import com.prilenia.ui8.register.account.location.utils.geocoder.PlacesAddressService;
import com.prilenia.ui8.utils.search.SearchFields;
import com.lordemex.android.R;
import com.lordemex.data.utils.RxUtils;
import rx.Subscription;

import java.util.List;

public class SearchLocationFragment extends ToolbarFragment<SearchLocationPresenter> implements SearchLocationView {
  /**
   * One shared span bolds the matched parts of every row's primary text.
   */
  private static final CharacterStyle boldSpan = new StyleSpan(Typeface.BOLD);

  private final SearchResultsViewModel resultsViewModel = new SearchResultsViewModel();
  private final SearchFields searchInput = new SearchFields();

  /**
   * Created in onCreate, so showSearchInput and setSearchText rely on onCreate having run.
   */
  private SearchHeaderBinding binding;
  /**
   * Null before onAttach and after onDetach; showAddress then drops the address.
   */
  private AddressSelectionListener listener;
  /**
   * The stream adding rows for the latest render; it is replaced on each render.
   */
  private Subscription subscription;

  public static SearchLocationFragment newInstance() {
    return new SearchLocationFragment();
  }

  private void setupBinding() {
    // Inflate the search toolbar
    binding = SearchHeaderBinding.inflate(LayoutInflater.from(getContext()));
    // The presenter handles the clear action and searchInput handles the search field.
    binding.setClearCallback(getViewModel());
    binding.setSearchCallback(searchInput);

    // Attach the toolbar to the current toolbar container
    ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    attachToolbar(binding.getRoot(), layoutParams);
  }

  /**
   * One value sets both flags, so the results area and the loading indicator stay in step.
   */
  private void setLoading(boolean state) {
    resultsViewModel.isShowingResults.set(state);
    searchInput.loading.set(state);
  }

  private void observeSearchText() {
    Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
      @Override
      public void onPropertyChanged(Observable sender, int propertyId) {
        String newText = searchInput.query.get();
        getViewModel().onQueryChanged(newText);
        // For example, a query of "ab" sets hasText true and an empty query sets it false, after
        // the presenter has already received the text.
        resultsViewModel.hasText.set(!newText.isEmpty());
      }
    };

    searchInput.query.addOnPropertyChangedCallback(callback);
  }

  private void renderPredictions(Iterable<AutocompletePrediction> predictions) {
    if (subscription != null) {
      // Stops the previous build so its leftover rows are not appended after showPredictions
      // cleared the list.
      subscription.unsubscribe();
    }

    // Rows are added one by one as they are emitted, not swapped in as a whole list.
    subscription = rx.Observable.from(predictions)
        // For each prediction from Places, create a prediction item
        .map(this::createPredictionItem)
        // Process everything in the schedulers
        .compose(RxUtils.applySchedulers())
        // Subscribe the results to the list
        .subscribe(resultsViewModel.items::add);
  }

  private PredictionItemViewModel createPredictionItem(AutocompletePrediction prediction) {
    PredictionItemViewModel predictionItem = new PredictionItemViewModel(prediction, getViewModel());
    predictionItem.fullText.set(prediction.getFullText(null));
    predictionItem.primaryText.set(prediction.getPrimaryText(boldSpan));
    return predictionItem;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    listener = FragmentUtils.findParent(this, AddressSelectionListener.class);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    searchInput.placeholder.set(getString(R.string.ui8_m_address));
    setupBinding();
    setStatusVisible(false);
    // Registered in onCreate, after the binding and the placeholder exist.
    observeSearchText();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    SearchLocationLayoutUi8Binding binding = DataBindingUtil.inflate(inflater, R.layout.search_location_layout_ui8, container, false);
    // Add the divider to the RecyclerView
    binding.recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
    // Bind the results and the presenter
    binding.setLocationItem(resultsViewModel);
    binding.setAdapterItem(getViewModel());

    return binding.getRoot();
  }

  @Override
  public void onDetach() {
    listener = null;
    super.onDetach();
  }

  @Override
  protected SearchLocationPresenter createViewModel() {
    return new SearchLocationPresenterImpl(this, new PlacesAddressService(getContext()));
  }

  @Override
  public void showSearchInput() {
    // Shows the results area and loading state, then opens the keyboard on the search field.
    setLoading(true);
    KeyboardUtils.INSTANCE.showKeyboard(binding.searchEditText);
  }

  @Override
  public void showAddress(AppAddress address) {
    if (listener != null) {
      listener.onAddressSelected(address);
    }
  }

  @Override
  public void showPredictions(List<AutocompletePrediction> predictions) {
    // Clearing first means an empty prediction list leaves no rows behind.
    resultsViewModel.items.clear();
    renderPredictions(predictions);
  }

  @Override
  public void hideLoading() {
    setLoading(false);
  }

  @Override
  public boolean handlesBackPress() {
    // While results are showing, back ends the search instead
    if (resultsViewModel.isShowingResults.get()) {
      // onSearchFinished clears the results and calls hideLoading, which turns isShowingResults
      // off, so the next back press falls through to the default handling.
      getViewModel().onSearchFinished();
      return true;
    }

    return super.handlesBackPress();
  }

  @Override
  public void setSearchText(String text) {
    // The presenter uses this to empty the field or to fill in a tapped row's primary text.
    binding.searchEditText.setText(text);
  }

  public interface AddressSelectionListener {
    void onAddressSelected(AppAddress address);
  }
}
