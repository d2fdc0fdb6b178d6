/*
 * Reads the technical-support status text from the current controller, strips newlines from each
 * reply and emits it on RxUtils schedulers.
 */
package com.lordemex.domain.techsupport;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.http.controller.support.TechnicalSupportRequests;
import com.lordemex.data.utils.ParseUtils;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class TechSupportStatusAction implements UseCase<String> {
	@Override
	public Observable<String> execute() {
		// A missing controller is reported through the returned observable.
		if (Injection.provideController() == null) {
			// This error is emitted on subscribe with no schedulers applied, so it arrives on the
			// subscriber's thread.
			return Observable.error(new IllegalStateException("No controller selected"));
		}
		return Injection.provideController().getControllerConnectionService()
				.executeTechnicalSupportRequest(TechnicalSupportRequests::getTechnicalSupportStatus)
				.map(ParseUtils::removeNewLines)
				.compose(RxUtils.applySchedulers());
	}
}
