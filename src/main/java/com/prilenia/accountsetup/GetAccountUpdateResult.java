/*
 * Maps the consent result: it stores the result as the accepted flag, clears the stored consent
 * value whatever the outcome, and returns the value unchanged.
 */
package com.prilenia.accountsetup;

import com.prilenia.dialog.UserSessionStore;

import rx.functions.Func1;

public final class GetAccountUpdateResult implements Func1<Boolean, Boolean>
{
	public static final GetAccountUpdateResult instance = new GetAccountUpdateResult();

	private GetAccountUpdateResult()
	{
	}

	@Override
	public final Boolean call(Boolean result)
	{
		UserSessionStore.setConsentAccepted(result);
		UserSessionStore.clearConsentValue();
		return result;
	}
}
