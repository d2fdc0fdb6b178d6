package com.prilenia.uipro.virtualdevices.newvirtualdevice;

import android.app.Application;

import com.lordemex.domain.util.AppRxSchedulers;
import com.lordemex.domain.repositories.base.DeviceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get call builds a new EditVirtualDeviceViewModel from the three providers.
 */
public final class NewVirtualDeviceViewModelFactory implements Factory<EditVirtualDeviceViewModel> {
    private final Provider<Application> applicationProvider;
    private final Provider<DeviceRepository> repositoryProvider;
    /**
     * Despite its name, this provider supplies AppRxSchedulers, passed as the third constructor
     * argument.
     */
    private final Provider<AppRxSchedulers> useCaseProvider;

    public NewVirtualDeviceViewModelFactory(Provider<Application> provider, Provider<DeviceRepository> provider2, Provider<AppRxSchedulers> provider3) {
        this.applicationProvider = provider;
        this.repositoryProvider = provider2;
        this.useCaseProvider = provider3;
    }

    public static NewVirtualDeviceViewModelFactory create(Provider<Application> provider, Provider<DeviceRepository> provider2, Provider<AppRxSchedulers> provider3) {
        return new NewVirtualDeviceViewModelFactory(provider, provider2, provider3);
    }

    @Override
    public EditVirtualDeviceViewModel get() {
        // Provider order must match the constructor: application, repository, schedulers.
        return newInstance(this.applicationProvider.get(), this.repositoryProvider.get(), this.useCaseProvider.get());
    }

    public static EditVirtualDeviceViewModel newInstance(Application application, DeviceRepository deviceRepository, AppRxSchedulers rxSchedulers) {
        return new EditVirtualDeviceViewModel(application, deviceRepository, rxSchedulers);
    }
}
