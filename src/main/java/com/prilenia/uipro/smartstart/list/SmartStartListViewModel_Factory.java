/*
 * Dagger factory for SmartStartListViewModel that separates storing dependencies from resolving
 * them. The constructor and create only keep the six providers. newInstance takes values that are
 * already resolved and calls the view model constructor directly. get joins the two by pulling one
 * value from each provider and forwarding them in constructor order.
 */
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
 * and returns a fresh instance.
 */
public final class SmartStartListViewModel_Factory implements Factory<SmartStartListViewModel> {
    /**
     * The constructor only stores the providers and calls none of them, so no dependency is
     * resolved until get() runs.
     */
    private final Provider<Application> applicationProvider;

    private final Provider<SmartStartStatusFormatter> deviceStatusUtilProvider;

    /**
     * This field supplies SmartStartDevicesUseCase, and devicesListUseCaseProvider below supplies
     * SmartStartProvisioningUseCase. When wiring or reading the fields, go by their types.
     */
    private final Provider<SmartStartDevicesUseCase> removeDevicesUseCaseProvider;

    private final Provider<SmartStartProvisioningUseCase> devicesListUseCaseProvider;

    private final Provider<BroadcastManager> broadcastsProvider;

    private final Provider<AnalyticsTracker> analyticsManagerProvider;

    public SmartStartListViewModel_Factory(Provider<Application> applicationProvider,
                                           Provider<SmartStartStatusFormatter> deviceStatusUtilProvider,
                                           Provider<SmartStartDevicesUseCase> removeDevicesUseCaseProvider,
                                           Provider<SmartStartProvisioningUseCase> devicesListUseCaseProvider,
                                           Provider<BroadcastManager> broadcastsProvider,
                                           Provider<AnalyticsTracker> analyticsManagerProvider) {
        this.applicationProvider = applicationProvider;
        this.deviceStatusUtilProvider = deviceStatusUtilProvider;
        this.removeDevicesUseCaseProvider = removeDevicesUseCaseProvider;
        this.devicesListUseCaseProvider = devicesListUseCaseProvider;
        this.broadcastsProvider = broadcastsProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
    }

    /**
     * This static entry point does the same as calling the constructor and adds no checks.
     */
    public static SmartStartListViewModel_Factory create(Provider<Application> applicationProvider,
                                                         Provider<SmartStartStatusFormatter> deviceStatusUtilProvider,
                                                         Provider<SmartStartDevicesUseCase> removeDevicesUseCaseProvider,
                                                         Provider<SmartStartProvisioningUseCase> devicesListUseCaseProvider,
                                                         Provider<BroadcastManager> broadcastsProvider,
                                                         Provider<AnalyticsTracker> analyticsManagerProvider) {
        return new SmartStartListViewModel_Factory(applicationProvider, deviceStatusUtilProvider, removeDevicesUseCaseProvider, devicesListUseCaseProvider, broadcastsProvider, analyticsManagerProvider);
    }

    /**
     * newInstance needs no providers, so a caller that already holds the six dependencies can
     * build the view model directly. The six parameter types all differ, so the compiler rejects
     * arguments passed in the wrong order.
     */
    public static SmartStartListViewModel newInstance(Application application,
                                                      SmartStartStatusFormatter deviceStatusUtil,
                                                      SmartStartDevicesUseCase removeDevicesUseCase,
                                                      SmartStartProvisioningUseCase devicesListUseCase,
                                                      BroadcastManager broadcasts,
                                                      AnalyticsTracker analyticsManager) {
        // Argument order must match the SmartStartListViewModel constructor exactly.
        return new SmartStartListViewModel(application, deviceStatusUtil, removeDevicesUseCase, devicesListUseCase, broadcasts, analyticsManager);
    }

    @Override
    public SmartStartListViewModel get() {
        // Java evaluates arguments left to right, so the application is fetched first and the
        // analytics dependency last. If any provider throws, the providers after it are not
        // queried and no view model is built.
        return newInstance(applicationProvider.get(), deviceStatusUtilProvider.get(), removeDevicesUseCaseProvider.get(), devicesListUseCaseProvider.get(), broadcastsProvider.get(), analyticsManagerProvider.get());
    }
}
