/*
 * Forwards a Long to SplashActivity.onWelcomeResult, which opens the welcome bundle screen for
 * result; call itself returns null.
 */
package com.prilenia.splash.activities;

import rx.functions.Func1;

public final class WelcomeBundleCallback implements Func1 {
  public final SplashActivity activity;

  public WelcomeBundleCallback(SplashActivity splashActivity) {
    this.activity = splashActivity;
  }

  @Override
  public final Object call(Object obj) {
    this.activity.onWelcomeResult((Long) obj);
    return null;
  }
}
