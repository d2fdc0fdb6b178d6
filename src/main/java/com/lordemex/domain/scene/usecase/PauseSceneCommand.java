/*
 * Toggles a scene's paused state and saves it through SaveSceneCommand, using the scene rebuilt by
 * HttpScene.Builder in the constructor.
 */
package com.lordemex.domain.scene.usecase;

import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpScene;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class PauseSceneCommand implements UseCase<HttpScene> {
    private final HttpScene scene;

    @Override
    public Observable<HttpScene> execute() {
        HttpScene target = this.scene;
        // Every execute call flips the flag again, so a second call reverses the first before
        // saving.
        target.setPaused(!target.isPaused());
        return new SaveSceneCommand(this.scene).execute();
    }

    public PauseSceneCommand(final HttpScene scene) {
        HttpScene copy = (new HttpScene.Builder(scene)).build();
        this.scene = copy;
    }
}
