/*
 * Sets the package-private repository field of a LocationWeatherLoader directly, which it can do
 * only because it is in the same package.
 */
package com.prilenia.ui8.services.list;

import com.lordemex.domain.repositories.base.UnitRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UnitRepositoryInjector {
    public static void inject(LocationWeatherLoader instance, UnitRepository unitRepository) {
        instance.repository = unitRepository;
    }
}
