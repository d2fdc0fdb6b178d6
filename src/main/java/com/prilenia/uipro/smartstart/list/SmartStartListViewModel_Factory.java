package com.prilenia.uipro.smartstart.list;

import android.app.Application;

import com.prilenia.ui8.dashboard.actions.AnalyticsTracker;
import com.prilenia.ui8.broadcast.BroadcastManager;
import com.prilenia.shell.telephony.SmartStartStatusFormatter;
import com.lordemex.domain.smartstart.SmartStartProvisioningUseCase;
import com.lordemex.domain.smartstart.SmartStartDevicesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds SmartStartListViewModel from six providers. Each get() call resolves every provider again
 * and returns a fresh instance. The field and parameter names do not match their types, for
 * example repositoryProvider provides a SmartStartStatusFormatter.
 */
public final class SmartStartListViewModel_Factory implements Factory<SmartStartListViewModel> {
    private final Provider<Application> applicationProvider;

    private final Provider<SmartStartStatusFormatter> repositoryProvider;

    private final Provider<SmartStartDevicesUseCase> getDevicesUseCaseProvider;

    private final Provider<SmartStartProvisioningUseCase> removeDeviceUseCaseProvider;

    private final Provider<BroadcastManager> navigatorProvider;

    private final Provider<AnalyticsTracker> smartStartRepositoryProvider;

    /**
     * Parameters are kept in the same order as the view model constructor arguments.
     */
    public SmartStartListViewModel_Factory(Provider<Application> applicationProvider,
                                           Provider<SmartStartStatusFormatter> repositoryProvider,
                                           Provider<SmartStartDevicesUseCase> getDevicesUseCaseProvider,
                                           Provider<SmartStartProvisioningUseCase> removeDeviceUseCaseProvider,
                                           Provider<BroadcastManager> navigatorProvider,
                                           Provider<AnalyticsTracker> smartStartRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
        this.getDevicesUseCaseProvider = getDevicesUseCaseProvider;
        this.removeDeviceUseCaseProvider = removeDeviceUseCaseProvider;
        this.navigatorProvider = navigatorProvider;
        this.smartStartRepositoryProvider = smartStartRepositoryProvider;
    }

    public static SmartStartListViewModel_Factory create(Provider<Application> applicationProvider,
                                                         Provider<SmartStartStatusFormatter> repositoryProvider,
                                                         Provider<SmartStartDevicesUseCase> getDevicesUseCaseProvider,
                                                         Provider<SmartStartProvisioningUseCase> removeDeviceUseCaseProvider,
                                                         Provider<BroadcastManager> navigatorProvider,
                                                         Provider<AnalyticsTracker> smartStartRepositoryProvider) {
        return new SmartStartListViewModel_Factory(applicationProvider, repositoryProvider, getDevicesUseCaseProvider, removeDeviceUseCaseProvider, navigatorProvider, smartStartRepositoryProvider);
    }

    public static SmartStartListViewModel newInstance(Application application,
                                                      SmartStartStatusFormatter repository,
                                                      SmartStartDevicesUseCase getDevicesUseCase,
                                                      SmartStartProvisioningUseCase removeDeviceUseCase,
                                                      BroadcastManager navigator,
                                                      AnalyticsTracker smartStartRepository) {
        // Argument order must match the SmartStartListViewModel constructor exactly. Several names
        // here differ from their types, so rely on the types when reordering.
        return new SmartStartListViewModel(application, repository, getDevicesUseCase, removeDeviceUseCase, navigator, smartStartRepository);
    }

    @Override
    public SmartStartListViewModel get() {
        return newInstance(applicationProvider.get(), repositoryProvider.get(), getDevicesUseCaseProvider.get(), removeDeviceUseCaseProvider.get(), navigatorProvider.get(), smartStartRepositoryProvider.get());
    }
}
