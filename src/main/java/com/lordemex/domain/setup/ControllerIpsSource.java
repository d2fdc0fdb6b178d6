/*
 * Fetches the IP addresses the controller reports through its connection service.
 */
package com.lordemex.domain.setup;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.http.controller.ControllerRequests;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.ControllerReportedIps;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class ControllerIpsSource implements UseCase<ControllerReportedIps>
{
	@Override
	public Observable<ControllerReportedIps> execute()
	{
		// The project's scheduler transformer is applied here, so callers receive the stream with
		// its threading already set.
		return Injection
			.provideController()
			.getControllerConnectionService()
			.executeControllerRequest(ControllerRequests::getControllerIps)
			.compose(RxUtils.applySchedulers());
	}
}
