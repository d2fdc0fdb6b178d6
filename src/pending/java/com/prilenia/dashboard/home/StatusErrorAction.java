package com.prilenia.dashboard.home;

/**
 * Maps a services status error to a null response.
 */
public final class StatusErrorAction implements l.n.f_2 {
  public static final StatusErrorAction INSTANCE = new StatusErrorAction();

  private StatusErrorAction() {}

  @Override
  public final Object call(Object t) {
    // The handler's result is discarded; null is always returned.
    SessionTracker.onStatusError((Throwable) t);
    return null;
  }
}
