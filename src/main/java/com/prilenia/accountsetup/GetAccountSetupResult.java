/*
 * Maps the notice result: it stores the result as the accepted flag, clears the stored notice key
 * whatever the outcome, and returns the value unchanged.
 */
package com.prilenia.accountsetup;

import com.prilenia.dialog.UserSessionStore;

import rx.functions.Func1;

public final class GetAccountSetupResult implements Func1<Boolean, Boolean>
{
	public static final GetAccountSetupResult instance = new GetAccountSetupResult();

	private GetAccountSetupResult()
	{
	}

	@Override
	public final Boolean call(Boolean result)
	{
		UserSessionStore.setNoticeAccepted(result);
		UserSessionStore.clearNoticePK();
		return result;
	}
}
