/*
 * Loads the list of additional services by passing AdditionalServicesService::getServicesList to
 * the last account's credentials service. The result stream is composed with
 * RxUtils.applySchedulers. The account is read when execute is called and must be non-null.
 */
package com.lordemex.domain.services;

import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.AdditionalServicesService;
import com.lordemex.data.service.mios.models.services.list.Service;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import java.util.List;

import rx.Observable;

public class ServicesListUseCase implements UseCase<List<Service>>
{

  public ServicesListUseCase()
  {
  }

  @SuppressWarnings({"FoldExpressionIntoStream", "unchecked"})
  @Override
  public Observable<List<Service>> execute()
  {
    Account account = Injection.provideAccounts().getLastAccount();

    return account.getCredentialsService()
      .executeAdditionalServicesOperation(AdditionalServicesService::getServicesList)
      .compose(RxUtils.applySchedulers());
  }
}
