/*
 * Sends updated rapid response settings through MiosRapidResponse, built from the last account's
 * configuration with an explicit timeout, retrying on failure.
 */
package com.lordemex.domain.services;

import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.http.MiosRapidResponse;
import com.lordemex.data.service.mios.models.services.EditServiceRequest;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class UpdateRapidResponseSettingsUseCase implements UseCase<Void>
{
  private final EditServiceRequest.Request settings;

  private Long timeout = new Long(70);

  public UpdateRapidResponseSettingsUseCase(EditServiceRequest.Request settings)
  {
    this.settings = settings;
  }

  @Override public Observable<Void> execute()
  {
    Account account = Injection.provideAccounts().getLastAccount();
    // The account is read when execute is called and must be non-null. retry(3) resubscribes up to
    // three more times after an error, so the update can be sent four times.
    return new MiosRapidResponse(account.getConfiguration(), timeout)
      .updateRapidResponseSettings(settings)
      .retry(3)
      .compose(RxUtils.applySchedulers());
  }
}
