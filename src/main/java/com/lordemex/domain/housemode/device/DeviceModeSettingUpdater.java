package com.lordemex.domain.housemode.device;

import android.text.TextUtils;

import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;
import com.lordemex.domain.controller.ControllerVariableSetter;
import com.lordemex.domain.controller.ControllerVariableLoader;
import com.lordemex.domain.housemode.CustomSettingToggle;

import l.e_2;

/**
 * Updates device settings for certain house mode
 */
public class DeviceModeSettingUpdater implements UseCase<Boolean> {
	private final String deviceId;
	private final String value;
	private final HouseMode.ModeType modeType;

	public DeviceModeSettingUpdater(String deviceId, String value, HouseMode.ModeType modeType) {
		this.deviceId = deviceId;
		this.value = value;
		this.modeType = modeType;
	}

	/**
	 * The incoming value is ignored. It only chains this step after the variable setter has
	 * finished.
	 */
	private e_2<String> sendSetRequest(Void nothing) {
		return new ControllerVariableLoader(
				"ModeSetting",
				"urn:micasaverde-com:serviceId:HaDevice1",
				value).execute();
	}

	/**
	 * The custom setting toggle runs only when the write succeeded and a mode type is given. Its
	 * own result is replaced with true.
	 */
	private e_2<Boolean> activateIfEnabled(Boolean success) {
		if (modeType != null && success) {
			return new CustomSettingToggle(modeType)
					.execute()
					.W(ignore -> true);
		}

		return e_2.T(success);
	}

	@Override
	public e_2<Boolean> execute() {
		// Writes the ModeSetting variable, then sends the load request. Any non-empty response
		// counts as success.
		return new ControllerVariableSetter(
				"ModeSetting",
				deviceId,
				"urn:micasaverde-com:serviceId:HaDevice1",
				value).execute()
				.b0(l.s.a_2.c())
				.H(this::sendSetRequest)
				.b0(l.s.a_2.c())
				.W(result -> !TextUtils.isEmpty(result))
				.H(this::activateIfEnabled)
				.e(RxUtils.applySchedulers());
	}
}
