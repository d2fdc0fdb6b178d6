/*
 * Keeps an in-memory list of hub scenes and publishes it to observers, along with a flag that is
 * true once the list reaches a configured size limit. The first subscription to the scene stream
 * triggers a combined fetch of scenes, devices and rooms, and also registers broadcast handlers
 * that patch the cached list as scenes are added, changed, deleted or run. Room edits and
 * deletions, and a controller reaching PANEL_CONNECTED, trigger a full reload. Script, run, delete
 * and enable operations are passed straight to the hub request layer as Rx sources that the caller
 * must subscribe to. Both clear methods stop their own subscription groups.
 */
package com.prilenia.ui8.app.data.repository.nma;

import android.annotation.SuppressLint;
import android.content.Context;

import com.prilenia.core.DataCoreManager;
import com.prilenia.ui8.repository.RepositoryBase;
import com.prilenia.ui8.broadcast.BroadcastManager;
import com.prilenia.ui8.controller.requests.HubSceneRequests;
import com.prilenia.ui8.dashboard.util.RxSubscriptionsKt;
import com.prilenia.ui8.hub.data.repository.device.DeviceRepository;
import com.prilenia.ui8.mvvm.data.data_source.source.remote.mappers.scene.MmsSceneToNmaSceneMapper;
import com.prilenia.ui8.mvvm.data.data_source.source.remote.mappers.scene.NmaToMmsSceneMapper;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.ezlo.hub.nma.models.pojo.ResultCommon;
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.Script;
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.Then;
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.RoomDeleted;
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.RoomEdited;
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.SceneAdded;
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.SceneChanged;
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.SceneDeleted;
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.SceneRun;
import com.lordemex.data.service.mios.models.controller.ControllerStatus;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpScene;
import com.lordemex.domain.repositories.base.RoomRepository;
import com.lordemex.domain.useCases.scene.models.HttpSceneData;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each change replaces the scene list and pushes it through the two subjects. Run-status updates
 * are the exception: they mutate the matching scene object in place before re-emitting.
 */
public final class SceneRepository extends RepositoryBase implements com.lordemex.domain.repositories.base.SceneRepository {
    private final HubSceneRequests sceneNmaDataSource;
    private final DeviceRepository deviceNmaRepository;
    private final RoomRepository roomNmaRepository;
    /**
     * Holds the current snapshot. It starts as an empty list and is replaced wholesale, never
     * edited element by element.
     */
    private List<com.lordemex.domain.useCases.scene.models.HttpSceneData> scenes;
    private BehaviorSubject<List<com.lordemex.domain.useCases.scene.models.HttpSceneData>> scenesSubject;
    private final BroadcastManager broadcastApp;
    /**
     * The limit comes from an app integer resource. It is compared with the list size on every
     * emission.
     */
    private final int maxSceneCount;

    public SceneRepository(Context context,
                           NmaToMmsSceneMapper mapperScene,
                           MmsSceneToNmaSceneMapper sceneToEzloSceneMapper,
                           HubSceneRequests sceneNmaDataSource,
                           DeviceRepository deviceNmaRepository,
                           RoomRepository roomNmaRepository,
                           BroadcastManager broadcastApp) {
        this.sceneMapper = mapperScene;
        this.ezloSceneMapper = sceneToEzloSceneMapper;
        this.sceneNmaDataSource = sceneNmaDataSource;
        this.deviceNmaRepository = deviceNmaRepository;
        this.roomNmaRepository = roomNmaRepository;
        this.broadcastApp = broadcastApp;
        // This reads the resource once, so the limit stays fixed for the lifetime of this
        // repository.
        maxSceneCount = context.getResources().getInteger(R.integer.atom_max_scene_count);
        scenes = CollectionsKt.emptyList();

        // Both subjects replay their latest value to new subscribers, so a late observer sees the
        // current list and limit flag immediately.
        maxScenesReached = BehaviorSubject.create();
        scenesSubject = BehaviorSubject.create();
        disposables = new io.reactivex.disposables.CompositeDisposable();
        controllerDisposables = new io.reactivex.disposables.CompositeDisposable();
    }

    private final NmaToMmsSceneMapper sceneMapper;
    private final MmsSceneToNmaSceneMapper ezloSceneMapper;

    private final io.reactivex.disposables.CompositeDisposable disposables;
    private final io.reactivex.disposables.CompositeDisposable controllerDisposables;

