/*
 * Holds the observable display state for one scene row: its name, pause toggle icon, dimming alpha
 * and last run status. The constructor stores the permission and run flags as final values, then
 * sends the scene's current status through updateStatus, the same path later status changes take.
 * updateStatus first resets the run button, enabled state and result flags to their base values,
 * then lets the status code override them. updateToggleIcon rereads the scene's paused state each
 * time it is called, so it reflects changes to the shared scene object.
 */
package com.prilenia.ui8.scenes.list.item;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;

import com.prilenia.ui8.scenes.list.SceneActionListener;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpScene;
import com.lordemex.domain.useCases.scene.models.HttpSceneData;

public class SceneItemViewModel {
    public final HttpSceneData sceneData;
    public final HttpScene scene;
    /**
     * Base value for runButtonEnabled, which updateStatus restores before applying any status
     * override.
     */
    public final boolean canRun;
    public final SceneActionListener callback;
    /**
     * Base value for enabledState, which updateStatus restores before applying any status
     * override.
     */
    public final boolean enabled;

    public final ObservableField<String> sceneName = new ObservableField<>("");
    public final ObservableBoolean enabledState = new ObservableBoolean(true);
    public final ObservableFloat alpha = new ObservableFloat(1);

    public final ObservableBoolean runButtonEnabled = new ObservableBoolean(true);
    public final ObservableFloat runButtonAlpha = new ObservableFloat(1);
    public final ObservableBoolean showResult = new ObservableBoolean(true);
    public final ObservableInt statusIcon = new ObservableInt(R.drawable.run_scene);
    public final ObservableInt toggleIcon = new ObservableInt(R.drawable.scene_enable);
    public final ObservableBoolean resultVisible = new ObservableBoolean(false);
    public final ObservableInt statusColor = new ObservableInt(R.color.text_normal_color);
    public final ObservableInt statusText = new ObservableInt(R.string.ui7_scene_run_success);
    public final ObservableBoolean running = new ObservableBoolean(false);


    public SceneItemViewModel(HttpSceneData sceneData, SceneActionListener callback, boolean hasPermission, boolean canRun) {
        this.sceneData = sceneData;
        this.scene = sceneData.scene;
        this.enabled = hasPermission;
        this.canRun = canRun;

        this.sceneName.set(scene.name);
        toggleIcon.set(sceneData.scene.isPaused() ? R.drawable.scene_disable : R.drawable.scene_enable);
        this.callback = callback;

        enabledState.set(hasPermission);
        // A row without permission is dimmed to 0.4 alpha rather than hidden.
        alpha.set(alphaFor(hasPermission));
        runButtonEnabled.set(canRun);
        runButtonAlpha.set(alphaFor(canRun));
        updateStatus(sceneData.scene.status);
    }

    public void updateToggleIcon() {
        toggleIcon.set(scene.isPaused() ? R.drawable.scene_disable : R.drawable.scene_enable);
    }

    /**
     * The resets come first so a row moving from a result status back to idle does not keep the
     * old result icon, text or disabled button. statusColor and statusText are not reset, so they
     * keep their last result values while resultVisible is false.
     */
    public void updateStatus(int status) {
        runButtonEnabled.set(canRun);
        enabledState.set(enabled);
        showResult.set(false);
        running.set(false);
        resultVisible.set(false);
        switch (status) {
            // Any code other than 1 to 4, for example 0, shows the plain run icon with no result
            // text and leaves the button at canRun.
            default:
                showResult.set(true);
                statusIcon.set(R.drawable.run_scene);
                break;
            case 1: //Running
                // While running, both the run button and the row are disabled and no result is
                // shown.
                runButtonEnabled.set(false);
                enabledState.set(false);
                running.set(true);
                break;
            case 2:
                // Codes 2 and 3 share the failure colour and text and differ only in icon.
                runButtonEnabled.set(false);
                showResult.set(true);
                statusIcon.set(R.drawable.runned_scene_fail);
                resultVisible.set(true);
                statusColor.set(R.color.require_star_color);
                statusText.set(R.string.ui7_scene_run_failed);
                break;
            case 3: //Error
                runButtonEnabled.set(false);
                showResult.set(true);
                statusIcon.set(R.drawable.runned_scene_error);
                resultVisible.set(true);
                statusColor.set(R.color.require_star_color);
                statusText.set(R.string.ui7_scene_run_failed);
                break;
            case 4: //OK
                runButtonEnabled.set(false);
                showResult.set(true);
                statusIcon.set(R.drawable.runned_scene_ok);
                resultVisible.set(true);
                statusColor.set(R.color.client_color);
                statusText.set(R.string.ui7_scene_run_success);
                break;
        }
    }

    /**
     * Maps a flag to alpha: true gives 1.0 and false gives 0.4.
     */
    private float alphaFor(boolean hasPermission) {
        return hasPermission ? 1.0f : 0.4f;
    }

}
