/*
 * Member-injection helper that sets the presenter's package-private wizard manager field directly.
 */
package com.prilenia.ui8.adddevice.inclusion.step.zwave;

import com.prilenia.ui8.management.WizardManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ZWaveStepInjector {
    public static void injectRepository(ZWaveStepPresenter instance, WizardManager repository) {
        instance.wizardManager = repository;
    }
}
