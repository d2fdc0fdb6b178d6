/*
 * Cancels live test mode for the given controller id and token through MiosRapidResponse,
 * reporting the outcome as a Boolean instead of an error.
 */
package com.lordemex.domain.services;

import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.http.MiosRapidResponse;
import com.lordemex.data.service.mios.models.services.ServicesStatusRequest;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class CancelLiveTestModeUseCase implements UseCase<Boolean>
{
  private String controllerId;
  private String token;

  public CancelLiveTestModeUseCase(String controllerId, String token)
  {
    this.controllerId = controllerId;
    this.token = token;
  }

  @Override
  public Observable<Boolean> execute()
  {
    Account account = Injection.provideAccounts().getLastAccount();
    // Any response becomes true and any error becomes false, so this stream does not fail from the
    // request, and the cause of a failure is lost to subscribers.
    return new MiosRapidResponse(account.getConfiguration())
      .cancelLiveTestMode(new ServicesStatusRequest.CancelLiveTestMode(controllerId, token))
      .map(r -> true)
      .onErrorReturn(ex -> false)
      .compose(RxUtils.applySchedulers());
  }
}
