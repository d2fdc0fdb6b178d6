/*
 * Builds LuaScriptsViewModel instances from an application and a SceneRepository, each taken from
 * its provider. get() resolves both on every call, while newInstance takes dependencies that are
 * already available.
 */
package com.prilenia.uipro.luascripts;

import android.app.Application;

import com.prilenia.ui8.app.data.repository.nma.SceneRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This is used to created an instance of {@link LuaScriptsViewModel}
 * class with the constructor dependencies.
 */
public final class LuaScriptsViewModelFactory implements Factory<LuaScriptsViewModel> {

    private final Provider<Application> applicationProvider;
    private final Provider<SceneRepository> scriptRepositoryProvider;

    public LuaScriptsViewModelFactory(Provider<Application> applicationProvider, Provider<SceneRepository> scriptRepositoryProvider) {

        this.applicationProvider = applicationProvider;
        this.scriptRepositoryProvider = scriptRepositoryProvider;
    }

    public static LuaScriptsViewModelFactory create(Provider<Application> applicationProvider, Provider<SceneRepository> scriptRepositoryProvider) {

        // Static counterpart of the constructor for code that wires the factory from providers.
        return new LuaScriptsViewModelFactory(applicationProvider, scriptRepositoryProvider);
    }

    public static LuaScriptsViewModel newInstance(Application application, SceneRepository repository) {

        return new LuaScriptsViewModel(application, repository);
    }

    @Override
    public LuaScriptsViewModel get() {

        // Resolves both providers and constructs a fresh view model on each call; nothing is
        // cached here.
        return newInstance(applicationProvider.get(), scriptRepositoryProvider.get());
    }

}
