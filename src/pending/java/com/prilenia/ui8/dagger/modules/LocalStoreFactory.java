package com.prilenia.ui8.dagger.modules;

import android.content.Context;

import com.prilenia.ui8.accounts.AccountsHolder;

import e.b.c_2;
import e.b.e_2;
import h.a.a_2;

/**
 * Despite its name, this factory yields an AccountsHolder built from the injected Context.
 */
public final class LocalStoreFactory implements c_2<AccountsHolder> {
  private final AppStateModule module;

  private final a_2<Context> contextProvider;

  public LocalStoreFactory(AppStateModule module, a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static LocalStoreFactory create(AppStateModule module,
      a_2<Context> contextProvider) {
    return new LocalStoreFactory(module, contextProvider);
  }

  public static AccountsHolder provideLocalStore(AppStateModule module, Context context) {
    return e_2.e(module.provideAccountsHolder(context));
  }

  @Override
  public AccountsHolder get() {
    return provideLocalStore(module, contextProvider.get());
  }
}
