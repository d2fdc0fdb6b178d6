/*
 * Accepts the end-user agreement with the given id for the account returned by getLastAccount,
 * returning that account's Observable as is, with no RxUtils schedulers applied.
 */
package com.lordemex.domain.controller;

import com.lordemex.data.application.Injection;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class AcceptLastAccountEulaUseCase implements UseCase<Void> {

  private final String eulaId;

  public AcceptLastAccountEulaUseCase(final String eulaId) {
    this.eulaId = eulaId;
  }

  @Override
  public Observable<Void> execute() {
    return Injection.provideAccounts()
        .getLastAccount()
        .acceptEula(this.eulaId);
  }
}
