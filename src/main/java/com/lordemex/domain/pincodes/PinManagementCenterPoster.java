/*
 * Posts a list of PIN management center request models to the controller and emits the returned
 * status models. The list given to the constructor is stored by reference and read only when the
 * post runs, so changes made to it before then are sent. execute() follows the same path as the
 * other PIN use cases: controller, connection service, request, then RxUtils schedulers.
 */
package com.lordemex.domain.pincodes;

import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.ControllerConnectionService;
import com.lordemex.data.service.mios.http.controller.ControllerRequests;
import com.lordemex.data.service.mios.models.controller.pinmanagementcenter.PinManagementStatusModel;
import com.lordemex.data.service.mios.models.controller.pinmanagementcenter.RequestPinManagementCenterModel;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import java.util.List;

import rx.Observable;

public class PinManagementCenterPoster implements UseCase<List<PinManagementStatusModel>>
{
	private final List<RequestPinManagementCenterModel> requestModels;

	public PinManagementCenterPoster(List<RequestPinManagementCenterModel> requestModels)
	{
		this.requestModels = requestModels;
	}

	private Observable postPinManagementRequest(final ControllerRequests requests) {
		return requests.postDataPinManagementCenter(requestModels);
	}

	/**
	 * The connection service receives a function of ControllerRequests, so the actual post is
	 * deferred until the service supplies the request object.
	 */
	private Observable executeRequest(final ControllerConnectionService ccs)
	{
		return ccs.executeControllerRequest(this::postPinManagementRequest);
	}

	@Override
	public Observable<List<PinManagementStatusModel>> execute()
	{
		return Injection.provideNonNullController()
				.map(Controller::getControllerConnectionService)
				.flatMap(this::executeRequest)
				.compose(RxUtils.applySchedulers());
	}
}
