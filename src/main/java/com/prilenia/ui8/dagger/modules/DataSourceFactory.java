/*
 * Dagger factory for SceneRepositoryImpl that keeps one RepositoryModule and, on each get(), asks
 * that module for the MMS scene repository.
 */
package com.prilenia.ui8.dagger.modules;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import com.prilenia.ui8.devices.mms.SceneRepositoryImpl;

import dagger.internal.Factory;

public final class DataSourceFactory implements Factory<SceneRepositoryImpl>
{

    private final RepositoryModule module;

    public DataSourceFactory(RepositoryModule module){
        this.module = module;
    }

    public static DataSourceFactory create(RepositoryModule module){
        return new DataSourceFactory(module);
    }

    /**
     * A null from the module makes Preconditions.checkNotNullFromProvides reject it.
     */
    public static SceneRepositoryImpl provideDataSource(RepositoryModule module){
        return checkNotNullFromProvides(module.provideSceneMmsRepository());
    }

    @Override
    public SceneRepositoryImpl get() {
        // Goes through the static method so that direct static callers and get() share the same
        // null check.
        return provideDataSource(module);
    }

}
