/*
 * Sends the given emergency contacts as a delete request through MiosRapidResponse, built from the
 * last account's configuration. The result stream is composed with RxUtils.applySchedulers. The
 * account is read when execute is called, and a null account throws there rather than reaching the
 * subscriber.
 */
package com.lordemex.domain.services;

import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.http.MiosRapidResponse;
import com.lordemex.data.service.mios.models.services.EditEmergencyContactsRequest;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class DeleteEmergencyContactsUseCase implements UseCase<Void>
{
  private final EditEmergencyContactsRequest.Request contacts;

  public DeleteEmergencyContactsUseCase(EditEmergencyContactsRequest.Request contacts)
  {
    this.contacts = contacts;
  }

  @Override
  public Observable<Void> execute()
  {
    Account account = Injection.provideAccounts().getLastAccount();
    return new MiosRapidResponse(account.getConfiguration())
      .deleteEmergencyContacts(contacts)
      .compose(RxUtils.applySchedulers());
  }
}
