/*
 * Builds ScanQrCodeViewModel objects from three dependencies: an Application, a WizardManager and
 * a QrCodeParser. get pulls one value from each Provider and forwards them, in constructor order,
 * to newInstance, which calls the view model's constructor directly. The static create wraps
 * providers into a new factory, while newInstance suits callers that already hold plain instances.
 */
package com.prilenia.uipro.learningmode.qr;

import android.app.Application;

import com.prilenia.ui8.management.WizardManager;

import com.lordemex.domain.qrcode.QrCodeParser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanQrCodeViewModel_Factory implements Factory<ScanQrCodeViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<WizardManager> wizardInteractorProvider;

  private final Provider<QrCodeParser> deviceCodeManagerProvider;

  public ScanQrCodeViewModel_Factory(Provider<Application> applicationProvider,
      Provider<WizardManager> wizardInteractorProvider,
      Provider<QrCodeParser> deviceCodeManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.wizardInteractorProvider = wizardInteractorProvider;
    this.deviceCodeManagerProvider = deviceCodeManagerProvider;
  }

  @Override
  public ScanQrCodeViewModel get() {
    // Providers are queried on every call, not cached in the constructor, so each view model gets
    // whatever instances the providers return at that moment.
    return newInstance(applicationProvider.get(), wizardInteractorProvider.get(), deviceCodeManagerProvider.get());
  }

  public static ScanQrCodeViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<WizardManager> wizardInteractorProvider,
      Provider<QrCodeParser> deviceCodeManagerProvider) {
    // Each call makes a new factory; the providers passed in are kept as given.
    return new ScanQrCodeViewModel_Factory(applicationProvider, wizardInteractorProvider, deviceCodeManagerProvider);
  }

  public static ScanQrCodeViewModel newInstance(Application application,
      WizardManager wizardInteractor, QrCodeParser deviceCodeManager) {
    return new ScanQrCodeViewModel(application, wizardInteractor, deviceCodeManager);
  }
}
