/*
 * Static helpers that each assign one of the presenter's four injectable collaborators straight to
 * its package-private field, with no checks, so passing null stores null.
 */
package com.prilenia.ui8.scenes.list;

import com.prilenia.ui8.controller.requests.EzloHubRepository;
import com.prilenia.ui8.dashboard.actions.AnalyticsTracker;
import com.lordemex.domain.repositories.base.SceneRepository;
import com.lordemex.domain.userrestrictions.UserRestrictionsRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ScenesListPresenterMembersInjector {

    /**
     * Each helper writes only its own field; every field the presenter uses must be set before its
     * constructor reaches analytics.logEvent.
     */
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
