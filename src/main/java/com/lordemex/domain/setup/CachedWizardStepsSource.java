/*
 * Loads cached wizard steps for one key, from the environment-specific wizard provider when
 * useCache is set and otherwise from the connected controller's wizard data provider.
 */
package com.lordemex.domain.setup;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.HttpWizardSteps;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class CachedWizardStepsSource implements UseCase<HttpWizardSteps>
{
	private final String stepsKey;
	private final boolean useCache;
	private final String environment;
	private final int providerVersion;

	public CachedWizardStepsSource(final String stepsKey, final boolean useCache, final String environment, final int providerVersion)
	{
		this.stepsKey = stepsKey;
		this.useCache = useCache;
		this.environment = environment;
		this.providerVersion = providerVersion;
	}

	@Override
	public Observable<HttpWizardSteps> execute()
	{
		if (useCache)
		{
			return Injection.getAtomWizardDataProvider(environment, providerVersion).getWizardStepsCachedData(stepsKey);
		}

		// With no controller, the stream fails at once with a Throwable whose cause carries the
		// message, and no provider is asked.
		if(Injection.provideController() == null)
			return
		Observable.error(new Throwable(new Exception("not connected to controller")));

		return Injection.provideController().getWizardDataProvider().getWizardStepsCachedData(stepsKey);
	}
}
