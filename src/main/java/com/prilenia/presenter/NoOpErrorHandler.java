/*
 * Raw-typed function that maps any input, such as an error, to null; one shared instance.
 */
package com.prilenia.presenter;

import rx.functions.Func1;

public final class NoOpErrorHandler implements Func1 {
  public static final NoOpErrorHandler INSTANCE = new NoOpErrorHandler();

  private NoOpErrorHandler() { }

  @Override
  public final Object call(Object throwable) {
    return null;
  }
}
