/*
 * Exposes WizardModule.provideWizardWsDataSource as a Dagger Factory. On every call, get()
 * resolves the request manager from its Provider and passes it to the module, which wraps it in a
 * new WizardWsDataSource. The static method lets generated code skip the factory object.
 */
package com.prilenia.ui8.dagger.modules;

import com.prilenia.ui8.mvvm.data.data_source.source.remote.ws.NmaRequestManager;
import com.prilenia.ui8.mvvm.data.data_source.source.remote.ws.WizardWsDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WizardWsDataSourceFactory implements Factory<WizardWsDataSource> {
  private final WizardModule module;

  private final Provider<NmaRequestManager> nmaRequestManagerProvider;

  public WizardWsDataSourceFactory(WizardModule module,
      Provider<NmaRequestManager> nmaRequestManagerProvider) {
    this.module = module;
    this.nmaRequestManagerProvider = nmaRequestManagerProvider;
  }

  @Override
  public WizardWsDataSource get() {
    return provideWizardWsDataSource(module, nmaRequestManagerProvider.get());
  }

  public static WizardWsDataSourceFactory create(WizardModule module,
      Provider<NmaRequestManager> nmaRequestManagerProvider) {
    return new WizardWsDataSourceFactory(module, nmaRequestManagerProvider);
  }

  public static WizardWsDataSource provideWizardWsDataSource(WizardModule instance,
      NmaRequestManager nmaRequestManager) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so get()
    // never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideWizardWsDataSource(nmaRequestManager));
  }
}
