package com.prilenia.dashboard.home;

/**
 * Maps a services status error to a null response.
 */
public final class StatusErrorAction implements rx.functions.Func1 {
  public static final StatusErrorAction INSTANCE = new StatusErrorAction();

  private StatusErrorAction() {}

  @Override
  public final Object call(Object t) {
    // The handler's result is discarded; null is always returned.
    SessionTracker.onStatusError((Throwable) t);
    return null;
  }
}
