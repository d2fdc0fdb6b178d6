/*
 * Dagger factory that builds a fresh SceneDetailViewModel on each get(), pulling the application,
 * scene repository and schedulers from their providers at that moment. create wraps three
 * providers in a factory, and newInstance builds a view model directly from ready values.
 */
package com.prilenia.uipro.dashboard.sections.scenes.controls;

import android.app.Application;

import com.lordemex.domain.repositories.base.SceneRepository;
import com.lordemex.domain.util.AppRxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SceneDetailViewModelFactory implements Factory<SceneDetailViewModel> {
    private final Provider<Application> applicationProvider;
    private final Provider<SceneRepository> sceneRepositoryProvider;
    private final Provider<AppRxSchedulers> rxSchedulersProvider;

    @Override
    public SceneDetailViewModel get() {
        // No instance is cached, so two calls give two view models, each with its own throttled
        // subscription.
        return newInstance(applicationProvider.get(), sceneRepositoryProvider.get(), rxSchedulersProvider.get());
    }

    public static SceneDetailViewModelFactory create(Provider<Application> applicationProvider,
                                                     Provider<SceneRepository> sceneRepositoryProvider,
                                                     Provider<AppRxSchedulers> rxSchedulersProvider) {
        return new SceneDetailViewModelFactory(applicationProvider, sceneRepositoryProvider, rxSchedulersProvider);
    }

    /**
     * Used by get() and callable without providers when the three values are already at hand.
     */
    public static SceneDetailViewModel newInstance(Application application,
                                                   SceneRepository sceneRepository,
                                                   AppRxSchedulers rxSchedulers) {
        return new SceneDetailViewModel(application, sceneRepository, rxSchedulers);
    }

    public SceneDetailViewModelFactory(Provider<Application> applicationProvider, Provider<SceneRepository> sceneRepositoryProvider, Provider<AppRxSchedulers> rxSchedulersProvider) {
        this.applicationProvider = applicationProvider;
        this.sceneRepositoryProvider = sceneRepositoryProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
    }
}
