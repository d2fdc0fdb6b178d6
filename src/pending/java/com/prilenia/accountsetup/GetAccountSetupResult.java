package com.prilenia.accountsetup;

import com.prilenia.dialog.UserSessionStore;

import l.n.f_2;

/**
 * Stores the notice acceptance result and clears the stored notice key, whether accepted or not.
 */
public final class GetAccountSetupResult implements f_2<Boolean, Boolean>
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
