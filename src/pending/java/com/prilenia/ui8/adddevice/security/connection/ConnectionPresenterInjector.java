package com.prilenia.ui8.adddevice.security.connection;

import com.prilenia.ui8.management.WizardManager;

/**
 * Sets the package private repository field from outside the constructor.
 */
public final class ConnectionPresenterInjector implements e.MembersInjector<ConnectionPresenterImpl> {
    public static void injectRepository(ConnectionPresenterImpl connectionPresenterImpl, WizardManager wizardRepository) {
        connectionPresenterImpl.repository = wizardRepository;
    }
}
