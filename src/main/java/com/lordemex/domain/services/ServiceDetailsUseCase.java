/*
 * Loads the plans for one service id by handing an operation to the last account's credentials
 * service. That operation calls getServiceDetails on the AdditionalServicesService it is given.
 */
package com.lordemex.domain.services;

import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.AdditionalServicesService;
import com.lordemex.data.service.mios.models.services.plans.Plan;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import java.util.List;

import rx.Observable;

public class ServiceDetailsUseCase implements UseCase<List<Plan>>
{
  private final long serviceId;

  public ServiceDetailsUseCase(long serviceId)
  {
    this.serviceId = serviceId;
  }

  @SuppressWarnings({"FoldExpressionIntoStream", "unchecked"})
  private Observable fetchServiceDetails(AdditionalServicesService service)
  {
    return service.getServiceDetails(serviceId);
  }

  @SuppressWarnings("unchecked")
  @Override
  public Observable<List<Plan>> execute()
  {
    Account account = Injection.provideAccounts().getLastAccount();

    return account.getCredentialsService()
      .executeAdditionalServicesOperation(service -> fetchServiceDetails(service))
      .compose(RxUtils.applySchedulers());
  }
}
