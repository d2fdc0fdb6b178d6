/*
 * Dagger factory that builds a DeviceActionViewModel from an injected Application provider. get
 * resolves the provider and hands the result to newInstance, while the static create and
 * newInstance let callers wire the factory or build the view model directly.
 */
package com.prilenia.uipro.scenes.editor.action.device;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DeviceActionViewModel_Factory implements Factory<DeviceActionViewModel> {
  private final Provider<Application> applicationProvider;

  public DeviceActionViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DeviceActionViewModel get() {
    // The provider is read on every call, and every call constructs a new view model.
    return newInstance(applicationProvider.get());
  }

  public static DeviceActionViewModel_Factory create(Provider<Application> applicationProvider) {
    return new DeviceActionViewModel_Factory(applicationProvider);
  }

  public static DeviceActionViewModel newInstance(Application application) {
    return new DeviceActionViewModel(application);
  }
}
