package com.lordemex.domain.techsupport;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.http.controller.support.TechnicalSupportRequests;
import com.lordemex.data.utils.ParseUtils;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

/**
 * Returns the controller's tech support status as text with newlines removed.
 */
public class TechSupportStatusAction implements UseCase<String> {
	@Override
	public Observable<String> execute() {
		// No null check here, unlike the other actions: a missing controller throws straight away.
		return Injection.provideController().getControllerConnectionService()
				.executeTechnicalSupportRequest(TechnicalSupportRequests::getTechnicalSupportStatus)
				.map(ParseUtils::removeNewLines)
				.compose(RxUtils.applySchedulers());
	}
}
