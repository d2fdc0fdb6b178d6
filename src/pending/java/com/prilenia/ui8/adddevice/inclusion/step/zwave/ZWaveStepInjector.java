package com.prilenia.ui8.adddevice.inclusion.step.zwave;

import com.prilenia.ui8.management.WizardManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the wizard manager on the presenter; it is not set at construction time.
 */
public final class ZWaveStepInjector implements MembersInjector<ZWaveStepPresenter> {
    private final Provider<WizardManager> repositoryProvider;

    public ZWaveStepInjector(Provider<WizardManager> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public void injectMembers(ZWaveStepPresenter instance) {
        injectRepository(instance, repositoryProvider.get());
    }

    public static void injectRepository(ZWaveStepPresenter instance, WizardManager repository) {
        instance.wizardManager = repository;
    }
}
