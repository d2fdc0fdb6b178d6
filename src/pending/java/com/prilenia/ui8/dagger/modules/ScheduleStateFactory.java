package com.prilenia.ui8.dagger.modules;

import com.prilenia.ui8.p1.housemode.pincode.HubInfoRepository;
import com.lordemex.domain.util.AppRxSchedulers;

import e.b.c_2;
import e.b.e_2;
import h.a.a_2;

/**
 * Despite its name, this factory yields a HubInfoRepository that needs only the schedulers.
 */
public final class ScheduleStateFactory implements c_2<HubInfoRepository> {
  private final AppStateModule module;

  private final a_2<AppRxSchedulers> schedulersProvider;

  public ScheduleStateFactory(AppStateModule module,
      a_2<AppRxSchedulers> schedulersProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
  }

  public static ScheduleStateFactory create(AppStateModule module,
      a_2<AppRxSchedulers> schedulersProvider) {
    return new ScheduleStateFactory(module, schedulersProvider);
  }

  public static HubInfoRepository provideScheduleState(AppStateModule module,
      AppRxSchedulers schedulers) {
    return e_2.e(module.provideHubInfoRepository(schedulers));
  }

  @Override
  public HubInfoRepository get() {
    return provideScheduleState(module, schedulersProvider.get());
  }
}
