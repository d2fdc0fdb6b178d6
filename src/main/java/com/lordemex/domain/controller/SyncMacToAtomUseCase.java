/*
 * Sends the controller's MAC address and numeric device PK, together with the account's identity
 * and signature, to the cloud service configured in ConfigurationHolder. It runs through
 * BaseControllerUseCase.execute but ignores the request built there and reads its values from the
 * getters. AssignControllerUseCase runs it before assigning controllers whose PK falls in a
 * certain range.
 */
package com.lordemex.domain.controller;

import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.ConfigurationHolder;
import com.lordemex.data.application.Injection;
import com.lordemex.data.controller.CloudEzloUtils;
import com.lordemex.data.service.mios.models.configuration.AssignControllerRequest;
import com.lordemex.data.service.mios.models.configuration.IdentityConfiguration;
import com.lordemex.data.service.mios.models.controller.SyncMacToAtom;
import com.lordemex.data.utils.ParseUtils;

import rx.Observable;
import rx.functions.Func1;

public class SyncMacToAtomUseCase extends BaseControllerUseCase {

  public SyncMacToAtomUseCase(final String controllerPk,
                              final String macAddress) {
    super(controllerPk, macAddress);
  }

  @Override protected Observable<Void> executeRequest(final AssignControllerRequest.Request request) {
    Account currentAccount = Injection.provideAccounts().getLastAccount();
    // Checked before identityConfiguration is read, so a missing account or configuration becomes
    // an error emission rather than a thrown exception.
    if(currentAccount == null || currentAccount.getConfiguration() == null) {
      return Observable.error(new Throwable("Account or config is null"));
    }
    IdentityConfiguration identityConfiguration = currentAccount.getConfiguration().identityConfiguration;
    // A device PK that cannot be parsed is sent as 0. Any error from the cloud call is turned into
    // a null emission, so callers always see success.
    return CloudEzloUtils.getCloudEzloService(ConfigurationHolder.getControllerConfiguration().getServerCloudEzlo())
            .changeMACToAtom(new SyncMacToAtom(identityConfiguration.identity,
                    identityConfiguration.identitySignature,
                    getMacAddress(),
                    ParseUtils.safeParseInteger(getDevicePk(), 0)))
            .onErrorReturn(new Func1<Throwable, Void>() {
              @Override public Void call(final Throwable throwable) {
                return null;
              }
            });
  }
}
