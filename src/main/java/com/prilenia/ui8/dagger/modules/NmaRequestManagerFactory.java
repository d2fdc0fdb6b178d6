/*
 * Supplies the NmaRequestManager that the other NmaModule factories here take as input. It builds
 * the manager from AppRxSchedulers through NmaModule.provideNmaRequestManager.
 */
package com.prilenia.ui8.dagger.modules;

import com.prilenia.ui8.mvvm.data.data_source.source.remote.ws.NmaRequestManager;
import com.lordemex.domain.util.AppRxSchedulers;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NmaRequestManagerFactory implements Factory<NmaRequestManager> {
  private final NmaModule module;

  /**
   * The schedulers are requested from this provider only when get runs, not when the factory is
   * created.
   */
  private final Provider<AppRxSchedulers> appRxSchedulersProvider;

  public NmaRequestManagerFactory(NmaModule module,
      Provider<AppRxSchedulers> appRxSchedulersProvider) {
    this.module = module;
    this.appRxSchedulersProvider = appRxSchedulersProvider;
  }

    public static NmaRequestManagerFactory create(NmaModule module,
      Provider<AppRxSchedulers> appRxSchedulersProvider) {
    return new NmaRequestManagerFactory(module, appRxSchedulersProvider);
  }

  public static NmaRequestManager provideInstance(NmaModule module,
      AppRxSchedulers appRxSchedulers) {
    return Preconditions.checkNotNullFromProvides(module.provideNmaRequestManager(appRxSchedulers));
  }

  @Override
  public NmaRequestManager get() {
    // Nothing is cached, so two get calls run provideNmaRequestManager twice. A null return throws
    // NullPointerException.
    return provideInstance(module, appRxSchedulersProvider.get());
  }
}
