/*
 * Dagger factory that builds SmartStartMoreViewModel from three injected providers. get asks each
 * provider for its value and passes the values, in constructor order, to newInstance, which calls
 * the constructor directly. create is the static entry point that wraps the three providers.
 * Because the constructor runs on every get, each call yields a new view model that immediately
 * subscribes to removal broadcasts.
 */
package com.prilenia.uipro.smartstart.more;

import android.app.Application;

import com.prilenia.ui8.broadcast.BroadcastManager;
import com.lordemex.domain.smartstart.SmartStartDevicesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmartStartMoreViewModel_Factory implements Factory<SmartStartMoreViewModel> {

    /**
     * Providers are held instead of resolved values, so each dependency is fetched only when get
     * runs.
     */
    private final Provider<Application> applicationProvider;
    private final Provider<SmartStartDevicesUseCase> removeDevicesUseCaseProvider;
    private final Provider<BroadcastManager> broadcastsProvider;

    public SmartStartMoreViewModel_Factory(final Provider<Application> applicationProvider,
                                           final Provider<SmartStartDevicesUseCase> removeDevicesUseCaseProvider,
                                           final Provider<BroadcastManager> broadcastsProvider) {
        super();
        this.applicationProvider = applicationProvider;
        this.removeDevicesUseCaseProvider = removeDevicesUseCaseProvider;
        this.broadcastsProvider = broadcastsProvider;
    }

    public static SmartStartMoreViewModel_Factory create(final Provider<Application> applicationProvider,
                                                         final Provider<SmartStartDevicesUseCase> removeDevicesUseCaseProvider,
                                                         final Provider<BroadcastManager> broadcastsProvider) {
        return new SmartStartMoreViewModel_Factory(applicationProvider, removeDevicesUseCaseProvider, broadcastsProvider);
    }

    public static SmartStartMoreViewModel newInstance(final Application application,
                                                      final SmartStartDevicesUseCase removeDevicesUseCase,
                                                      final BroadcastManager broadcasts) {
        // The direct construction path, usable without any providers.
        return new SmartStartMoreViewModel(application, removeDevicesUseCase, broadcasts);
    }

    @Override
    public SmartStartMoreViewModel get() {
        // The argument order must match the constructor: application, then use case, then
        // broadcast manager.
        return newInstance(this.applicationProvider.get(), this.removeDevicesUseCaseProvider.get(), this.broadcastsProvider.get());
    }
}
