/*
 * Fetches the camera kit's device variable list from the current controller by running the
 * matching request through its connection service, with no scheduler transformer applied.
 */
package com.lordemex.domain.setup;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.http.controller.ControllerRequests;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.KitDeviceVariableList;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class CameraKitDeviceVariablesSource implements UseCase<KitDeviceVariableList>
{
	@Override
	public Observable<KitDeviceVariableList> execute()
	{
		return Injection
				.provideController()
				.getControllerConnectionService()
				.executeControllerRequest(ControllerRequests::getCameraKitDeviceVariables);
	}
}
