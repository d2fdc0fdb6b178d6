package com.prilenia.injection;

import dagger.android.DispatchingAndroidInjector;

public final class DispatchingInjectorSetter {

  /**
   * Assigns the injector field directly on the given fragment instance; it runs no check, so a
   * null injector is stored as is.
   */
  public static void setDispatchingInjector(
      BaseDialogFragment instance, DispatchingAndroidInjector<Object> dispatchingInjector) {
    instance.dispatchingInjector = dispatchingInjector;
  }
}
