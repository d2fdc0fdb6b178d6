/*
 * Creates EditVirtualDeviceViewModel instances from three injected providers: the application, a
 * DeviceRepository and AppRxSchedulers. get asks each provider for a value at call time and hands
 * them to newInstance, which calls the view model's constructor. create and newInstance are
 * static, so callers can build the factory or a view model without an instance.
 */
package com.prilenia.uipro.virtualdevices.newvirtualdevice;

import android.app.Application;

import com.lordemex.domain.util.AppRxSchedulers;
import com.lordemex.domain.repositories.base.DeviceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewVirtualDeviceViewModelFactory implements Factory<EditVirtualDeviceViewModel> {
    private final Provider<Application> applicationProvider;
    private final Provider<DeviceRepository> repositoryProvider;
    private final Provider<AppRxSchedulers> rxSchedulersProvider;

    public NewVirtualDeviceViewModelFactory(Provider<Application> applicationProvider, Provider<DeviceRepository> repositoryProvider, Provider<AppRxSchedulers> rxSchedulersProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
    }

    public static NewVirtualDeviceViewModelFactory create(Provider<Application> applicationProvider, Provider<DeviceRepository> repositoryProvider, Provider<AppRxSchedulers> rxSchedulersProvider) {
        return new NewVirtualDeviceViewModelFactory(applicationProvider, repositoryProvider, rxSchedulersProvider);
    }

    @Override
    public EditVirtualDeviceViewModel get() {
        // Reads each provider on every call, so each get builds a fresh view model with whatever
        // instances the providers return at that moment.
        return newInstance(this.applicationProvider.get(), this.repositoryProvider.get(), this.rxSchedulersProvider.get());
    }

    /**
     * Argument order matches the view model constructor: application, repository, then schedulers.
     */
    public static EditVirtualDeviceViewModel newInstance(Application application, DeviceRepository deviceRepository, AppRxSchedulers rxSchedulers) {
        return new EditVirtualDeviceViewModel(application, deviceRepository, rxSchedulers);
    }
}
