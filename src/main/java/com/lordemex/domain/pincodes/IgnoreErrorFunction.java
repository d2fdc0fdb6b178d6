package com.lordemex.domain.pincodes;

import l.n.f_2;

/**
 * Maps any error to null so that the failing entry is filtered out afterwards.
 */
public final class IgnoreErrorFunction implements f_2 {

	/**
	 * Shared singleton; it holds no state.
	 */
	private IgnoreErrorFunction() {}

	public static final IgnoreErrorFunction instance = new IgnoreErrorFunction();

	@Override
	public final Object call(Object ignore) {
		return null;
	}
}
