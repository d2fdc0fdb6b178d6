/*
 * Exposes the controller's LuStatus stream from its status provider; with no controller it returns
 * an empty Observable, which completes at once without emitting.
 */
package com.lordemex.domain.setup;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.controller.userdata.http.lustatus.LuStatusResponse;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class LuStatusSource implements UseCase<LuStatusResponse>
{
	@Override
	public Observable<LuStatusResponse> execute()
	{
		return Injection.provideController() == null ?
			Observable.empty() :
			Injection.provideController().getControllerConnectionService().getLuStatusProvider().getLuStatusObservable();
	}
}
