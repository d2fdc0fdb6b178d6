/*
 * Dagger members injector that fills ConnectionPresenterImpl's package-visible repository field
 * with a WizardManager from its provider.
 */
package com.prilenia.ui8.adddevice.security.connection;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.prilenia.ui8.management.WizardManager;

public final class ConnectionPresenterInjector implements MembersInjector<ConnectionPresenterImpl> {
    private final Provider<WizardManager> wizardRepositoryProvider;

    public ConnectionPresenterInjector(Provider<WizardManager> wizardRepositoryProvider) {
        this.wizardRepositoryProvider = wizardRepositoryProvider;
    }

    @Override
    public void injectMembers(ConnectionPresenterImpl instance) {
        // The provider is asked on each injection, so repeated injections reassign the field.
        injectRepository(instance, wizardRepositoryProvider.get());
    }

    /**
     * Writes the field directly, which works because repository is package-private and both
     * classes share a package.
     */
    public static void injectRepository(ConnectionPresenterImpl connectionPresenterImpl, WizardManager wizardRepository) {
        connectionPresenterImpl.repository = wizardRepository;
    }
}
