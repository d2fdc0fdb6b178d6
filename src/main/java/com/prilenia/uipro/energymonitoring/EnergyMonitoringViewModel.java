/*
 * Holds a login URI for the energy monitoring screen. On construction it runs the configurator use
 * case and prefixes each delivered value with the login_with_token_uri string resource. The result
 * is published through a LiveData that observers read via getTokenUri, and SetupErrorLogger is the
 * error handler passed with the subscription.
 */
package com.prilenia.uipro.energymonitoring;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.prilenia.uipro.base.BaseViewModel;
import com.lordemex.android.R;
import com.lordemex.domain.useCases.dashboard.custom.EnergyBounceKeyUseCase;

import kotlin.Unit;

public final class EnergyMonitoringViewModel
        extends BaseViewModel
{
    private final MutableLiveData<String> tokenUriLiveData;
    private final EnergyBounceKeyUseCase setupConfiguratorUseCase;

    public EnergyMonitoringViewModel(final Application application,
                                     @NonNull final EnergyBounceKeyUseCase setupConfiguratorUseCase)
    {
        super(application);
        this.setupConfiguratorUseCase = setupConfiguratorUseCase;
        tokenUriLiveData = new MutableLiveData<>();

        // Subscribing in the constructor means the use case is executed once for every ViewModel
        // instance, as soon as it is built.
        subscribeToConfigurator();
    }

    // Prefixes the configurator result with the token login URI and posts it.
    private void subscribeToConfigurator()
    {
        safeSubscribe(setupConfiguratorUseCase.execute(Unit.INSTANCE),
                tokenUri -> {
                    postTokenUri(getString(R.string.login_with_token_uri) + tokenUri);
                    return Unit.INSTANCE;
                },
                SetupErrorLogger.INSTANCE);
    }

    public MutableLiveData<String> getTokenUri()
    {
        return tokenUriLiveData;
    }

    public void postTokenUri(final String tokenUri)
    {
        // Uses setValue, which LiveData only accepts on the main thread, so this setter must be
        // called from there.
        tokenUriLiveData.setValue(tokenUri);
    }
}
