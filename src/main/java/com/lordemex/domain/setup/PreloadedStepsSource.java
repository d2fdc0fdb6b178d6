/*
 * Wraps wizard steps already in hand as a stream that emits the same instance to each subscriber
 * and completes, with no network call.
 */
package com.lordemex.domain.setup;

import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.HttpWizardSteps;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class PreloadedStepsSource implements UseCase<HttpWizardSteps>
{
	private HttpWizardSteps steps;

	public PreloadedStepsSource(final HttpWizardSteps steps)
	{
		this.steps = steps;
	}

	@Override
	public Observable<HttpWizardSteps> execute()
	{
		return Observable.just(steps);
	}
}
