/*
 * Asks the controller for the status of one snapshot request by id and passes the result through
 * SnapshotStatusMapper.
 */
package com.lordemex.domain.setup;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.http.controller.ControllerRequests;
import com.lordemex.data.service.mios.models.controller.userdata.http.camera.CameraSnapshotStatusResult;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class CameraSnapshotStatusSource implements UseCase<CameraSnapshotStatusResult>
{
	private final String requestId;

	public CameraSnapshotStatusSource(final String requestId)
	{
		this.requestId = requestId;
	}

	@SuppressWarnings("unchecked")
	private Observable<CameraSnapshotStatusResult> statusRequest(final ControllerRequests c)
	{
		return c.getCameraSnapshotStatus(requestId);
	}

	@Override
	public Observable<CameraSnapshotStatusResult> execute()
	{
		// Any status code other than 200, such as 404 or 500, ends the stream with a
		// "statusInvalid" error; a 200 result is emitted unchanged.
		return Injection.provideController()
				.getControllerConnectionService()
				.executeControllerRequest(c -> statusRequest(c))
				.map(SnapshotStatusMapper.INSTANCE);
	}
}
