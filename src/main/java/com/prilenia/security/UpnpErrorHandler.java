/*
 * Logs a failed UPnP variable write and returns null, so the write's subscriber still runs and
 * hides the overlay.
 */
package com.prilenia.security;

import rx.functions.Func1;
import timber.log.Timber;

public final class UpnpErrorHandler implements Func1 {
  public static final UpnpErrorHandler INSTANCE = new UpnpErrorHandler();

  private UpnpErrorHandler() {}

  @Override
  public final Object call(Object error) {
    Timber.e("SetVariableUseCase error %s", ((Throwable) error).getMessage());
    return null;
  }
}
