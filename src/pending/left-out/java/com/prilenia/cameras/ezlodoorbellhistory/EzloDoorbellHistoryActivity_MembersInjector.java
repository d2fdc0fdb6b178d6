/*
 * Fills the injectable fields of an EzloDoorbellHistoryActivity. The constructor or create stores
 * five providers, and injectMembers resolves each one and passes the value to a setter. The
 * broadcast manager and unit repository go through BaseActivityInjector, and the analytics tracker
 * and Android injector through BaseMenuActivity_MembersInjector. The view model factory goes
 * through the static injectViewModelFactory in this class. The activity receives the same
 * EzloDoorbellHistoryViewModelFactory type that the fragment injector sets.
 */
package com.prilenia.cameras.ezlodoorbellhistory;

import com.prilenia.appcompat.BaseActivityInjector;
import com.prilenia.activities.BaseMenuActivity_MembersInjector;
import com.prilenia.ui8.broadcast.BroadcastManager;
import com.prilenia.ui8.dashboard.actions.AnalyticsTracker;
import com.lordemex.domain.repositories.base.UnitRepository;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class EzloDoorbellHistoryActivity_MembersInjector implements MembersInjector<EzloDoorbellHistoryActivity> {
  private final Provider<BroadcastManager> broadcastAppProvider;

  private final Provider<UnitRepository> unitRepositoryProvider;

  /**
   * Resolved into the activity through BaseMenuActivity_MembersInjector.injectAnalyticsManager.
   */
  private final Provider<AnalyticsTracker> analyticsManagerProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<EzloDoorbellHistoryViewModelFactory> viewModelFactoryProvider;

  public EzloDoorbellHistoryActivity_MembersInjector(
      Provider<BroadcastManager> broadcastAppProvider,
      Provider<UnitRepository> unitRepositoryProvider,
      Provider<AnalyticsTracker> analyticsManagerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<EzloDoorbellHistoryViewModelFactory> viewModelFactoryProvider) {
    this.broadcastAppProvider = broadcastAppProvider;
    this.unitRepositoryProvider = unitRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EzloDoorbellHistoryActivity> create(
      Provider<BroadcastManager> broadcastAppProvider,
      Provider<UnitRepository> unitRepositoryProvider,
      Provider<AnalyticsTracker> analyticsManagerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<EzloDoorbellHistoryViewModelFactory> viewModelFactoryProvider) {
    return new EzloDoorbellHistoryActivity_MembersInjector(broadcastAppProvider, unitRepositoryProvider, analyticsManagerProvider, androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EzloDoorbellHistoryActivity instance) {
    // Setters run from the most basic fields to this activity's own. The two BaseActivityInjector
    // fields come first, then the two set by BaseMenuActivity_MembersInjector, then the view model
    // factory. Each provider is asked again on every call.
    BaseActivityInjector.injectBroadcastApp(instance, broadcastAppProvider.get());
    BaseActivityInjector.injectUnitRepository(instance, unitRepositoryProvider.get());
    BaseMenuActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseMenuActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns viewModelFactory directly with no null check, so the field must be visible to this
   * package.
   */
  public static void injectViewModelFactory(EzloDoorbellHistoryActivity instance,
      EzloDoorbellHistoryViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
