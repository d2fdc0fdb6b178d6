package com.lordemex.domain.setup;

import l.n.f_2;

/**
 * Maps every error to a null value, so the stream completes normally.
 */
final class ErrorToNullFunc implements f_2<Throwable, Void>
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
