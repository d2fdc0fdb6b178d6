/*
 * Builds a connection to a HikVision camera at the given address, requests the Wi-Fi access point
 * list and applies the project's scheduler transformer; each execute builds a new connection
 * service.
 */
package com.lordemex.domain.setup;

import com.lordemex.data.controller.HikVisionCameraConnection;
import com.lordemex.data.service.mios.models.controller.AccessPointList;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class HikVisionWifiListSource implements UseCase<AccessPointList>
{
	private String cameraAddress;

	public HikVisionWifiListSource(final String cameraAddress)
	{
		this.cameraAddress = cameraAddress;
	}

	@Override
	public Observable<AccessPointList> execute()
	{
		return HikVisionCameraConnection.buildHikVisionConnectionService(cameraAddress)
			.getWifiListForHikVision()
			.compose(RxUtils.applySchedulers());
	}
}
