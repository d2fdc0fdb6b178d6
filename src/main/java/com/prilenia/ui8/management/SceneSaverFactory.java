/*
 * Dagger factory that builds a SceneSaver from a scene repository provider and a schedulers
 * provider. create wraps the two providers, and get pulls a value from each and passes them to
 * newInstance, which calls the SceneSaver constructor.
 */
package com.prilenia.ui8.management;

import com.lordemex.domain.repositories.base.SceneRepository;
import com.lordemex.domain.util.AppRxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SceneSaverFactory implements Factory<SceneSaver> {
    private final Provider<SceneRepository> sceneRepositoryProvider;

    private final Provider<AppRxSchedulers> rxSchedulersProvider;

    public SceneSaverFactory(
            Provider<SceneRepository> sceneRepositoryProvider,
            Provider<AppRxSchedulers> rxSchedulersProvider) {
        this.sceneRepositoryProvider = sceneRepositoryProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
    }

    public static SceneSaverFactory create(
            Provider<SceneRepository> sceneRepositoryProvider,
            Provider<AppRxSchedulers> rxSchedulersProvider) {
        return new SceneSaverFactory(sceneRepositoryProvider, rxSchedulersProvider);
    }

    public static SceneSaver newInstance(SceneRepository sceneRepository, AppRxSchedulers rxSchedulers) {
        return new SceneSaver(sceneRepository, rxSchedulers);
    }

    @Override
    public SceneSaver get() {
        // Each call asks both providers again and builds a new SceneSaver; this class caches
        // nothing, so any reuse depends on the providers.
        return newInstance(sceneRepositoryProvider.get(), rxSchedulersProvider.get());
    }
}
