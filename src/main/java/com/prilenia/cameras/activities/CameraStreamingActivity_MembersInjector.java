/*
 * Fills the injected fields of a CameraStreamingActivity through Dagger's MembersInjector
 * contract. Five providers are held from construction, and injectMembers takes one value from each
 * at injection time and hands it to a static setter. The base activity injectors' setters run
 * first, then this class's own deviceRepository setter. Whether a get() yields a fresh or a shared
 * object depends on how each provider is bound, not on this class.
 */
package com.prilenia.cameras.activities;

import com.prilenia.activities.BaseMenuActivity_MembersInjector;
import com.prilenia.appcompat.BaseActivityInjector;
import com.prilenia.ui8.dashboard.actions.AnalyticsTracker;
import com.prilenia.ui8.broadcast.BroadcastManager;
import com.lordemex.domain.repositories.base.DeviceRepository;
import com.lordemex.domain.repositories.base.UnitRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CameraStreamingActivity_MembersInjector implements MembersInjector<CameraStreamingActivity> {
  private final Provider<BroadcastManager> broadcastAppProvider;

  private final Provider<UnitRepository> unitRepositoryProvider;

  private final Provider<AnalyticsTracker> analyticsManagerProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  /**
   * Only stores the providers without calling them, so nothing is resolved until injectMembers
   * runs.
   */
  public CameraStreamingActivity_MembersInjector(
      Provider<BroadcastManager> broadcastAppProvider,
      Provider<UnitRepository> unitRepositoryProvider,
      Provider<AnalyticsTracker> analyticsManagerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    this.broadcastAppProvider = broadcastAppProvider;
    this.unitRepositoryProvider = unitRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  /**
   * Static factory that does the same as the constructor but returns the result typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<CameraStreamingActivity> create(
      Provider<BroadcastManager> broadcastAppProvider,
      Provider<UnitRepository> unitRepositoryProvider,
      Provider<AnalyticsTracker> analyticsManagerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    return new CameraStreamingActivity_MembersInjector(broadcastAppProvider, unitRepositoryProvider, analyticsManagerProvider, androidInjectorProvider, deviceRepositoryProvider);
  }

  /**
   * Writes the field directly, so deviceRepository must stay visible to this package; being
   * static, it can also be called with a value obtained elsewhere.
   */
  public static void injectDeviceRepository(CameraStreamingActivity instance,
      DeviceRepository deviceRepository) {
    instance.deviceRepository = deviceRepository;
  }

  @Override
  public void injectMembers(CameraStreamingActivity instance) {
    // Inherited fields are set first, through the base classes' own injectors, then the field
    // declared on CameraStreamingActivity; each line calls get() once, so one injection asks each
    // provider exactly once.
    BaseActivityInjector.injectBroadcastApp(instance, broadcastAppProvider.get());
    BaseActivityInjector.injectUnitRepository(instance, unitRepositoryProvider.get());
    BaseMenuActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseMenuActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectDeviceRepository(instance, deviceRepositoryProvider.get());
  }
}
