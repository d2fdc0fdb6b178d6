/*
 * Assigns a Dagger DispatchingAndroidInjector to an InjectableDialogFragment through the
 * fragment's own setter, in one static call that keeps no state.
 */
package com.prilenia.injection;

import dagger.android.DispatchingAndroidInjector;

public final class DispatchingInjectorSetter {

  /**
   * Sets the fragment's Android injector.
   */
  public static void setDispatchingInjector(
      InjectableDialogFragment instance, DispatchingAndroidInjector<Object> dispatchingInjector) {
    instance.setAndroidInjector(dispatchingInjector);
  }
}
