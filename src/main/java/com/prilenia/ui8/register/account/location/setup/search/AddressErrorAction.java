/*
 * Error fallback for Rx address streams, shared as one stateless instance for use with
 * onErrorReturn.
 */
package com.prilenia.ui8.register.account.location.setup.search;

import com.prilenia.ui8.register.account.location.utils.geocoder.AppAddress;

import rx.functions.Func1;

/**
 * Maps a failed address lookup to a null address.
 */
public final class AddressErrorAction implements Func1<Throwable, AppAddress> {
  public static final AddressErrorAction INSTANCE = new AddressErrorAction();

  private AddressErrorAction() {
  }

  @Override
  public AppAddress call(Throwable throwable) {
    // The throwable is dropped, so subscribers receive null instead of an error signal.
    return null;
  }
}
