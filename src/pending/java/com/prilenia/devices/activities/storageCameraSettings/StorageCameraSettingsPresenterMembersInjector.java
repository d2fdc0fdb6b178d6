package com.prilenia.devices.activities.storageCameraSettings;

import com.lordemex.domain.repositories.base.DeviceRepository;

import dagger.MembersInjector;

/**
 * Field injector for the public deviceRepository field of StorageCameraSettingsPresenter.
 */
public final class StorageCameraSettingsPresenterMembersInjector implements MembersInjector<StorageCameraSettingsPresenter> {
	public static void injectDeviceRepository(StorageCameraSettingsPresenter instance,
											  DeviceRepository deviceRepository) {
		instance.deviceRepository = deviceRepository;
	}
}
