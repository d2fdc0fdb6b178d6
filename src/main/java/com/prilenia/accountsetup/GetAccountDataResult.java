/*
 * Maps the age-compliance result: it stores the result as the accepted flag, clears the stored
 * country code whatever the outcome, and passes the value on.
 */
package com.prilenia.accountsetup;

import com.prilenia.dialog.UserSessionStore;

import rx.functions.Func1;

public final class GetAccountDataResult implements Func1<Boolean, Boolean>
{
	public static final GetAccountDataResult instance = new GetAccountDataResult();

	private GetAccountDataResult()
	{
	}

	@Override
	public final Boolean call(Boolean result)
	{
		UserSessionStore.setAgeComplianceAccepted(result);
		UserSessionStore.clearAgeCountryCode();
		return result;
	}
}