    private final BehaviorSubject<Boolean> maxScenesReached;

    @Override
    public Observable<List<com.lordemex.domain.useCases.scene.models.HttpSceneData>> getSceneDataList() {
        // The check runs on every subscription. A fetch starts when nothing has been emitted yet,
        // when the last emission was empty, or when the cached list is empty. A hub with zero
        // scenes therefore refetches on each new subscriber.
        return scenesSubject.doOnSubscribe(disposable -> {
            if (scenesSubject.getValue() == null || scenesSubject.getValue().isEmpty() || scenes.isEmpty()) {
                requestScenes();
            }
        });
    }

    @Override
    public Observable<Boolean> isSceneEnabled() {
        return maxScenesReached;
    }

    private void emitScenes() {
        scenesSubject.onNext(scenes);
        // The flag turns true at the limit, not above it. For example, with a limit of 10, nine
        // scenes emit false and ten scenes emit true.
        maxScenesReached.onNext(scenes.size() >= maxSceneCount);
    }

    @SuppressLint("CheckResult")
    private void requestScenes() {
        timber.log.Timber.d("Requesting Scenes");
        // Broadcast handlers are registered only while the group is empty. After clear() empties
        // it, the next fetch registers them again, so they are never attached twice.
        if (disposables.size() == 0) {
            subscribeSceneBroadcasts();
        }

        // The zip waits for all three sources. Only the first room list emitted is used, and a
        // room stream that ends without emitting fails the whole fetch.
        Single.zip(
                sceneNmaDataSource.getScenes(),
                deviceNmaRepository.zipSources(),
                roomNmaRepository.getRooms()
                        .firstOrError(),
                (sceneList, devices, rooms) -> {
                    // These shared fields are stored here so that broadcast handlers can later map
                    // added and changed scenes using the devices from the most recent fetch.
                    DataCoreManager.ezloDevices = new ArrayList<>(devices);
                    DataCoreManager.roomsList = rooms;
                    List<HttpSceneData> mmsScenes = sceneMapper.fromHubScenes(sceneList, devices, rooms);

                    return mmsScenes;
                }
        )
                .onErrorReturn(it -> {
                    timber.log.Timber.d("Requesting Scenes Error: %s", it.getMessage());
                    it.printStackTrace();
                    // When the fetch fails, the cached list is kept and emitted again, so
                    // subscribers still get a value and the limit flag is recomputed.
                    return scenes;
                }).subscribe(it -> {
            timber.log.Timber.d("Scenes size: " + it.size());
            // The result is copied into a new list before it replaces the cache.
            scenes = new ArrayList<>(it);
            emitScenes();
        });
    }

    // Resets the scene's run status 10 seconds after its run has failed or finished.
    @SuppressLint("CheckResult")
    private void scheduleSceneReset(com.lordemex.domain.useCases.scene.models.HttpSceneData httpSceneData) {
        Completable.timer(10, TimeUnit.SECONDS).subscribe(() -> {
            // This re-emits even when the scene object is null.
            HttpScene scene = httpSceneData == null ? null : httpSceneData.scene;
            if (scene != null) {
                scene.status = -1;
            }

            emitScenes();
        });
    }

