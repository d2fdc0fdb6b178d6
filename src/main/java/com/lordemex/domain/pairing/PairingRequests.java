/*
 * Builds and sends the pair-mode requests behind the pairing actions. Each action prepares a
 * parameter map, usually with one of the builders here, and hands it to
 * changePairModeWithSessionKey. That method first fetches a technical-support session key from the
 * controller and strips its newlines. Only then does it send changePairMode with the last
 * controller's device key, the session key and the map. Every builder adds a fresh rand value from
 * randomFraction.
 */
package com.lordemex.domain.pairing;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.ControllerConnectionService;
import com.lordemex.data.service.mios.http.controller.request.models.PairModeRequest;
import com.lordemex.data.service.mios.http.controller.support.TechnicalSupportRequests;
import com.lordemex.data.utils.ParseUtils;
import com.lordemex.shared.utils.EzloException;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import rx.Observable;

public final class PairingRequests {
	static final List<String> IGNORE_SECURITY_NODE_TYPES = Arrays.asList("6651", "7681");

	public static Observable<String> changePairModeWithSessionKey(Map<String, String> parameters) {
		// A missing controller is emitted as an error item instead of being thrown, so subscribers
		// handle it like any request failure.
		if (Injection.provideController() == null) {
			return Observable.error(
					new EzloException("Controller is null"));
		}

		ControllerConnectionService connectionService = Injection.provideController()
				.getControllerConnectionService();

		// The pair-mode request needs the session key, so it is built inside flatMap after the key
		// arrives. If the key request fails, changePairMode is never sent.
		return connectionService.executeTechnicalSupportRequest(TechnicalSupportRequests::getTechnicalSupportSessionKey)
				.map(ParseUtils::removeNewLines)
				.map(SessionKeyIdentity.INSTANCE)
				.flatMap(sessionKey -> connectionService.executeControllerRequest(
						request -> request.changePairMode(new PairModeRequest(getPkDevice(), sessionKey, parameters))));
	}

	/**
	 * nodeType only decides IgnoreSecurity, and the NodeType entry itself is always "1". Callers
	 * get a mutable HashMap and may overwrite entries, as the timeout and remove actions do.
	 */
	static Map<String, String> buildAddNodesParams(String nodeType) {
		Map<String, String> params = new HashMap<>();
		params.put("id", "lu_action");
		params.put("InclusionMode", "LowPower");
		params.put("NodeType", "1");
		params.put("Timeout", "0");
		params.put("Multiple", "1");
		params.put("ControllerShift", "0");
		params.put("serviceId", "urn:micasaverde-com:serviceId:ZWaveNetwork1");
		params.put("DeviceNum", "1");
		params.put("Reload", "0");

		if (IGNORE_SECURITY_NODE_TYPES.contains(nodeType)) {
			params.put("IgnoreSecurity", "1");
		}

		params.put("action", "AddNodes");
		params.put("rand", randomFraction());
		return params;
	}

	static Map<String, String> buildOpenJoinParams() {
		Map<String, String> params = new HashMap<>();
		params.put("id", "lu_action");
		params.put("action", "OpenJoin");
		params.put("Duration", "60");
		params.put("serviceId", "urn:micasaverde-com:serviceId:ZigbeeNetwork1");
		params.put("DeviceNum", "6991");
		params.put("rand", randomFraction());
		return params;
	}

	/**
	 * Evaluated when the pair-mode request is built, after the session key arrives, by following
	 * the last account to its last controller.
	 */
	static String getPkDevice() {
		return Injection.provideAccounts()
				.getLastAccount()
				.getLastController()
				.getController()
				.pKDevice;
	}

	/**
	 * Minimal lu_reload request holding only id and a fresh rand value.
	 */
	public static Map<String, String> buildReloadParams() {
		Map<String, String> params = new HashMap<>();
		params.put("id", "lu_reload");
		params.put("rand", randomFraction());
		return params;
	}

	/**
	 * nextDouble gives a value in [0, 1). Subtracting its nearest integer and taking the absolute
	 * value folds the result into [0, 0.5]. For example, 0.3 stays 0.3, while 0.8 becomes |0.8 -
	 * 1|, about 0.2.
	 */
	public static String randomFraction() {
		Double value = Math.abs(new Random().nextDouble());
		return String.valueOf(Math.abs(value - Math.rint(value)));
	}
}
