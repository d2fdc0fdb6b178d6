/*
 * Shared base for controller use cases that send a request made of a device PK and a MAC. execute
 * reads the credentials service from the last account, builds a request with installation PK "0"
 * and delegates it to the subclass's executeRequest. When no service is available, execute returns
 * a NullPointerException error instead.
 */
package com.lordemex.domain.controller;

import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.CredentialsService;
import com.lordemex.data.service.mios.models.configuration.AssignControllerRequest;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public abstract class BaseControllerUseCase implements UseCase<Void> {

  /**
   * Not final: it is set during execute and read by subclasses through getCredentialsService. If
   * the last account is null, execute leaves the value from an earlier call in place.
   */
  private CredentialsService credentialsService;
  private final String devicePk;
  private final String macAddress;

  protected BaseControllerUseCase(final String devicePk, final String macAddress) {
    this.devicePk = devicePk;
    this.macAddress = macAddress;
  }

  @Override public Observable<Void> execute() {
    final Account lastAccount = Injection.provideAccounts().getLastAccount();
    if (lastAccount != null) {
      this.credentialsService = lastAccount.getCredentialsService();
    }
    return this.credentialsService != null
        ? this.executeRequest(new AssignControllerRequest.Request("0", devicePk, macAddress)).compose(RxUtils.applySchedulers())
        : Observable.error(new NullPointerException("null credentials service"));
  }

  protected abstract Observable<Void> executeRequest(final AssignControllerRequest.Request request);

  protected CredentialsService getCredentialsService() {
    return credentialsService;
  }

  protected String getDevicePk() {
    return devicePk;
  }

  public String getMacAddress() {
    return macAddress;
  }
}
