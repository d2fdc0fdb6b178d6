/*
 * Builds AddLuaScriptViewModel instances from an application and a SceneRepository supplied by
 * providers. get() resolves both each time, and newInstance builds from dependencies that are
 * already available.
 */
package com.prilenia.uipro.luascripts.addluascript;

import android.app.Application;

import com.prilenia.ui8.app.data.repository.nma.SceneRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This is used to created an instance of {@link AddLuaScriptViewModel}
 * class with the constructor dependencies.
 */
public final class AddLuaScriptViewModelFactory implements Factory<AddLuaScriptViewModel> {

    private final Provider<Application> applicationProvider;
    private final Provider<SceneRepository> sceneRepositoryProvider;

    public AddLuaScriptViewModelFactory(Provider<Application> applicationProvider, Provider<SceneRepository> sceneRepositoryProvider) {

        this.applicationProvider = applicationProvider;
        this.sceneRepositoryProvider = sceneRepositoryProvider;
    }

    public static AddLuaScriptViewModelFactory create(Provider<Application> applicationProvider, Provider<SceneRepository> sceneRepositoryProvider) {

        // Static form of the constructor for wiring the factory from providers.
        return new AddLuaScriptViewModelFactory(applicationProvider, sceneRepositoryProvider);
    }

    public static AddLuaScriptViewModel newInstance(Application application, SceneRepository repository) {

        return new AddLuaScriptViewModel(application, repository);
    }

    @Override
    public AddLuaScriptViewModel get() {

        // Asks both providers again and constructs a new view model on every call, with no caching
        // in this factory.
        return newInstance(applicationProvider.get(), sceneRepositoryProvider.get());
    }

}
