/*
 * Builds the list of visible scenes, each paired with its room. execute zips the HttpSceneLoader
 * scene list with the room list from the first current user data emission. combineScenes then
 * keeps the visible scenes and attaches to each the room whose id matches its roomId.
 */
package com.lordemex.domain.scene.usecase;

import android.text.TextUtils;

import com.lordemex.data.service.mios.models.controller.userdata.http.Room;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpScene;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;
import com.lordemex.domain.controller.CurrentUserDataLoader;
import com.lordemex.domain.useCases.scene.models.HttpSceneData;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class VisibleSceneDataLoader implements UseCase<List<HttpSceneData>> {

    /**
     * Picks the first room whose id equals scene.roomId. TextUtils.equals treats two nulls as
     * equal. Example: roomId "3" with rooms "1" and "3" picks the second room. No match, or null
     * rooms, leaves the room null.
     */
    private HttpSceneData toSceneData(final HttpScene scene, final Iterable<Room> rooms) {
        Room room = rooms != null
                ? Observable.from(rooms).firstOrDefault(null, candidate -> TextUtils.equals(candidate.id, scene.roomId)).toBlocking().first()
                : null;

        return new HttpSceneData.Builder().setScene(scene).setRoom(room).build();
    }

    private List<HttpSceneData> combineScenes(final Iterable<HttpScene> scenes,
                                              final Iterable<Room> rooms) {
        // Works on in-memory lists and blocks only while the result list is built; scene order is
        // kept.
        return Observable.from(scenes)
                .filter(HttpScene::isVisible)
                .map(s -> toSceneDataEntry(rooms, s))
                .toList()
                .toBlocking()
                .firstOrDefault(new ArrayList());
    }

    private HttpSceneData toSceneDataEntry(final Iterable rooms, final HttpScene s) {
        return this.toSceneData(s, rooms);
    }

    @Override
    public Observable<List<HttpSceneData>> execute() {
        // zip pairs one emission from each side, and first() limits rooms to one emission, so at
        // most one list is emitted.
        return Observable.zip(
                new HttpSceneLoader().execute(),

                new CurrentUserDataLoader().execute()
                        .map(userData -> {
                            return userData != null
                                    ? userData.rooms
                                    : null;
                        }).first(),

                this::combineScenes)
                .compose(RxUtils.applySchedulers());

    }
}
