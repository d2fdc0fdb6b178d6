/*
 * Sends a SetPin action that stores a new PIN value under a user code name on a door-lock device.
 * The parameter map is fixed at construction. execute() runs the keypad PIN post through the
 * controller's connection service and applies RxUtils schedulers.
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

public class UserPinSetter implements UseCase<String>
{
	private final Map<String, String> parameters = new HashMap<>();

	/**
	 * userName is sent as "UserCodeName", value as "newPin" and deviceNum as "DeviceNum". The
	 * values are passed through without checks.
	 */
	public UserPinSetter(String userName, String value, String deviceNum)
	{
		parameters.put("id", "lu_action");
		parameters.put("serviceId", "urn:micasaverde-com:serviceId:DoorLock1");
		parameters.put("DeviceNum", deviceNum);
		parameters.put("action", "SetPin");
		parameters.put("UserCodeName", userName);
		parameters.put("newPin", value);
	}

	private Observable postUserPinRequest(ControllerRequests requests) {
		return requests.postDataKeyPadPinCode(parameters);
	}

	private Observable executeRequest(ControllerConnectionService ccs) {
		return ccs.executeControllerRequest(this::postUserPinRequest);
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
