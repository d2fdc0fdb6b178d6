package com.prilenia.dashboard.home;

/**
 * Maps an account connection error to a null state.
 */
public final class AccountErrorAction implements rx.functions.Func1 {
  public static final AccountErrorAction INSTANCE = new AccountErrorAction();

  /**
   * Stateless, so one shared instance serves every stream.
   */
  private AccountErrorAction() {}

  @Override
  public final Object call(Object t) {
    // The handler's result is discarded; null is always returned.
    SessionTracker.onAccountStateError((Throwable) t);
    return null;
  }
}
