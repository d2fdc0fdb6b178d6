package com.lordemex.domain.setup;

import com.lordemex.data.service.mios.models.controller.userdata.http.camera.CameraSnapshotStatusResult;

import l.n.f_2;

/**
 * Lets a snapshot status through only when its code is exactly 200; anything else becomes an error
 * carrying "statusInvalid".
 */
final class SnapshotStatusMapper implements f_2<CameraSnapshotStatusResult, CameraSnapshotStatusResult>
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
			throw rx.exceptions.a_2.c(new RuntimeException("statusInvalid"));
		}

		return result;
	}
}
