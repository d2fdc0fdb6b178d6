/*
 * Exposes WizardModule.provideZwaveWizard as a Dagger Factory for WizardManager. Each get()
 * resolves three Providers in a fixed order: wizard data source, broadcast manager, then device
 * repository. It passes the results to the module, which builds a new WizardManager. The data
 * source Provider can itself be a WizardWsDataSourceFactory, in which case one get() here also
 * builds a fresh data source.
 */
package com.prilenia.ui8.dagger.modules;

import com.prilenia.ui8.broadcast.BroadcastManager;
import com.prilenia.ui8.management.WizardManager;
import com.prilenia.ui8.mvvm.data.data_source.source.remote.ws.WizardWsDataSource;
import com.lordemex.domain.repositories.base.DeviceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ZwaveWizardFactory implements Factory<WizardManager> {
  private final WizardModule module;

  private final Provider<WizardWsDataSource> wizardWsDataSourceProvider;

  private final Provider<BroadcastManager> broadcastAppProvider;

  /**
   * Holding Providers instead of values means the device repository is not obtained when the
   * factory is created, only when get() runs.
   */
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  public ZwaveWizardFactory(WizardModule module,
      Provider<WizardWsDataSource> wizardWsDataSourceProvider,
      Provider<BroadcastManager> broadcastAppProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    this.module = module;
    this.wizardWsDataSourceProvider = wizardWsDataSourceProvider;
    this.broadcastAppProvider = broadcastAppProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  @Override
  public WizardManager get() {
    return provideZwaveWizard(module, wizardWsDataSourceProvider.get(), broadcastAppProvider.get(), deviceRepositoryProvider.get());
  }

  public static ZwaveWizardFactory create(WizardModule module,
      Provider<WizardWsDataSource> wizardWsDataSourceProvider,
      Provider<BroadcastManager> broadcastAppProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    return new ZwaveWizardFactory(module, wizardWsDataSourceProvider, broadcastAppProvider, deviceRepositoryProvider);
  }

  public static WizardManager provideZwaveWizard(WizardModule instance,
      WizardWsDataSource zwaveWsDataSource, BroadcastManager broadcastApp,
      DeviceRepository deviceRepository) {
    // A null result from the module raises NullPointerException here rather than reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.provideZwaveWizard(zwaveWsDataSource, broadcastApp, deviceRepository));
  }
}
