/*
 * Fills the fields of an EzloDoorbellActivity through Dagger's MembersInjector contract. The five
 * providers are held from construction, and each call to injectMembers pulls one value from every
 * provider and writes it into the activity. BaseActivityInjector sets the broadcast manager and
 * unit repository, and BaseMenuActivity_MembersInjector sets the analytics tracker and Android
 * injector. Only the view model factory is set by this class itself.
 */
package com.prilenia.cameras.ezlodoorbell;

import com.prilenia.appcompat.BaseActivityInjector;
import com.prilenia.activities.BaseMenuActivity_MembersInjector;
import com.prilenia.ui8.dashboard.actions.AnalyticsTracker;
import com.prilenia.ui8.broadcast.BroadcastManager;
import com.lordemex.domain.repositories.base.UnitRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class EzloDoorbellActivity_MembersInjector implements MembersInjector<EzloDoorbellActivity> {
  private final Provider<BroadcastManager> broadcastAppProvider;

  private final Provider<UnitRepository> unitRepositoryProvider;

  private final Provider<AnalyticsTracker> analyticsManagerProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<EzloDoorbellViewModelFactory> viewModelFactoryProvider;

  /**
   * Only stores the providers; none is called until injectMembers runs.
   */
  public EzloDoorbellActivity_MembersInjector(Provider<BroadcastManager> broadcastAppProvider,
      Provider<UnitRepository> unitRepositoryProvider,
      Provider<AnalyticsTracker> analyticsManagerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<EzloDoorbellViewModelFactory> viewModelFactoryProvider) {
    this.broadcastAppProvider = broadcastAppProvider;
    this.unitRepositoryProvider = unitRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static entry point returning the same injector the constructor builds, typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<EzloDoorbellActivity> create(
      Provider<BroadcastManager> broadcastAppProvider,
      Provider<UnitRepository> unitRepositoryProvider,
      Provider<AnalyticsTracker> analyticsManagerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<EzloDoorbellViewModelFactory> viewModelFactoryProvider) {
    return new EzloDoorbellActivity_MembersInjector(
        broadcastAppProvider,
        unitRepositoryProvider,
        analyticsManagerProvider,
        androidInjectorProvider,
        viewModelFactoryProvider);
  }

  /**
   * Calls each provider once per call, in field order; if a get() throws, the fields already
   * written stay set and the later ones are never touched.
   */
  @Override
  public void injectMembers(EzloDoorbellActivity instance) {
    BaseActivityInjector.injectBroadcastApp(instance, broadcastAppProvider.get());
    BaseActivityInjector.injectUnitRepository(instance, unitRepositoryProvider.get());
    BaseMenuActivity_MembersInjector.injectAnalyticsManager(
        instance, analyticsManagerProvider.get());
    BaseMenuActivity_MembersInjector.injectAndroidInjector(
        instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Public and static, so the factory can be set without an injector instance; the given value is
   * written straight into the field with no null check.
   */
  public static void injectViewModelFactory(
      EzloDoorbellActivity instance, EzloDoorbellViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
