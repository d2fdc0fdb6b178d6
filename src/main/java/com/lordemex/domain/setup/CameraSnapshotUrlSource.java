/*
 * Asks the current controller, through its connection service, for the snapshot URL of one camera
 * id and emits it as a String, with no scheduler transformer applied here.
 */
package com.lordemex.domain.setup;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.http.controller.ControllerRequests;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class CameraSnapshotUrlSource implements UseCase<String>
{
	private final String cameraId;

	public CameraSnapshotUrlSource(final String cameraId)
	{
		this.cameraId = cameraId;
	}

	@SuppressWarnings("unchecked")
	private Observable<String> urlRequest(final ControllerRequests c)
	{
		return c.getCameraSnapshotUrl(cameraId);
	}

	@Override
	public Observable<String> execute()
	{
		return Injection.provideController()
				.getControllerConnectionService()
				.executeControllerRequest(c -> urlRequest(c));
	}
}
