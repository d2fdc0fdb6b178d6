/*
 * Fetches the account's controller list as a ControllersWifiArray through the accounts provider,
 * then applies the shared RxUtils scheduler transformer to the resulting Observable.
 */
package com.lordemex.domain.controller;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.http.controller.models.ControllersWifiArray;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class ControllersWifiFetchUseCase implements UseCase<ControllersWifiArray> {

  public ControllersWifiFetchUseCase() {
  }

  @Override public Observable<ControllersWifiArray> execute() {
    return Injection.provideAccounts().getControllersList().compose(RxUtils.applySchedulers());
  }
}
