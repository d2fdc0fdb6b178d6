/*
 * Adapts SplashActivity's mandatory-service handler to an RxJava Func1: it forwards the Long
 * argument to onSelectMandatoryResult and returns null.
 */
package com.prilenia.splash.activities;

import rx.functions.Func1;

public final class MandatoryServiceCallback implements Func1 {
  public final SplashActivity activity;

  public MandatoryServiceCallback(SplashActivity splashActivity) {
    this.activity = splashActivity;
  }

  @Override
  public final Object call(Object obj) {
    this.activity.onSelectMandatoryResult((Long) obj);
    return null;
  }
}
