package com.lordemex.domain.housemode.device;

import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

/**
 * Controls HVAC temperature setting for certain house mode
 */
public class HvacTemperatureSetter implements UseCase<Boolean> {
	private final String temperature;
	private final String deviceId;
	private final HouseMode.ModeType modeType;

	public HvacTemperatureSetter(String temperature, String deviceId, HouseMode.ModeType modeType) {
		this.temperature = temperature;
		this.deviceId = deviceId;
		this.modeType = modeType;
	}

	/**
	 * The null mode makes HvacSettingSetter keep the stored mode and change only the temperature.
	 */
	@Override
	public Observable<Boolean> execute() {
		// pass nullable mode and fallback to previous settings
		return new HvacSettingSetter(temperature, null, deviceId, modeType).execute();
	}
}