    @SuppressLint("CheckResult")
    private void subscribeSceneBroadcasts() {
        Disposable sceneAddedSub = broadcastApp.register(SceneAdded.class)
                .subscribe(sceneAdded -> {
                    // An added event whose id is already cached, for example because a fetch
                    // already picked it up, is ignored, which prevents duplicates.
                    Iterator<? extends com.lordemex.domain.useCases.scene.models.HttpSceneData> iterator = scenes.iterator();
                    while (iterator.hasNext()) {
                        com.lordemex.domain.useCases.scene.models.HttpSceneData next = iterator.next();
                        HttpScene scene = next.scene;
                        if (Intrinsics.areEqual(scene.id, sceneAdded.get_id())) {
                            return;
                        }
                    }

                    HttpSceneData httpSceneData = sceneMapper.fromSceneAdded(sceneAdded, DataCoreManager.ezloDevices);
                    // A new list is built rather than appending, because the cache may be the
                    // immutable empty list and earlier emissions must stay unchanged.
                    scenes = CollectionsKt.plus(scenes, CollectionsKt.listOf(httpSceneData));
                    emitScenes();
                });

        RxSubscriptionsKt.addTo(sceneAddedSub, disposables);

        Disposable sceneChangedSub = broadcastApp.register(SceneChanged.class)
                .subscribe(sceneChanged -> {
                    // Each entry with a matching id is replaced by a freshly mapped scene, and
                    // list order is kept. If no id matches, the same scenes are emitted again.
                    scenes = scenes.stream().map(it -> {
                        if (Intrinsics.areEqual(it.scene.id, sceneChanged.get_id())) {
                            return sceneMapper.fromSceneChanged(sceneChanged, DataCoreManager.ezloDevices);
                        }
                        return it;
                    }).collect(Collectors.toList());

                    emitScenes();
                });

        RxSubscriptionsKt.addTo(sceneChangedSub, disposables);

        Disposable sceneDeletedSub = broadcastApp.register(SceneDeleted.class)
                .subscribe(sceneDeleted -> {
                    // Every entry with the deleted id is removed. An unknown id leaves the list
                    // unchanged but still causes an emission.
                    scenes = scenes.stream().filter(it -> {
                        return !Intrinsics.areEqual(it.scene.id, sceneDeleted.get_id());
                    }).collect(Collectors.toList());

                    emitScenes();
                });

        RxSubscriptionsKt.addTo(sceneDeletedSub, disposables);

        Disposable sceneRunSub = broadcastApp.register(SceneRun.class)
                .subscribe(sceneRun -> {
                    int sceneRunStatus;
                    // The event strings map to stored codes: started becomes 1, failed becomes 2,
                    // finished becomes 4, and any other string becomes -1.
                    switch (sceneRun.getStatus()) {
                        case "started":
                            sceneRunStatus = 1;
                            break;
                        case "failed":
                            sceneRunStatus = 2;
                            break;
                        case "finished":
                            sceneRunStatus = 4;
                            break;
                        default:
                            sceneRunStatus = -1;
                    }

                    // Only the first scene with the matching id is updated.
                    Iterator<? extends com.lordemex.domain.useCases.scene.models.HttpSceneData> iterator = scenes.iterator();
                    com.lordemex.domain.useCases.scene.models.HttpSceneData httpSceneData = null;
                    while (iterator.hasNext()) {
                        com.lordemex.domain.useCases.scene.models.HttpSceneData next = iterator.next();
                        if (Intrinsics.areEqual(next.scene.id, sceneRun.getScene_id())) {
                            httpSceneData = next;
                            break;
                        }
                    }

                    HttpScene scene = httpSceneData == null ? null : httpSceneData.scene;
                    if (scene != null) {
                        // This changes the object already held in the emitted list instead of
                        // creating a new entry.
                        scene.status = sceneRunStatus;
                    }

                    emitScenes();

                    HttpScene updatedScene = httpSceneData == null ? null : httpSceneData.scene;
                    // Only codes 2 and 4 schedule the timed reset to -1. A started scene keeps
                    // code 1 until another run event arrives.
                    if (updatedScene != null && (updatedScene.status == 2 || updatedScene.status == 4)) {
                        scheduleSceneReset(httpSceneData);
                    }
                });

        RxSubscriptionsKt.addTo(sceneRunSub, disposables);

        Disposable roomEdited = broadcastApp.register(RoomEdited.class)
                .subscribe(event -> {
                    // Scene mapping depends on rooms, so a room change triggers a full refetch
                    // instead of a local patch.
                    requestScenes();
                });

        RxSubscriptionsKt.addTo(roomEdited, disposables);

        Disposable roomDeleted = broadcastApp.register(RoomDeleted.class)
                .subscribe(event -> {
                    requestScenes();
                });

        RxSubscriptionsKt.addTo(roomDeleted, disposables);
    }

    @SuppressLint("CheckResult")
    public final Single<ResultCommon> runScript(String scriptId) {
        // Each script and action method returns the request source unchanged, and nothing is sent
        // until the caller subscribes.
        return sceneNmaDataSource.runLuaScript(scriptId);
    }

    @SuppressLint("CheckResult")
    public final Single<Script> getScript(String scriptId) {
        return sceneNmaDataSource.getLuaScript(scriptId);
    }

    @SuppressLint("CheckResult")
    public final Single<ResultCommon> createScript(String name, String code) {
        return sceneNmaDataSource.addLuaScript(name, code);
    }

