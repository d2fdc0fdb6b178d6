/*
 * Requests a snapshot from a camera at a given IP with the given credentials, sent through the
 * current controller's connection service.
 */
package com.lordemex.domain.setup;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.http.controller.ControllerRequests;
import com.lordemex.domain.usecase.UseCase;
import com.lordemex.domain.pairing.PairingRequests;

import rx.Observable;

public class CameraManualSnapshotSource implements UseCase<String>
{
	private final String cameraIp;
	private final String username;
	private final String password;

	public CameraManualSnapshotSource(final String cameraIp, final String username, final String password)
	{
		this.cameraIp = cameraIp;
		this.username = username;
		this.password = password;
	}

	/**
	 * Draws a new random fraction from PairingRequests on each call, so every run of this request
	 * carries a fresh value.
	 */
	private Observable<String> snapshotRequest(final ControllerRequests c)
	{
		return c.getCameraManualSnapshot(cameraIp, username, password, PairingRequests.randomFraction());
	}

	@Override
	public Observable<String> execute()
	{
		return Injection.provideController()
				.getControllerConnectionService()
				.executeControllerRequest(c -> snapshotRequest(c));
	}
}
