/*
 * Keeps an in-memory list of global scenes and pushes it to observers through a subject, while
 * create, save, update, delete and run calls go to scene use-case objects. Each new subscription
 * to the scene stream triggers a full reload. The result replaces the cached list and is emitted
 * to every current observer. Deletes and scene runs then edit that same cached list and emit it
 * again, so observers see removals and status changes without a reload. The cached list and the
 * subject are the state these paths share.
 */
package com.prilenia.ui8.devices.virtual

import android.annotation.SuppressLint
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.convertToInteger
import com.lordemex.data.service.mios.models.cloud.scene.requests.DeleteGlobalSceneRequest
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpScene
import com.lordemex.domain.repositories.base.SceneRepository
import com.lordemex.domain.scene.mapping.SceneMapper
import com.lordemex.domain.scenes.SaveGlobalScene
import com.lordemex.domain.scenes.DeleteGlobalScene
import com.lordemex.domain.scenes.GetAllGlobalScenes
import com.lordemex.domain.scenes.RunScene
import com.lordemex.domain.scenes.UpdateGlobalScene
import com.lordemex.domain.useCases.scene.models.HttpSceneData
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber
import java.util.concurrent.TimeUnit

class GlobalSceneRepository : SceneRepository {
    /**
     * Replaced as a whole on load and on delete, while status changes edit its items in place.
     */
    private var scenes: List<HttpSceneData> = emptyList()
    /**
     * A PublishSubject replays nothing, so a subscriber sees only lists emitted after it
     * subscribes; the reload on subscribe supplies its first one.
     */
    private val scenesSubject: PublishSubject<List<HttpSceneData>> = PublishSubject.create()

    override fun isSceneEnabled(): Observable<Boolean> {
        return SceneRepository.DefaultImpls.isSceneEnabledDefault(this)
    }

    override fun createScene(sceneData: HttpSceneData): Completable {
        return UpdateGlobalScene(SceneMapper.INSTANCE.toGlobalSceneFromData(sceneData))
            .update()
            .ignoreElements()
    }

    override fun deleteScene(sceneId: String): Completable {
        return DeleteGlobalScene(DeleteGlobalSceneRequest(sceneId))
            .delete()
            .doOnNext {
                // The cached list is filtered only when an item delete() emits reports success.
                if (it == true) removeSceneById(sceneId, it)
            }
            .ignoreElements()
    }

    override fun getSceneDataList(): Observable<List<HttpSceneData>> {
        return scenesPublishedObservable
    }

    override fun getHttpScenes(): List<HttpScene> {
        return scenes.map { it.scene }
    }

    override fun saveScene(sceneData: HttpSceneData): Completable {
        return SaveGlobalScene(SceneMapper.INSTANCE.toGlobalSceneFromData(sceneData))
                .save().ignoreElements()
    }

    override fun updateScene(sceneData: HttpSceneData, enabled: Boolean): Completable {
        // The enabled flag overrides whatever the mapped scene carried and is converted to an
        // integer before the update is sent.
        return UpdateGlobalScene(SceneMapper.INSTANCE.toGlobalSceneFromData(sceneData).copy(enabled = enabled.convertToInteger()))
                .update().ignoreElements()
    }

    /**
     * The cached run races a 5-second timer. A run that finishes at 2 s marks the scene completed,
     * and the timer is dropped. A run that takes 8 s loses to the timer at 5 s, which sets the
     * status to none and completes the returned Completable. Because of cache, the run keeps
     * going, so at 8 s its completion still marks the scene completed.
     */
    override fun runScene(sceneId: String): Completable {
        return RunScene(sceneId)
            .run()
            .ignoreElements()
            .doOnError {
                markSceneFailed(sceneId, it)
            }
            .doOnComplete {
                markSceneCompleted(sceneId)
            }.cache()
            .ambWith(
                Completable.timer(5, TimeUnit.SECONDS).doOnComplete {
                    markSceneNone(sceneId)
                }
            )
    }



    /**
     * Declared after scenesSubject, so that field is already set when this initializer runs.
     */
    private val scenesPublishedObservable: Observable<List<HttpSceneData>> = scenesSubject
        .doOnSubscribe { onSubscribed() }
        .doOnDispose { onUnsubscribed() }

    private fun onSubscribed() {
        Timber.d("onNewObserver")
        loadScenes()
    }

    private fun onUnsubscribed() {
        Timber.d("onObserverLeft")
    }

    @SuppressLint("CheckResult")
    private fun loadScenes() {
        // A failed load becomes an empty list, which clears the cache and is still emitted.
        GetAllGlobalScenes().getAll()
            .onErrorReturn { emptyList() }
            .subscribe { result ->
                Timber.d("Scenes size: ${result.size}")
                scenes = result
                scenesSubject.onNext(scenes)
            }
    }

    private fun removeSceneById(id: String, success: Boolean?) {
        scenes = scenes.filterNot { it.scene.id == id }
        scenesSubject.onNext(scenes)
    }

    private fun markSceneNone(sceneId: String) {
        setSceneStatus(sceneId, HttpScene.STATUS_NONE)
    }

    private fun markSceneFailed(sceneId: String, throwable: Throwable) {
        setSceneStatus(sceneId, 2)
    }

    private fun markSceneCompleted(sceneId: String) {
        setSceneStatus(sceneId, 4)
    }

    private fun setSceneStatus(id: String, status: Int) {
        // An unknown id is ignored and nothing is emitted; a match is changed in place, and the
        // same list instance is emitted again.
        scenes.find { it.scene.id == id }?.let {
            it.scene.status = status
            scenesSubject.onNext(scenes)
        }
    }

}
