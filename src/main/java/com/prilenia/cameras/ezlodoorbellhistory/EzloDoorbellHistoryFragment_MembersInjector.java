/*
 * Fills the two injectable fields of an EzloDoorbellHistoryFragment. The Android injector is set
 * through DaggerFragment_MembersInjector, and the view model factory is assigned directly by the
 * static injectViewModelFactory. The constructor and create only store the providers, and
 * injectMembers resolves both providers each time it is called.
 */
package com.prilenia.cameras.ezlodoorbellhistory;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class EzloDoorbellHistoryFragment_MembersInjector implements MembersInjector<EzloDoorbellHistoryFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<EzloDoorbellHistoryViewModelFactory> viewModelFactoryProvider;

  public EzloDoorbellHistoryFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<EzloDoorbellHistoryViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EzloDoorbellHistoryFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<EzloDoorbellHistoryViewModelFactory> viewModelFactoryProvider) {
    return new EzloDoorbellHistoryFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EzloDoorbellHistoryFragment instance) {
    // Sets the inherited Android injector before the fragment's own field, which follows the class
    // hierarchy from base to subclass.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(EzloDoorbellHistoryFragment instance,
      EzloDoorbellHistoryViewModelFactory viewModelFactory) {
    // Assigns the field directly, so viewModelFactory must be reachable from this package; the
    // value is stored unchecked, null included.
    instance.viewModelFactory = viewModelFactory;
  }
}
