/*
 * Looks up the installation PK for the last account, using the account's child-or-normal account
 * id, and emits the first installation's PK as a string. A lookup error or an empty response
 * yields "0". A null last account produces an error instead.
 */
package com.lordemex.domain.controller;

import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.configuration.InstallationsListRequest;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class InstallationPkUseCase implements UseCase<String> {

  private String defaultPk = "0";

  @Override
  public Observable<String> execute() {
    Account currentAccount = Injection.provideAccounts().getLastAccount();
    if (currentAccount != null) {
      return currentAccount.getCredentialsService()
              .getInstallationPK(String.valueOf(currentAccount.getConfiguration().identityConfiguration.identityDecoded.getChildOrNormalAccountId()))
              .map(this::extractInstallationPk)
              .onErrorReturn(this::fallbackPk)
              .compose(RxUtils.applySchedulers());
    } else {
      return Observable.error(new Throwable("Last Account is null"));
    }
  }

  private String extractInstallationPk(final InstallationsListRequest.Response response) {
    String installationPk = defaultPk;
    // A null response, a null list or an empty list leaves the default. With several installations
    // only index 0 is used: PKs [12, 34] give "12".
    if (response != null
            && response.installations != null
            && !response.installations.isEmpty()) {
      installationPk = String.valueOf(response.installations.get(0).installationPK);
    }
    return installationPk;
  }

  private String fallbackPk(final Throwable throwable) {
    return defaultPk;
  }
}
