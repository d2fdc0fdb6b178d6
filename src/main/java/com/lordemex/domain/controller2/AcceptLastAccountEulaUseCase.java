package com.lordemex.domain.controller2;

import com.lordemex.data.application.Injection;
import com.lordemex.domain.usecase.UseCase;

import l.e_2;

public class AcceptLastAccountEulaUseCase implements UseCase<Void> {

  private final String eulaId;

  public AcceptLastAccountEulaUseCase(final String eulaId) {
    this.eulaId = eulaId;
  }

  /**
   * Throws NullPointerException when there is no last account, as getLastAccount() is dereferenced
   * directly.
   */
  @Override
  public e_2<Void> execute() {
    return Injection.provideAccounts()
        .getLastAccount()
        .acceptEula(this.eulaId);
  }
}
