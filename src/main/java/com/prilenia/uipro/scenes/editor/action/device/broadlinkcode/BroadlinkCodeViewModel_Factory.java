/*
 * Dagger factory for BroadlinkCodeViewModel that holds providers for the Application and for the
 * codes loader. get resolves both on each call and passes them to newInstance, which runs the
 * constructor.
 */
package com.prilenia.uipro.scenes.editor.action.device.broadlinkcode;

import android.app.Application;

import com.lordemex.domain.controller.device.BroadlinkCodesListLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class BroadlinkCodeViewModel_Factory implements Factory<BroadlinkCodeViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<BroadlinkCodesListLoader> loaderProvider;

  public BroadlinkCodeViewModel_Factory(Provider<Application> applicationProvider,
      Provider<BroadlinkCodesListLoader> loaderProvider) {
    this.applicationProvider = applicationProvider;
    this.loaderProvider = loaderProvider;
  }

  @Override
  public BroadlinkCodeViewModel get() {
    // Each call builds a new view model, so keeping a single instance is up to the caller.
    return newInstance(applicationProvider.get(), loaderProvider.get());
  }

  /**
   * create only wraps the providers. Nothing is resolved until get is called.
   */
  public static BroadlinkCodeViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<BroadlinkCodesListLoader> loaderProvider) {
    return new BroadlinkCodeViewModel_Factory(applicationProvider, loaderProvider);
  }

  public static BroadlinkCodeViewModel newInstance(Application application,
      BroadlinkCodesListLoader loader) {
    return new BroadlinkCodeViewModel(application, loader);
  }
}
