/*
 * Builds SetupDeviceViewModel instances from an application, a room repository and a device
 * repository, each read from its own provider. The instance form stores the three providers and
 * resolves them on every get(). The static newInstance builds a view model directly from
 * dependencies that are already available.
 */
package com.prilenia.uipro.learningmode.setupdevice;

import android.app.Application;

import com.lordemex.domain.repositories.base.DeviceRepository;
import com.lordemex.domain.repositories.base.RoomRepository;

import dagger.internal.Factory;

/**
 * This is used to created an instance of {@link SetupDeviceViewModel}
 * class with the constructor dependencies.
 */
public final class SetupSecondaryDeviceViewModelFactory implements Factory<SetupDeviceViewModel> {

	private final javax.inject.Provider<Application> applicationProvider;
		private final javax.inject.Provider<RoomRepository> repositoryProvider;
		private final javax.inject.Provider<DeviceRepository> deviceRepositoryProvider;

	public SetupSecondaryDeviceViewModelFactory(javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<RoomRepository> repositoryProvider, javax.inject.Provider<DeviceRepository> deviceRepositoryProvider) {

		this.applicationProvider = applicationProvider;
		this.repositoryProvider = repositoryProvider;
		this.deviceRepositoryProvider = deviceRepositoryProvider;
	}

	/**
	 * Static entry point equivalent to the constructor, for callers that build the factory from
	 * providers.
	 */
	public static SetupSecondaryDeviceViewModelFactory create(javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<RoomRepository> repositoryProvider, javax.inject.Provider<DeviceRepository> deviceRepositoryProvider) {

		return new SetupSecondaryDeviceViewModelFactory(applicationProvider, repositoryProvider, deviceRepositoryProvider);
	}

	public static SetupDeviceViewModel newInstance(Application application, RoomRepository roomRepository, DeviceRepository deviceRepository) {

		return new SetupDeviceViewModel(application, roomRepository, deviceRepository);
	}

	@Override
	public SetupDeviceViewModel get() {

		// Each call asks every provider again and constructs a new view model, so this factory
		// never reuses an instance.
		return newInstance(applicationProvider.get(), repositoryProvider.get(), deviceRepositoryProvider.get());
	}

}
