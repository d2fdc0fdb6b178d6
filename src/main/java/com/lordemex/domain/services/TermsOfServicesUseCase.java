/*
 * Loads the terms for one service id by handing an operation to the last account's credentials
 * service. That operation calls getTermsOfServices on the AdditionalServicesService it is given.
 */
package com.lordemex.domain.services;

import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.AdditionalServicesService;
import com.lordemex.data.service.mios.models.services.termsofservices.TermsOfServices;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class TermsOfServicesUseCase implements UseCase<TermsOfServices>
{
  private final long serviceId;

  public TermsOfServicesUseCase(long serviceId)
  {
    this.serviceId = serviceId;
  }

  @SuppressWarnings({"FoldExpressionIntoStream", "unchecked"})
  private Observable fetchTermsOfServices(AdditionalServicesService service)
  {
    return service.getTermsOfServices(serviceId);
  }

  @SuppressWarnings("unchecked")
  @Override
  public Observable<TermsOfServices> execute()
  {
    Account account = Injection.provideAccounts().getLastAccount();

    return account.getCredentialsService()
      .executeAdditionalServicesOperation(service -> fetchTermsOfServices(service))
      .compose(RxUtils.applySchedulers());
  }
}
