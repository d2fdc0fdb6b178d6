/*
 * Requests wizard steps for a user, from the environment-specific provider when useAtom is set and
 * from the controller's wizard data provider otherwise; both paths get the same arguments.
 */
package com.lordemex.domain.setup;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.HttpWizardSteps;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class WizardStepsSource implements UseCase<HttpWizardSteps>
{
	private final String accessToken;
	private final String userName;
	private final String password;
	private final String environment;
	private final int providerVersion;
	private final String locale;
	private final boolean useAtom;

	public WizardStepsSource(
		final String accessToken,
		final String userName,
		final String password,
		final String environment,
		final int providerVersion,
		final String locale,
		final boolean useAtom
	)
	{
		this.accessToken = accessToken;
		this.userName = userName;
		this.environment = environment;
		this.providerVersion = providerVersion;
		this.locale = locale;
		this.useAtom = useAtom;
		this.password = password;
	}

	@Override
	public Observable<HttpWizardSteps> execute()
	{
		// The arguments go in the order user name, password, access token and locale, which
		// differs from the constructor's order, so keep the two aligned when changing either.
		return (useAtom ? Injection.getAtomWizardDataProvider(environment, providerVersion) : Injection.provideController()
				.getWizardDataProvider())
				.getWizardSteps(userName, password, accessToken, locale);
	}
}
