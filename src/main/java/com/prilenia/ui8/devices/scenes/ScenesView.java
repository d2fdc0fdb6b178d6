/*
 * Screen operations the scenes presenter calls: showing diffed lists, opening a scene, access
 * notices, and gates that run a callback after authorization or confirmation.
 */
package com.prilenia.ui8.devices.scenes;

import com.prilenia.presenter.MainView;
import com.prilenia.core.viewmodel.DiffCallbackBase.DiffResultHolder;
import com.lordemex.domain.useCases.scene.models.HttpSceneData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Interface that defines scenes screen.
 */
public interface ScenesView extends MainView {

    void showScenes(DiffResultHolder<SceneListItem> sceneListItems);

    void openScene(HttpSceneData sceneData);

    void showNoAccess();

    void showAccessLimited();

    void runIfAuthorized(Function0<Unit> onAuthorized);

    void runAfterConfirmation(Function0<Unit> func);

    /**
     * Device id that decides which scenes the presenter lists.
     */
    String getSceneDeviceId();
}
