/*
 * Supplies the housemode.pincode HubInfoRepository by passing the Rx schedulers to
 * AppStateModule.provideHubInfoRepository. It has the same shape as ConnectionStateFactory, which
 * uses the same module and the same single input.
 */
package com.prilenia.ui8.dagger.modules;

import com.prilenia.ui8.housemode.pincode.HubInfoRepository;
import com.lordemex.domain.util.AppRxSchedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScheduleStateFactory implements Factory<HubInfoRepository> {
  private final AppStateModule module;

  private final Provider<AppRxSchedulers> schedulersProvider;

  public ScheduleStateFactory(AppStateModule module,
      Provider<AppRxSchedulers> schedulersProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
  }

  public static ScheduleStateFactory create(AppStateModule module,
      Provider<AppRxSchedulers> schedulersProvider) {
    return new ScheduleStateFactory(module, schedulersProvider);
  }

  public static HubInfoRepository provideScheduleState(AppStateModule module,
      AppRxSchedulers schedulers) {
    // A null from the module raises NullPointerException here rather than being returned.
    return Preconditions.checkNotNullFromProvides(module.provideHubInfoRepository(schedulers));
  }

  @Override
  public HubInfoRepository get() {
    // The schedulers provider is read and the module called again on every get().
    return provideScheduleState(module, schedulersProvider.get());
  }
}
