package com.prilenia.uipro.learningmode.qr;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Writes the factory into the activity's field; the field must stay accessible from this package.
 */
public final class ScanQrCodeActivity_MembersInjector implements MembersInjector<ScanQrCodeActivity> {
  private final Provider<ScanQrCodeViewModelFactory> viewModelFactoryProvider;

  public ScanQrCodeActivity_MembersInjector(Provider<ScanQrCodeViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(ScanQrCodeActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ScanQrCodeActivity instance,
      ScanQrCodeViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
