/*
 * Builds DeviceTriggerViewModel instances for dependency injection. The instance method get pulls
 * an Application and a DeviceRepository from their providers and passes them to newInstance, which
 * calls the view model constructor. The static create method is the entry point that wraps the two
 * providers in a new factory.
 */
package com.prilenia.uipro.scenes.editor.activation.device;

import android.app.Application;

import com.lordemex.domain.repositories.base.DeviceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceActivationViewModel_Factory implements Factory<DeviceTriggerViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<DeviceRepository> repositoryProvider;

  public DeviceActivationViewModel_Factory(Provider<Application> applicationProvider,
      Provider<DeviceRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeviceTriggerViewModel get() {
    // Each call asks both providers again and constructs a new view model, so no instance is
    // cached here.
    return newInstance(applicationProvider.get(), repositoryProvider.get());
  }

  public static DeviceActivationViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<DeviceRepository> repositoryProvider) {
    return new DeviceActivationViewModel_Factory(applicationProvider, repositoryProvider);
  }

  public static DeviceTriggerViewModel newInstance(Application application,
      DeviceRepository repository) {
    return new DeviceTriggerViewModel(application, repository);
  }
}
