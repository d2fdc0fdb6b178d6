/*
 * Wraps one place prediction as a list row, with bindable primary and full text and the listener
 * the row reports taps to.
 */
package com.prilenia.ui8.register.account.location.setup.search;

import androidx.databinding.ObservableField;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.prilenia.dialog.ValueHandler;

public class PredictionItemViewModel {
  public final AutocompletePrediction prediction;
  public final PredictionClickListener listener;
  /**
   * Both texts are left empty by the constructor; the fragment fills them when it builds the item.
   */
  public final ObservableField<CharSequence> primaryText = new ObservableField<>();
  public final ObservableField<CharSequence> fullText = new ObservableField<>();

  public PredictionItemViewModel(AutocompletePrediction prediction, PredictionClickListener listener) {
    this.prediction = prediction;
    this.listener = listener;
  }

  /**
   * Also a ValueHandler, so the presenter receives both onPredictionClicked and handle (the
   * prediction chosen).
   */
  public interface PredictionClickListener extends ValueHandler<AutocompletePrediction> {
    /**
     * The presenter only copies the prediction's primary text into the search field here.
     */
    void onPredictionClicked(AutocompletePrediction prediction);
  }
}
