package com.prilenia.ui8.scenes.list;

import com.prilenia.ui8.controller.requests.EzloHubRepository;
import com.prilenia.ui8.dashboard.actions.AnalyticsTracker;
import com.lordemex.domain.repositories.base.SceneRepository;
import com.lordemex.domain.userrestrictions.UserRestrictionsRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets each injected presenter field directly. These fields must be set before the presenter
 * constructor calls analytics.
 */
public final class ScenesListPresenterMembersInjector implements MembersInjector<ScenesListPresenter> {
    private final Provider<SceneRepository> sceneRepositoryProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<UserRestrictionsRepository> sceneCountUseCaseProvider;
    private final Provider<EzloHubRepository> hubInfoRepositoryProvider;

    public ScenesListPresenterMembersInjector(Provider<SceneRepository> sceneRepositoryProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<UserRestrictionsRepository> sceneCountUseCaseProvider, Provider<EzloHubRepository> hubInfoRepositoryProvider) {
        this.sceneRepositoryProvider = sceneRepositoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.sceneCountUseCaseProvider = sceneCountUseCaseProvider;
        this.hubInfoRepositoryProvider = hubInfoRepositoryProvider;
    }

    @Override
    public void injectMembers(ScenesListPresenter instance) {
        injectSceneRepository(instance, sceneRepositoryProvider.get());
        injectAnalytics(instance, analyticsProvider.get());
        injectSceneCountUseCase(instance, sceneCountUseCaseProvider.get());
        injectHubInfoRepository(instance, hubInfoRepositoryProvider.get());
    }


    public static void injectSceneRepository(ScenesListPresenter instance, SceneRepository sceneRepository) {
        instance.sceneRepository = sceneRepository;
    }

    public static void injectAnalytics(ScenesListPresenter instance, AnalyticsTracker analytics) {
        instance.analytics = analytics;
    }

    public static void injectSceneCountUseCase(ScenesListPresenter instance, UserRestrictionsRepository sceneCountUseCase) {
        instance.sceneCountUseCase = sceneCountUseCase;
    }

    public static void injectHubInfoRepository(ScenesListPresenter instance, EzloHubRepository hubInfoRepository) {
        instance.hubInfoRepository = hubInfoRepository;
    }
}
