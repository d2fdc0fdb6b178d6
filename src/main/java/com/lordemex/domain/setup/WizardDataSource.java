/*
 * Loads wizard data from either the environment-specific wizard provider or the connected
 * controller's provider, chosen on each call by flags fixed at construction.
 */
package com.lordemex.domain.setup;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.HttpWizardData;
import com.lordemex.domain.usecase.UseCase;

import java.util.List;

import rx.Observable;

public class WizardDataSource implements UseCase<HttpWizardData>
{
	private final String firmware;
	private final boolean useAtom;
	private final String environment;
	private final int providerVersion;
	private boolean useCache = false;
	private final String region;
	private final List<String> options;

	public WizardDataSource(
			final String firmware,
			final String region,
			final String environment,
			final int providerVersion,
			final List<String> options,
			final boolean useAtom,
			final boolean useCache)
	{
		this.firmware = firmware;
		this.useAtom = useAtom;
		this.environment = environment;
		this.providerVersion = providerVersion;
		this.region = region;
		this.useCache = useCache;
		this.options = options;
	}

	@Override
	public Observable<HttpWizardData> execute()
	{
		// useAtom wins over useCache: with both true, the environment provider is asked for fresh
		// data and the cache flag is ignored.
		if (useAtom)
		{
			return Injection.getAtomWizardDataProvider(environment, providerVersion).getWizardData(firmware, region, options);
		}
		else
		{
			// The cached path takes no arguments, so firmware, region and options matter only when
			// fresh data is fetched.
			return useCache ? Injection.provideController().getWizardDataProvider().getWizardCachedData()
					: Injection.provideController().getWizardDataProvider().getWizardData(firmware, region, options);
		}
	}
}
