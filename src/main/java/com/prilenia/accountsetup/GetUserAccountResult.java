/*
 * Identity mapping for a Boolean result; the presenter applies it to the mailing account save.
 */
package com.prilenia.accountsetup;

import rx.functions.Func1;

public final class GetUserAccountResult implements Func1<Boolean, Boolean>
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
