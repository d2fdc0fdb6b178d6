/*
 * Sends a ClearPin action to the controller for one user code on one door-lock device. The
 * constructor fills a fixed parameter map once. execute() obtains the controller and its
 * connection service, then has that service run the keypad PIN post with those parameters. RxUtils
 * schedulers are applied to the resulting stream.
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

public class PinClearer implements UseCase<String> {

	/**
	 * Built once in the constructor and sent unchanged on every execute() call.
	 */
	private final Map<String, String> parameters = new HashMap<>();

	/**
	 * The user code comes before the device number here, which is the reverse of the order used by
	 * UserPinSetter's arguments.
	 */
	public PinClearer(final String userCode, String deviceNum)
	{
		parameters.put("id", "lu_action");
		parameters.put("serviceId", "urn:micasaverde-com:serviceId:DoorLock1");
		parameters.put("DeviceNum", deviceNum);
		parameters.put("action", "ClearPin");
		parameters.put("UserCode", userCode);
	}

	private Observable postClearPinRequest(ControllerRequests requests) {
		return requests.postDataKeyPadPinCode(parameters);
	}

	private Observable executeRequest(ControllerConnectionService ccs) {
		return ccs.executeControllerRequest(this::postClearPinRequest);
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
