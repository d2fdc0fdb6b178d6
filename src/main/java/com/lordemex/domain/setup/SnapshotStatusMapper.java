/*
 * Lets a snapshot status result through only when its statusCode is 200; any other code, for
 * example 404, ends the stream with a RuntimeException carrying "statusInvalid".
 */
package com.lordemex.domain.setup;

import com.lordemex.data.service.mios.models.controller.userdata.http.camera.CameraSnapshotStatusResult;

import rx.functions.Func1;

final class SnapshotStatusMapper implements Func1<CameraSnapshotStatusResult, CameraSnapshotStatusResult>
{
	public static final SnapshotStatusMapper INSTANCE = new SnapshotStatusMapper();

	private SnapshotStatusMapper()
	{
	}

	@Override
	public CameraSnapshotStatusResult call(final CameraSnapshotStatusResult result)
	{
		if (result.statusCode != 200)
		{
			throw rx.exceptions.Exceptions.propagate(new RuntimeException("statusInvalid"));
		}

		return result;
	}
}
