/*
 * Static setters that assign the presenter's two public repository fields, the device repository
 * and the user-restrictions repository, which the presenter reads in loadDevices and
 * loadUserRestrictions.
 */
package com.prilenia.voiceassistants;

import com.lordemex.domain.repositories.base.DeviceRepository;
import com.lordemex.domain.userrestrictions.UserRestrictionsRepository;

import dagger.MembersInjector;

public final class VoiceAssistantsPresenterMembersInjector {
    public static void injectDeviceNmaRepository(VoiceAssistantsPresenter instance, DeviceRepository deviceRepository) {
        instance.deviceNmaRepository = deviceRepository;
    }

    public static void injectUserRestrictionsUseCase(VoiceAssistantsPresenter instance, UserRestrictionsRepository userRestrictionsUseCase) {
        instance.getUserRestrictionsUseCase = userRestrictionsUseCase;
    }
}
