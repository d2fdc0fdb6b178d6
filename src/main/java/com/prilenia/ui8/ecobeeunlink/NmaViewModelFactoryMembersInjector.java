/*
 * Writes the repository into the factory's public field; a null is caught only when
 * getDeviceNmaRepository later reads it.
 */
package com.prilenia.ui8.ecobeeunlink;

import com.prilenia.ui8.hub.data.repository.device.DeviceRepository;

import dagger.MembersInjector;

public final class NmaViewModelFactoryMembersInjector {
	public static void injectDeviceNmaRepository(NmaViewModelFactory instance, DeviceRepository deviceNmaRepository) {
		instance.deviceNmaRepository = deviceNmaRepository;
	}
}
