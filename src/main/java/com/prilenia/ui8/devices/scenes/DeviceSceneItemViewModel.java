/*
 * Holds the observable state that a data-bound scene row reads: an enabled flag, an opacity
 * derived from that flag, and a paused or active icon chosen from the scene. The scene, its
 * wrapping data and the click listener are kept unchanged, so the layout can pass them back when
 * the row is clicked.
 */
package com.prilenia.ui8.devices.scenes;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;

import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpScene;
import com.lordemex.domain.useCases.scene.models.HttpSceneData;

public final class DeviceSceneItemViewModel {

    private final ObservableFloat alpha;
    private final ObservableBoolean enabled;
    private final SceneClickListener clickListener;
    private final ObservableInt icon;
    private final HttpScene scene;
    private final HttpSceneData sceneData;

    public DeviceSceneItemViewModel(final HttpSceneData sceneData, SceneClickListener clickListener,
                                    boolean isManagementAllowed) {
        this.sceneData = sceneData;
        this.clickListener = clickListener;
        // Cached from sceneData, so the icon choice below and getScene read the same scene object.
        scene = sceneData.scene;

        enabled = new ObservableBoolean(isManagementAllowed);
        // Starts at full opacity whatever isManagementAllowed was, because the callback below runs
        // only on a later change of enabled; then it sets 0.4 when disabled and 1.0 when enabled.
        alpha = new ObservableFloat(1.0f);
        icon = new ObservableInt(scene.isPaused() ? R.drawable.scene_disable : R.drawable.scene_enable);

        enabled.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                alpha.set(enabled.get() ? 1.0f : 0.4f);
            }
        });
    }

    public ObservableFloat getAlpha() {
        return alpha;
    }

    public ObservableBoolean getEnabled() {
        return enabled;
    }

    public SceneClickListener getClickListener() {
        return clickListener;
    }

    public ObservableInt getIcon() {
        return icon;
    }

    public HttpScene getScene() {
        return scene;
    }

    public HttpSceneData getSceneData() {
        return sceneData;
    }
}
