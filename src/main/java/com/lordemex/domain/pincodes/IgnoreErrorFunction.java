package com.lordemex.domain.pincodes;

import com.lordemex.data.models.devices.pincodes.DevicePinManagementModel;

import rx.functions.Func1;

/**
 * Maps any error to null so that the failing entry is filtered out afterwards.
 */
public final class IgnoreErrorFunction implements Func1<Throwable, DevicePinManagementModel> {

	/**
	 * Shared singleton; it holds no state.
	 */
	private IgnoreErrorFunction() {}

	public static final IgnoreErrorFunction instance = new IgnoreErrorFunction();

	@Override
	public final DevicePinManagementModel call(Throwable ignore) {
		return null;
	}
}
