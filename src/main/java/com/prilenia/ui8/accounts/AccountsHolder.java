/*
 * Holds an application context together with an Accounts object, rejecting null for either when
 * built; only the accounts have a getter, and the context stays private.
 */
package com.prilenia.ui8.accounts;

import android.content.Context;

import com.lordemex.data.accounts.Accounts;

import kotlin.jvm.internal.Intrinsics;

public final class AccountsHolder {
	private final Context context;
	private final Accounts accounts;

	public AccountsHolder(Context context, Accounts accounts) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(accounts, "accounts");
		this.context = context;
		this.accounts = accounts;
	}

	public final Accounts getAccounts() {
		return this.accounts;
	}
}
