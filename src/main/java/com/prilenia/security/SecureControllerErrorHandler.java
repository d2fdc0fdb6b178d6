/*
 * Logs the failure of a secure-mode change and maps it to a null result, so the caller's stream
 * ends normally instead of with an error.
 */
package com.prilenia.security;

import rx.functions.Func1;
import timber.log.Timber;

public final class SecureControllerErrorHandler implements Func1 {
  public static final SecureControllerErrorHandler INSTANCE = new SecureControllerErrorHandler();

  private SecureControllerErrorHandler() {}

  @Override
  public final Object call(Object error) {
    Timber.e("SetControllerSecureState error %s", ((Throwable) error).getMessage());
    return null;
  }
}
