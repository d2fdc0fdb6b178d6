/*
 * Dagger members injector for InjectableActivity: injectMembers fetches a
 * DispatchingAndroidInjector from its provider and writes it into the activity's public field.
 */
package com.prilenia.baseactivities;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class InjectableActivityMembersInjector implements MembersInjector<InjectableActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public InjectableActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public void injectMembers(InjectableActivity instance) {
    // Queries the provider on every call; whether that yields the same instance depends on the
    // binding's scope.
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static void injectAndroidInjector(InjectableActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    // Plain field write with no null check; a null here makes getAndroidInjector throw later.
    instance.androidInjector = androidInjector;
  }
}
