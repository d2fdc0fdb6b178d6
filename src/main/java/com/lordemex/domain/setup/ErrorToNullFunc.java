/*
 * Maps any Throwable to null, so with onErrorReturn a failed stream emits one null and completes
 * normally.
 */
package com.lordemex.domain.setup;

import rx.functions.Func1;

final class ErrorToNullFunc implements Func1<Throwable, Void>
{
	public static final ErrorToNullFunc INSTANCE = new ErrorToNullFunc();

	private ErrorToNullFunc()
	{
	}

	@Override
	public Void call(final Throwable throwable)
	{
		return null;
	}
}
