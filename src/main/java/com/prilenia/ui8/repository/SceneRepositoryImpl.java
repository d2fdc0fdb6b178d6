/*
 * Routes scene operations to an MMS, NMA or cloud scene repository according to the hub connection
 * current at each call. Operations returning Completable or Observable lists are subscribed on the
 * network scheduler. isSceneEnabled and getHttpScenes are passed straight through with no
 * scheduler switch, and getHttpScenes returns its list synchronously on the calling thread.
 */
package com.prilenia.ui8.repository;

import com.prilenia.util.FeatureFlags;
import com.prilenia.util.HubState;
import com.prilenia.util.NavigationMenu;
import com.prilenia.ui8.devices.virtual.GlobalSceneRepository;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpScene;
import com.lordemex.domain.repositories.base.SceneRepository;
import com.lordemex.domain.useCases.scene.models.HttpSceneData;
import com.lordemex.domain.util.AppRxSchedulers;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

public final class SceneRepositoryImpl extends RepositoryBase implements SceneRepository {

    private final com.prilenia.ui8.app.data.repository.nma.SceneRepository sceneNmaRepository;
    private final com.prilenia.ui8.devices.mms.SceneRepositoryImpl sceneMmsRepository;
    private final GlobalSceneRepository sceneCloudRepository;
    private final AppRxSchedulers appRxSchedulers;

    public SceneRepositoryImpl(com.prilenia.ui8.app.data.repository.nma.SceneRepository sceneNmaRepository, com.prilenia.ui8.devices.mms.SceneRepositoryImpl sceneMmsRepository, GlobalSceneRepository sceneCloudRepository, AppRxSchedulers appRxSchedulers) {
        super();
        this.sceneNmaRepository = sceneNmaRepository;
        this.sceneMmsRepository = sceneMmsRepository;
        this.sceneCloudRepository = sceneCloudRepository;
        this.appRxSchedulers = appRxSchedulers;
    }

    // Picks the repository for the current connection; without a known one the feature flag decides between cloud and NMA.
    private final SceneRepository getDataSource() {
        // Read on every call, so a connection change redirects later calls; the selection keeps no
        // state.
        NavigationMenu navigationMenu = HubState.currentConnection();
        // Standard maps to MMS, Complete to NMA and Compact to cloud; a null connection fails
        // every instanceof test and so also falls through to the feature flag.
        return navigationMenu instanceof NavigationMenu.NavigationMenuStandard  ?  sceneMmsRepository:
        navigationMenu instanceof NavigationMenu.NavigationMenuComplete  ?  sceneNmaRepository:
        navigationMenu instanceof NavigationMenu.NavigationMenuCompact  ?  sceneCloudRepository: FeatureFlags.isEnabled() ? sceneCloudRepository : sceneNmaRepository;

    }

    @Override
    public Completable deleteScene(String sceneId) {
        // Each Completable operation only adds subscribeOn network; completion and errors from the
        // source pass through unchanged.
        Completable completable = getDataSource().deleteScene(sceneId).subscribeOn(this.appRxSchedulers.getNetwork());

        return completable;
    }

    @Override
    public Completable runScene(String sceneId) {
        Completable completable = getDataSource().runScene(sceneId).subscribeOn(this.appRxSchedulers.getNetwork());

        return completable;
    }

    @Override
    public Observable<Boolean> isSceneEnabled() {
        // Without subscribeOn, the stream runs on whatever thread subscribes to it unless the
        // source sets a scheduler itself.
        return getDataSource().isSceneEnabled();
    }

    @Override
    public Completable createScene(HttpSceneData sceneData) {
        Completable completable = getDataSource().createScene(sceneData).subscribeOn(this.appRxSchedulers.getNetwork());

        return completable;
    }

    @Override
    public List<HttpScene> getHttpScenes() {
        // Synchronous read on the caller's thread, so calling it from the main thread keeps that
        // thread busy until the source returns.
        return getDataSource().getHttpScenes();
    }

    @Override
    public Completable updateScene(HttpSceneData sceneData, boolean isNowEnabled) {
        Completable completable = getDataSource().updateScene(sceneData, isNowEnabled).subscribeOn(this.appRxSchedulers.getNetwork());

        return completable;
    }

    @Override
    public Observable<List<HttpSceneData>> getSceneDataList() {
        Observable<List<HttpSceneData>> observable = getDataSource().getSceneDataList().subscribeOn(this.appRxSchedulers.getNetwork());

        return observable;
    }

    @Override
    public Completable saveScene(HttpSceneData sceneData) {
        Completable completable = getDataSource().saveScene(sceneData).subscribeOn(this.appRxSchedulers.getNetwork());

        return completable;
    }
}
