/*
 * Validates a controller MAC address through the accounts provider, passing the string exactly as
 * given. It emits the ControllerMacValidatorArray result on the schedulers applied by RxUtils.
 */
package com.lordemex.domain.controller;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.http.controller.models.ControllerMacValidatorArray;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class MacValidationUseCase implements UseCase<ControllerMacValidatorArray> {

  private final String mac;

  public MacValidationUseCase(final String macAddress) {
    this.mac = macAddress;
  }

  @Override public Observable<ControllerMacValidatorArray> execute() {
    return Injection.provideAccounts()
        .validateControllerMAC(this.mac)
        .compose(RxUtils.applySchedulers());
  }
}
