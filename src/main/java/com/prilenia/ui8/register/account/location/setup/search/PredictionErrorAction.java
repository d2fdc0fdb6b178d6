package com.prilenia.ui8.register.account.location.setup.search;

import com.google.android.libraries.places.api.model.AutocompletePrediction;

import java.util.List;

import rx.functions.Func1;

/**
 * Maps a failed prediction search to null, which the presenter treats as no results.
 */
public final class PredictionErrorAction implements Func1<Throwable, List<AutocompletePrediction>> {
  /**
   * Stateless, so one shared instance serves every search subscription.
   */
  public static final PredictionErrorAction INSTANCE = new PredictionErrorAction();

  private PredictionErrorAction() {
  }

  @Override
  public List<AutocompletePrediction> call(Throwable throwable) {
    // Returning null lets onPredictionsLoaded clear the list instead of the error ending the
    // stream.
    return null;
  }
}
