/*
 * Shared RxJava function that casts its argument to Throwable, passes it to the users list
 * presenter's fetch-error handler, and returns null.
 */
package com.prilenia.ui8.account.users.list;

import rx.functions.Func1;

public final class UsersListErrorHandler implements Func1 {
  public static final UsersListErrorHandler instance = new UsersListErrorHandler();

  private UsersListErrorHandler() { }

  @Override
  public final Object call(Object error) {
    Throwable it = (Throwable) error;
    UsersListPresenter.onUsersFetchError(it);
    return null;
  }
}
