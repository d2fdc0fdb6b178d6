package com.lordemex.domain.housemode.device;

import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HVACMode;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

/**
 * Controls HVAC mode setting for certain house mode
 */
public class HvacModeSetter implements UseCase<Boolean> {
	private final HVACMode hvacMode;
	private final String deviceId;
	private final HouseMode.ModeType modeType;

	public HvacModeSetter(HVACMode hvacMode, String deviceId, HouseMode.ModeType modeType) {
		this.hvacMode = hvacMode;
		this.deviceId = deviceId;
		this.modeType = modeType;
	}

	/**
	 * The null temperature makes HvacSettingSetter keep the stored temperature and change only the
	 * mode.
	 */
	@Override
	public Observable<Boolean> execute() {
		// pass mode and null out temperature to fallback to previous settings
		return new HvacSettingSetter(null, hvacMode, deviceId, modeType).execute();
	}
}
