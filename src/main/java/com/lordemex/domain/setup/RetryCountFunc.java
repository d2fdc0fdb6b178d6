/*
 * Passes a retry attempt number through while it is below 2; from 2 on, it rethrows the paired
 * error to stop retrying.
 */
package com.lordemex.domain.setup;

import rx.functions.Func2;

final class RetryCountFunc implements Func2<Throwable, Integer, Integer>
{
	public static final RetryCountFunc INSTANCE = new RetryCountFunc();

	private RetryCountFunc()
	{
	}

	@Override
	public Integer call(final Throwable throwable, final Integer retryCount)
	{
		if (retryCount >= 2)
		{
			throw rx.exceptions.Exceptions.propagate(throwable);
		}

		return retryCount;
	}
}
