package com.prilenia.accountsetup;

import l.n.f_2;

/**
 * Passes the result through unchanged with no stored side effect.
 */
public final class GetUserAccountResult implements f_2<Boolean, Boolean>
{
	public static final GetUserAccountResult instance = new GetUserAccountResult();

	private GetUserAccountResult()
	{
	}

	@Override
	public final Boolean call(Boolean result)
	{
		return result;
	}
}
