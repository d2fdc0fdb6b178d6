/*
 * Fetches the rapid response settings through MiosRapidResponse, built from the last account's
 * configuration, retrying on failure.
 */
package com.lordemex.domain.services;

import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.http.MiosRapidResponse;
import com.lordemex.data.service.mios.models.services.RapidResponseSettingsRequest;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class RapidResponseSettingsUseCase implements UseCase<RapidResponseSettingsRequest.Response>
{
  @Override
  public Observable<RapidResponseSettingsRequest.Response> execute()
  {
    Account account = Injection.provideAccounts().getLastAccount();
    // retry(4) resubscribes up to four more times after an error, so up to five requests are made
    // before the error reaches the subscriber.
    return new MiosRapidResponse(account.getConfiguration())
      .getRapidResponseSettings()
      .retry(4)
      .compose(RxUtils.applySchedulers());
  }
}
