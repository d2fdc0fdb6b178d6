package com.prilenia.ui8.welcome;

import com.lordemex.domain.repositories.base.UnitRepository;

import e.a_2;

public final class WelcomeRepositoryInjector implements a_2<WelcomePresenterImpl> {
    /**
     * Assigns the package-private field directly, so it must run before anything reads
     * unitRepository.
     */
    public static void injectRepository(WelcomePresenterImpl presenter, UnitRepository repository) {
        presenter.unitRepository = repository;
    }
}
