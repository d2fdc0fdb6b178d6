/*
 * Loads the services status for a controller, optionally including hidden services, by handing an
 * operation to the last account's credentials service; that operation calls getServicesStatus with
 * both fields.
 */
package com.lordemex.domain.services;

import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.AdditionalServicesService;
import com.lordemex.data.service.mios.models.services.ServicesStatusRequest;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class ServicesStatusUseCase implements UseCase<ServicesStatusRequest.Response>
{
  private final boolean includeHidden;
  /**
   * Public, so callers can read which controller this use case was built for.
   */
  public final String controllerId;

  public ServicesStatusUseCase(boolean includeHidden, String controllerId)
  {
    this.includeHidden = includeHidden;
    this.controllerId = controllerId;
  }

  @SuppressWarnings("unchecked")
  private Observable fetchServicesStatus(AdditionalServicesService service)
  {
    return service.getServicesStatus(includeHidden, controllerId);
  }

  @SuppressWarnings("unchecked")
  @Override
  public Observable<ServicesStatusRequest.Response> execute()
  {
    Account account = Injection.provideAccounts().getLastAccount();

    // A missing account is reported to the subscriber as a NullPointerException error instead of
    // being thrown from execute.
    if (account == null)
    {
      return Observable.error(new NullPointerException());
    }

    return account.getCredentialsService()
      .executeAdditionalServicesOperation(service -> fetchServicesStatus(service))
      .compose(RxUtils.applySchedulers());
  }
}
