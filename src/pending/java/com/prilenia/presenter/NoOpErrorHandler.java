package com.prilenia.presenter;

import l.n.f_2;

/**
 * Error mapper that turns any throwable into null.
 */
public final class NoOpErrorHandler implements f_2 {
  public static final NoOpErrorHandler INSTANCE = new NoOpErrorHandler();

  private NoOpErrorHandler() { }

  @Override
  public final Object call(Object throwable) {
    return null;
  }
}
