/*
 * Sends an activate-service request through MiosRapidResponse, built from the last account's
 * configuration with an explicit timeout, and retries on failure before the error reaches the
 * subscriber.
 */
package com.lordemex.domain.services;

import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.http.MiosRapidResponse;
import com.lordemex.data.service.mios.models.services.ActivateServiceRequest;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class ActivateServiceUseCase implements UseCase<Void>
{
  private final ActivateServiceRequest.Request request;

  /**
   * Passed as MiosRapidResponse's second constructor argument; the plain constructor used by other
   * use cases takes no timeout.
   */
  private Long timeout = new Long(70);

  public ActivateServiceUseCase(ActivateServiceRequest.Request request)
  {
    this.request = request;
  }

  @Override public Observable<Void> execute()
  {
    Account account = Injection.provideAccounts().getLastAccount();
    // The account is read when execute is called and must be non-null. retry(3) resubscribes up to
    // three more times after an error, so the request can be sent four times in total.
    return new MiosRapidResponse(account.getConfiguration(), timeout)
      .activateService(request)
      .retry(3)
      .compose(RxUtils.applySchedulers());
  }
}
