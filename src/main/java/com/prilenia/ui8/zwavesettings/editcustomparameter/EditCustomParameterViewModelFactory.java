/*
 * Dagger factory that builds an EditCustomParameterViewModel from an Application and a
 * DeviceRepository. create wraps the two providers. newInstance builds the view model from values
 * already resolved. get joins the two by resolving both providers and handing the results to
 * newInstance.
 */
package com.prilenia.ui8.zwavesettings.editcustomparameter;

import android.app.Application;

import com.prilenia.ui8.hub.data.repository.device.DeviceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditCustomParameterViewModelFactory implements Factory<EditCustomParameterViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  public EditCustomParameterViewModelFactory(Provider<Application> applicationProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  public static EditCustomParameterViewModelFactory create(
      Provider<Application> applicationProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    return new EditCustomParameterViewModelFactory(applicationProvider, deviceRepositoryProvider);
  }

  public static EditCustomParameterViewModel newInstance(Application application,
      DeviceRepository deviceRepository) {
    return new EditCustomParameterViewModel(application, deviceRepository);
  }

  @Override
  public EditCustomParameterViewModel get() {
    // Each call resolves both providers again and constructs a new view model, so any reuse
    // depends only on what the providers themselves return.
    return newInstance(applicationProvider.get(), deviceRepositoryProvider.get());
  }
}
