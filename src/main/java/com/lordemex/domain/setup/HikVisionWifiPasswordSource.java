/*
 * Sends a Wi-Fi password to a HikVision camera at the given address over a newly built connection
 * service.
 */
package com.lordemex.domain.setup;

import com.lordemex.data.controller.HikVisionCameraConnection;
import com.lordemex.data.service.mios.models.controller.WirelessPassword;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class HikVisionWifiPasswordSource implements UseCase<Void>
{
	private String cameraAddress;
	private WirelessPassword wifiPassword;

	public HikVisionWifiPasswordSource(final String cameraAddress, final WirelessPassword wifiPassword)
	{
		this.cameraAddress = cameraAddress;
		this.wifiPassword = wifiPassword;
	}

	@Override
	public Observable<Void> execute()
	{
		return HikVisionCameraConnection.buildHikVisionConnectionService(cameraAddress)
			.sendPasswordToWifi(wifiPassword)
			.onErrorReturn(ErrorToNullFunc.INSTANCE)
			.compose(RxUtils.applySchedulers());
	}
}
