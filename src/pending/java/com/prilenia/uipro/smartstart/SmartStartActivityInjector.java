package com.prilenia.uipro.smartstart;

import e.a_2;

/**
 * Static injection hook: the only thing it does is assign the factory field on the given activity.
 */
public final class SmartStartActivityInjector implements a_2<SmartStartActivity> {
  public static void injectViewModelFactory(SmartStartActivity instance,
      SmartStartViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
