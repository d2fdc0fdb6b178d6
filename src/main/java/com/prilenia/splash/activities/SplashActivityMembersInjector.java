/*
 * Assigns the activity's package-private presenter field from outside the class, so that
 * dependency injection can supply the ControllerManager.
 */
package com.prilenia.splash.activities;

import com.prilenia.ui8.management.ControllerManager;

import dagger.MembersInjector;

public final class SplashActivityMembersInjector {
  public static void injectPresenter(SplashActivity splashActivity, ControllerManager controllerManager) {
    splashActivity.presenter = controllerManager;
  }
}