    @SuppressLint("CheckResult")
    public final Single<ResultCommon> updateScript(String scriptId, String name, String code) {
        return sceneNmaDataSource.updateLuaScript(scriptId, name, code);
    }

    @SuppressLint("CheckResult")
    public final Single<ResultCommon> stopScript(String scriptId) {
        // Stopping a script issues the delete-script request for that id.
        return sceneNmaDataSource.deleteLuaScript(scriptId);
    }

    @SuppressLint("CheckResult")
    public final Single<ResultCommon> runAction(Then block) {
        return sceneNmaDataSource.testSceneActionBlock(block);
    }

    @SuppressLint("CheckResult")
    public final Single<List<Script>> getScripts() {
        return sceneNmaDataSource.getScripts();
    }

    public final void subscribeControllerStatus() {
        // The controller key must be present, or requireNonNull throws inside the chain. Errors
        // are only printed, and that ends this subscription.
        Disposable connectionStatus = Injection.provideControllerConnectionsService()
                .flatMap(it -> it.getControllerConnection(Objects.requireNonNull(Injection.provideControllerKey())))
                .flatMapObservable(it -> it.connectionStatus())
                .subscribe(it -> {
                    // Every PANEL_CONNECTED status triggers a fresh fetch, so reconnects resync
                    // the list.
                    if (it == ControllerStatus.PANEL_CONNECTED) {
                        requestScenes();
                    }
                }, Throwable::printStackTrace);

        // Each call adds one more status subscription. The clear method below disposes all of them
        // at once.
        RxSubscriptionsKt.addTo(connectionStatus, controllerDisposables);
    }

    public final void clearControllerSubscriptions() {
        // clear() disposes the members but leaves the group usable, so subscribeControllerStatus
        // can be called again later.
        controllerDisposables.clear();
    }

    public final void clear() {
        // This resets the cache and emits an empty list, but it does not emit a new limit flag.
        // Removing the broadcast handlers lets the next fetch register them again.
        scenes = CollectionsKt.emptyList();
        scenesSubject.onNext(scenes);
        disposables.clear();
    }

    @Override
    public List<HttpScene> getHttpScenes() {
        // The result is a new list of the scene objects cached at the time of the call, not a live
        // view.
        return scenes.stream()
                .map(it -> it.scene)
                .collect(Collectors.toList());
    }

    @Override
    public Completable saveScene(HttpSceneData sceneData) {
        try {
            // This maps the data with the latest fetched devices and sends the hub create request.
            // The response body is discarded.
            return sceneNmaDataSource.createScene(ezloSceneMapper.toHubSceneCreate(sceneData, DataCoreManager.ezloDevices)).ignoreElement();
        }catch (IllegalArgumentException e) {
            // If the mapper rejects the input with IllegalArgumentException, the exception becomes
            // an error Completable that carries the same message, so nothing is thrown to the
            // caller.
            return Completable.error(new Throwable(e.getMessage()));
        }
    }

    @Override
    public Completable createScene(HttpSceneData sceneData) {
        try {
            // Despite the method name, this sends the hub edit request, using the same
            // device-based mapping and error handling as saveScene, plus logging.
            return sceneNmaDataSource.editScene(ezloSceneMapper.toHubScene(sceneData, DataCoreManager.ezloDevices)).ignoreElement();
        }catch (IllegalArgumentException e) {
            timber.log.Timber.e("Failed to save scene: " + e.getMessage());
            return Completable.error(new Throwable(e.getMessage()));
        }
    }

    @Override
    public Completable runScene(final String sceneId) {
        // Only completion or error reaches the caller; the run result is dropped. The cached
        // status changes through the SceneRun broadcast, not here.
        return sceneNmaDataSource.runScene(sceneId).ignoreElement();
    }

    @Override
    public Completable deleteScene(final String sceneId) {
        return sceneNmaDataSource.deleteScene(sceneId).ignoreElement();
    }

    @Override
    public Completable updateScene(HttpSceneData sceneData, boolean isEnabled) {
        // Only the scene id and the flag are sent. The cached entry is not touched here and is
        // updated only if a broadcast or a reload follows.
        return sceneNmaDataSource.enableScene(sceneData.scene.id, isEnabled).ignoreElement();
    }
}
