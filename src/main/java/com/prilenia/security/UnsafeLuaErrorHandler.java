/*
 * Logs a failed write of the unsafe-Lua variable and returns null, so the subscriber still
 * finishes the request.
 */
package com.prilenia.security;

import rx.functions.Func1;
import timber.log.Timber;

public final class UnsafeLuaErrorHandler implements Func1 {
  public static final UnsafeLuaErrorHandler INSTANCE = new UnsafeLuaErrorHandler();

  private UnsafeLuaErrorHandler() {}

  @Override
  public final Object call(Object error) {
    Timber.e("SetVariableUseCase error %s", ((Throwable) error).getMessage());
    return null;
  }
}
