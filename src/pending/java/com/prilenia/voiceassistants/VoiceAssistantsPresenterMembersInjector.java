package com.prilenia.voiceassistants;

import com.lordemex.domain.repositories.base.DeviceRepository;
import com.lordemex.domain.userrestrictions.UserRestrictionsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter's public repository fields. They must be public because this class writes
 * them directly.
 */
public final class VoiceAssistantsPresenterMembersInjector implements MembersInjector<VoiceAssistantsPresenter> {
    private final Provider<DeviceRepository> deviceRepositoryProvider;
    private final Provider<UserRestrictionsRepository> userRestrictionsProvider;

    public VoiceAssistantsPresenterMembersInjector(Provider<DeviceRepository> deviceRepositoryProvider, Provider<UserRestrictionsRepository> userRestrictionsProvider) {
        this.deviceRepositoryProvider = deviceRepositoryProvider;
        this.userRestrictionsProvider = userRestrictionsProvider;
    }

    @Override
    public void injectMembers(VoiceAssistantsPresenter instance) {
        injectDeviceNmaRepository(instance, deviceRepositoryProvider.get());
        injectUserRestrictionsUseCase(instance, userRestrictionsProvider.get());
    }

    public static void injectDeviceNmaRepository(VoiceAssistantsPresenter instance, DeviceRepository deviceRepository) {
        instance.deviceNmaRepository = deviceRepository;
    }

    public static void injectUserRestrictionsUseCase(VoiceAssistantsPresenter instance, UserRestrictionsRepository userRestrictionsUseCase) {
        instance.getUserRestrictionsUseCase = userRestrictionsUseCase;
    }
}
