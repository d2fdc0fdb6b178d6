package com.prilenia.geofencing.events;

import rx.functions.Func1;

/**
 * Shared singleton; stateless, so one instance serves every scheduled event write.
 */
public final class IgnoreErrorAction implements Func1 {
  public static final IgnoreErrorAction INSTANCE = new IgnoreErrorAction();

  private IgnoreErrorAction() {
  }

  /**
   * Swallows the error of a failed event write.
   */
  @Override public final Object call(Object t) {
    // Returning null discards the failure so the write stream ends without propagating it.
    return null;
  }
}
