/*
 * Rx error handler that passes a failed account connection state lookup to SessionTracker and
 * returns null, which SessionTracker's filter then drops.
 */
package com.prilenia.dashboard.home;

/**
 * Maps an account connection error to a null state.
 */
public final class AccountErrorAction implements rx.functions.Func1<Throwable, com.lordemex.data.accounts.AccountConnectionState> {
  public static final AccountErrorAction INSTANCE = new AccountErrorAction();

  private AccountErrorAction() {}

  @Override
  public final com.lordemex.data.accounts.AccountConnectionState call(Throwable t) {
    SessionTracker.onAccountStateError(t);
    return null;
  }
}
