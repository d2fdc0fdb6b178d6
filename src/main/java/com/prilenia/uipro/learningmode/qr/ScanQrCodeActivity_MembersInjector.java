/*
 * Puts the given factory into the scan activity's viewModelFactory field; nothing else is done.
 */
package com.prilenia.uipro.learningmode.qr;

import dagger.MembersInjector;

public final class ScanQrCodeActivity_MembersInjector {
  public static void injectViewModelFactory(ScanQrCodeActivity instance,
      ScanQrCodeViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
