/*
 * Dagger members injector for the storage presenter: injectMembers takes a repository from the
 * provider on each call and assigns it straight to the presenter's public deviceRepository field,
 * which is why that field cannot be private.
 */
package com.prilenia.devices.activities.storageCameraSettings;

import com.lordemex.domain.repositories.base.DeviceRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class StorageCameraSettingsPresenterMembersInjector implements MembersInjector<StorageCameraSettingsPresenter> {
	private final Provider<DeviceRepository> deviceRepositoryProvider;

	public StorageCameraSettingsPresenterMembersInjector(Provider<DeviceRepository> deviceRepositoryProvider) {
		this.deviceRepositoryProvider = deviceRepositoryProvider;
	}

	@Override
	public void injectMembers(StorageCameraSettingsPresenter instance) {
		injectDeviceRepository(instance, deviceRepositoryProvider.get());
	}

	public static void injectDeviceRepository(StorageCameraSettingsPresenter instance,
											  DeviceRepository deviceRepository) {
		instance.deviceRepository = deviceRepository;
	}
}
