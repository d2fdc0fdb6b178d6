/*
 * Supplies the AccountsHolder by passing the Context from its provider to
 * AppStateModule.provideAccountsHolder and rejecting a null result.
 */
package com.prilenia.ui8.dagger.modules;

import android.content.Context;

import com.prilenia.ui8.accounts.AccountsHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocalStoreFactory implements Factory<AccountsHolder> {
  private final AppStateModule module;

  private final Provider<Context> contextProvider;

  public LocalStoreFactory(AppStateModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static LocalStoreFactory create(AppStateModule module,
      Provider<Context> contextProvider) {
    return new LocalStoreFactory(module, contextProvider);
  }

  public static AccountsHolder provideLocalStore(AppStateModule module, Context context) {
    // get() reads the Context before this method calls the module. A null holder from the module
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideAccountsHolder(context));
  }

  @Override
  public AccountsHolder get() {
    // The Context provider and the module are both called again on each get().
    return provideLocalStore(module, contextProvider.get());
  }
}
