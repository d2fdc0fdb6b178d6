/*
 * Operations the presenter calls on the scenes screen: diffed list updates, per-scene progress and
 * pause state, dialogs, navigation and gated actions. The shown implementation runs each Action0
 * only after its own checks or confirmation pass.
 */
package com.prilenia.ui8.scenes.list;

import com.prilenia.presenter.MainView;
import com.prilenia.core.viewmodel.DiffCallbackBase;
import com.lordemex.domain.useCases.scene.models.HttpSceneData;

import rx.functions.Action0;

public interface ScenesView extends MainView {
    void showLocationPrompt(Boolean isLocation);

    void setScenePaused(String deviceId, boolean paused);

    void updateScenes(DiffCallbackBase.DiffResultHolder<SceneListEntry> scenes);

    void updateSceneProgress(String sceneId, int percent);

    void showLoading();

    void openSceneCreator();

    void requestDeleteConfirmation(Action0 action);

    void setRefreshing(boolean isRefreshing);

    void openBillingDescription();

    void scrollToTop();

    void openSceneDetails(HttpSceneData sceneData);

    void runIfAllowed(Action0 action);
}
