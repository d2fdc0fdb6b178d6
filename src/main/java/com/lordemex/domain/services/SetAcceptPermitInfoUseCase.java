/*
 * Sends the given accept value for a service id through MiosRapidResponse, built from the last
 * account's configuration, reporting success as a Boolean.
 */
package com.lordemex.domain.services;

import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.http.MiosRapidResponse;
import com.lordemex.data.service.mios.models.services.ServicesStatusRequest;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class SetAcceptPermitInfoUseCase implements UseCase<Boolean>
{
  private String serviceId;
  private int acceptValue;

  public SetAcceptPermitInfoUseCase(String serviceId, int acceptValue)
  {
    this.serviceId = serviceId;
    this.acceptValue = acceptValue;
  }

  @Override
  public Observable<Boolean> execute()
  {
    Account account = Injection.provideAccounts().getLastAccount();
    // Any response becomes true and any error becomes false, so this stream does not fail from the
    // request.
    return new MiosRapidResponse(account.getConfiguration())
      .setAcceptPermitInfo(serviceId, new ServicesStatusRequest.AcceptPermitInfo(acceptValue))
      .map(response -> true)
      .onErrorReturn(ex -> false)
      .compose(RxUtils.applySchedulers());
  }
}
