/*
 * Rx error handler used by SessionTracker.loadStatus: it passes the failure to
 * SessionTracker.onStatusError and returns null, which the next map step keeps as a null response.
 */
package com.prilenia.dashboard.home;

/**
 * Maps a services status error to a null response.
 */
public final class StatusErrorAction implements rx.functions.Func1<Throwable, com.lordemex.data.service.mios.models.services.ServicesStatusRequest.Response> {
  public static final StatusErrorAction INSTANCE = new StatusErrorAction();

  private StatusErrorAction() {}

  @Override
  public final com.lordemex.data.service.mios.models.services.ServicesStatusRequest.Response call(Throwable t) {
    SessionTracker.onStatusError(t);
    return null;
  }
}
