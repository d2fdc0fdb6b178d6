package com.prilenia.ui8.services.details.additional;

import rx.functions.Func2;

/**
 * Retry function for requesting service each 5 seconds (not more than 12 times)
 */
public final class RetryCountFunction implements Func2<Throwable, Integer, Integer> {

  public final ServiceDetailsPresenter presenter;

  public RetryCountFunction(ServiceDetailsPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public Integer call(Throwable throwable, Integer count) {
    // Returns the count unchanged, or throws once the limit is passed, which ends the retry
    // stream.
    return presenter.onRetry(throwable, count);
  }
}
