/*
 * Fills the injectable fields of an EzloDoorbellHistoryDisplayActivity after the activity exists,
 * because Android creates activities itself and constructor injection cannot reach them. The
 * injector holds four providers, and injectMembers resolves each one and hands the value to a
 * setter. The broadcast manager and unit repository go through BaseActivityInjector, the Android
 * injector through InjectableActivityMembersInjector, and the view model factory through this
 * class's own static setter. The constructor and create only store the providers, so nothing is
 * resolved until injectMembers runs.
 */
package com.prilenia.cameras.ezlodoorbellhistory;

import com.prilenia.appcompat.BaseActivityInjector;
import com.prilenia.baseactivities.InjectableActivityMembersInjector;
import com.prilenia.ui8.broadcast.BroadcastManager;
import com.lordemex.domain.repositories.base.UnitRepository;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class EzloDoorbellHistoryDisplayActivity_MembersInjector implements MembersInjector<EzloDoorbellHistoryDisplayActivity> {
  private final Provider<BroadcastManager> broadcastAppProvider;

  private final Provider<UnitRepository> unitRepositoryProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<EzloDoorbellHistoryDisplayViewModelFactory> viewModelFactoryProvider;

  public EzloDoorbellHistoryDisplayActivity_MembersInjector(
      Provider<BroadcastManager> broadcastAppProvider,
      Provider<UnitRepository> unitRepositoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<EzloDoorbellHistoryDisplayViewModelFactory> viewModelFactoryProvider) {
    this.broadcastAppProvider = broadcastAppProvider;
    this.unitRepositoryProvider = unitRepositoryProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EzloDoorbellHistoryDisplayActivity> create(
      Provider<BroadcastManager> broadcastAppProvider,
      Provider<UnitRepository> unitRepositoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<EzloDoorbellHistoryDisplayViewModelFactory> viewModelFactoryProvider) {
    return new EzloDoorbellHistoryDisplayActivity_MembersInjector(broadcastAppProvider, unitRepositoryProvider, androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EzloDoorbellHistoryDisplayActivity instance) {
    // Setters run from the base activity's fields, to the Android injector, to this activity's own
    // field, and every provider is asked again on each call.
    BaseActivityInjector.injectBroadcastApp(instance, broadcastAppProvider.get());
    BaseActivityInjector.injectUnitRepository(instance, unitRepositoryProvider.get());
    InjectableActivityMembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so viewModelFactory must be visible to this package; the argument
   * is stored without a check, null included.
   */
  public static void injectViewModelFactory(EzloDoorbellHistoryDisplayActivity instance,
      EzloDoorbellHistoryDisplayViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
