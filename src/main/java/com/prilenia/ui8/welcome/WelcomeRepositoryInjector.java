/*
 * Sets the repository field on the presenter, which gives the newer-firmware location path its hub
 * source.
 */
package com.prilenia.ui8.welcome;

import com.lordemex.domain.repositories.base.UnitRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WelcomeRepositoryInjector {
    public static void injectRepository(WelcomePresenterImpl presenter, UnitRepository repository) {
        presenter.unitRepository = repository;
    }
}
