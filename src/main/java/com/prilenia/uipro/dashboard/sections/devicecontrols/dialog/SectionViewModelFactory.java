/*
 * Builds DeviceControlsViewModel instances for dependency injection. The constructor or create
 * keeps three providers, and each get() call pulls an Application, a DeviceRepository and
 * AppRxSchedulers from them. It passes them to newInstance, which calls the view model constructor
 * directly.
 */
package com.prilenia.uipro.dashboard.sections.devicecontrols.dialog;

import android.app.Application;

import com.lordemex.domain.repositories.base.DeviceRepository;
import com.lordemex.domain.util.AppRxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SectionViewModelFactory implements Factory<DeviceControlsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<DeviceRepository> repositoryProvider;

  private final Provider<AppRxSchedulers> rxSchedulersProvider;

  public SectionViewModelFactory(Provider<Application> applicationProvider,
      Provider<DeviceRepository> repositoryProvider, Provider<AppRxSchedulers> rxSchedulersProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public DeviceControlsViewModel get() {
    // Each call asks every provider again. Whether two view models share a repository or scheduler
    // set therefore depends on how those providers are scoped.
    return newInstance(applicationProvider.get(), repositoryProvider.get(), rxSchedulersProvider.get());
  }

  public static SectionViewModelFactory create(Provider<Application> applicationProvider,
      Provider<DeviceRepository> repositoryProvider, Provider<AppRxSchedulers> rxSchedulersProvider) {
    return new SectionViewModelFactory(applicationProvider, repositoryProvider, rxSchedulersProvider);
  }

  /**
   * Builds the view model without providers when the three dependencies are already at hand; get()
   * also goes through here.
   */
  public static DeviceControlsViewModel newInstance(Application application,
      DeviceRepository repository, AppRxSchedulers rxSchedulers) {
    return new DeviceControlsViewModel(application, repository, rxSchedulers);
  }
}
