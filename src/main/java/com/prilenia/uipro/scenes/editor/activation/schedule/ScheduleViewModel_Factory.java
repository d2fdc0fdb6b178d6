/*
 * Creates TimerScheduleViewModel objects from an Application and a UnitRepository. Each get call
 * reads both providers afresh and hands the results to newInstance, which runs the constructor, so
 * every call returns a new view model. create only wraps new.
 */
package com.prilenia.uipro.scenes.editor.activation.schedule;

import android.app.Application;

import com.lordemex.domain.repositories.base.UnitRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleViewModel_Factory implements Factory<TimerScheduleViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<UnitRepository> unitRepositoryProvider;

  public ScheduleViewModel_Factory(Provider<Application> applicationProvider,
      Provider<UnitRepository> unitRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.unitRepositoryProvider = unitRepositoryProvider;
  }

  @Override
  public TimerScheduleViewModel get() {
    // Application is fetched first, then the unit repository, matching newInstance's parameter
    // order.
    return newInstance(applicationProvider.get(), unitRepositoryProvider.get());
  }

  public static ScheduleViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<UnitRepository> unitRepositoryProvider) {
    return new ScheduleViewModel_Factory(applicationProvider, unitRepositoryProvider);
  }

  public static TimerScheduleViewModel newInstance(Application application,
      UnitRepository unitRepository) {
    return new TimerScheduleViewModel(application, unitRepository);
  }
}
