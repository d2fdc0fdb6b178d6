/*
 * Sends a ClearPinValidity action for one user code and slot on a door-lock device. The parameter
 * map is filled once in the constructor. execute() obtains the controller's connection service,
 * runs the keypad PIN post with that map, and applies RxUtils schedulers.
 */
package com.lordemex.domain.pincodes;

import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.ControllerConnectionService;
import com.lordemex.data.service.mios.http.controller.ControllerRequests;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class PinValidityClearer implements UseCase<String> {

	private final Map<String, String> parameters = new HashMap<>();

	/**
	 * The slot id is the first argument and is sent under the key "slotID". The device number and
	 * the user code follow it.
	 */
	public PinValidityClearer(final String slotId, String deviceNum, String userCode)
	{
		parameters.put("id", "lu_action");
		parameters.put("serviceId", "urn:micasaverde-com:serviceId:DoorLock1");
		parameters.put("DeviceNum", deviceNum);
		parameters.put("action", "ClearPinValidity");
		parameters.put("UserCode", userCode);
		parameters.put("slotID", slotId);
	}

	private Observable postClearPinValidityRequest(ControllerRequests requests) {
		return requests.postDataKeyPadPinCode(parameters);
	}

	private Observable executeRequest(ControllerConnectionService ccs) {
		return ccs.executeControllerRequest(this::postClearPinValidityRequest);
	}

	@Override
	public Observable<String> execute()
	{
		return Injection.provideNonNullController()
				.map(Controller::getControllerConnectionService)
				.flatMap(this::executeRequest)
				.compose(RxUtils.applySchedulers());
	}
}
