/*
 * Wraps RepositoryModule.provideDeviceCloudRepository as a Dagger Factory for
 * VirtualDeviceRepository. The schedulers are held as a Provider and resolved only inside get().
 * Each get() therefore fetches schedulers afresh and asks the module again, and the module builds
 * a new repository every time.
 */
package com.prilenia.ui8.dagger.modules;

import com.prilenia.ui8.devices.virtual.VirtualDeviceRepository;
import com.lordemex.domain.util.AppRxSchedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeviceCloudRepositoryFactory implements Factory<VirtualDeviceRepository> {
  private final RepositoryModule module;

  /**
   * The Provider is queried on every get(), not when the factory is constructed.
   */
  private final Provider<AppRxSchedulers> rxSchedulersProvider;

  public DeviceCloudRepositoryFactory(RepositoryModule module,
      Provider<AppRxSchedulers> rxSchedulersProvider) {
    this.module = module;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public VirtualDeviceRepository get() {
    return provideDeviceCloudRepository(module, rxSchedulersProvider.get());
  }

  public static DeviceCloudRepositoryFactory create(RepositoryModule module,
      Provider<AppRxSchedulers> rxSchedulersProvider) {
    return new DeviceCloudRepositoryFactory(module, rxSchedulersProvider);
  }

  public static VirtualDeviceRepository provideDeviceCloudRepository(RepositoryModule instance,
      AppRxSchedulers rxSchedulers) {
    // If the module returned null, checkNotNullFromProvides would throw NullPointerException; the
    // module method shown always returns a new object.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceCloudRepository(rxSchedulers));
  }
}
