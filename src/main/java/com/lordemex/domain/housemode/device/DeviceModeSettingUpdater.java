/*
 * Runs ControllerVariableSetter for the ModeSetting variable, then ControllerVariableLoader for
 * the same variable, and reports success. A non-empty load result counts as success. If a mode
 * type was given, CustomSettingToggle then runs for it and true is emitted.
 */
package com.lordemex.domain.housemode.device;

import android.text.TextUtils;

import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;
import com.lordemex.domain.controller.ControllerVariableSetter;
import com.lordemex.domain.controller.ControllerVariableLoader;
import com.lordemex.domain.housemode.CustomSettingToggle;

import rx.Observable;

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

	private Observable<String> sendSetRequest(Void nothing) {
		// The Void from the set request is ignored; this load uses the same variable name and
		// service id as the write.
		return new ControllerVariableLoader(
				"ModeSetting",
				"urn:micasaverde-com:serviceId:HaDevice1",
				value).execute();
	}

	private Observable<Boolean> activateIfEnabled(Boolean success) {
		// A null modeType or a failed load skips the toggle and emits the load result as it is.
		if (modeType != null && success) {
			return new CustomSettingToggle(modeType)
					.execute()
					.map(ignore -> true);
		}

		return Observable.just(success);
	}

	@Override
	public Observable<Boolean> execute() {
		return new ControllerVariableSetter(
				"ModeSetting",
				deviceId,
				"urn:micasaverde-com:serviceId:HaDevice1",
				value).execute()
				.observeOn(rx.schedulers.Schedulers.io())
				.flatMap(this::sendSetRequest)
				.observeOn(rx.schedulers.Schedulers.io())
				.map(result -> !TextUtils.isEmpty(result))
				.flatMap(this::activateIfEnabled)
				.compose(RxUtils.applySchedulers());
	}
}
