/*
 * Fills an EzloDoorbellFragment for Dagger: injectMembers first sets the Android injector through
 * DaggerFragment_MembersInjector, then the fragment's own view model factory, pulling each from
 * its provider on every call.
 */
package com.prilenia.cameras.ezlodoorbell;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class EzloDoorbellFragment_MembersInjector implements MembersInjector<EzloDoorbellFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<EzloDoorbellViewModelFactory> viewModelFactoryProvider;

  public EzloDoorbellFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<EzloDoorbellViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EzloDoorbellFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<EzloDoorbellViewModelFactory> viewModelFactoryProvider) {
    return new EzloDoorbellFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * If the Android injector provider throws, the view model factory is never written.
   */
  @Override
  public void injectMembers(EzloDoorbellFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so the factory can be set without an injector instance; the value is stored unchecked.
   */
  public static void injectViewModelFactory(
      EzloDoorbellFragment instance, EzloDoorbellViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
