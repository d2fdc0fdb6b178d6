package com.prilenia.uipro.dashboard.sections.scenes.controls;

import android.app.Application;

import com.lordemex.domain.repositories.base.SceneRepository;
import com.lordemex.domain.util.AppRxSchedulers;

import e.b.c_2;

import h.a.a_2;

/**
 * Builds a SceneDetailViewModel from three providers. Each get() call makes a new instance.
 */
public final class SceneDetailViewModelFactory implements c_2<SceneDetailViewModel> {
    private final a_2<Application> applicationProvider;
    private final a_2<SceneRepository> sceneRepositoryProvider;
    private final a_2<AppRxSchedulers> rxSchedulersProvider;

    @Override
    public SceneDetailViewModel get() {
        // Each provider is asked for its value on every call, so every instance receives whatever
        // the providers return at that time.
        return newInstance(applicationProvider.get(), sceneRepositoryProvider.get(), rxSchedulersProvider.get());
    }

    public static SceneDetailViewModelFactory create(a_2<Application> applicationProvider,
                                                     a_2<SceneRepository> sceneRepositoryProvider,
                                                     a_2<AppRxSchedulers> rxSchedulersProvider) {
        return new SceneDetailViewModelFactory(applicationProvider, sceneRepositoryProvider, rxSchedulersProvider);
    }

    /**
     * Creates the view model directly without providers, so callers must pass all three
     * dependencies.
     */
    public static SceneDetailViewModel newInstance(Application application,
                                                   SceneRepository sceneRepository,
                                                   AppRxSchedulers rxSchedulers) {
        return new SceneDetailViewModel(application, sceneRepository, rxSchedulers);
    }

    public SceneDetailViewModelFactory(a_2<Application> applicationProvider, a_2<SceneRepository> sceneRepositoryProvider, a_2<AppRxSchedulers> rxSchedulersProvider) {
        this.applicationProvider = applicationProvider;
        this.sceneRepositoryProvider = sceneRepositoryProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
    }
}
