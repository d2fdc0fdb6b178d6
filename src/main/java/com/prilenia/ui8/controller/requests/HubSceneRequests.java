/*
 * Builds the hub's scene and script requests as lazy RxJava Singles. Each public method asks
 * HubReqBodyBuilder.INSTANCE for a WsRequestBody. It then flatMaps the Single from
 * Injection.provideControllerConnectionsService() through a mapper that wraps the body in a
 * ControllerRequest and runs it on that service. The work is subscribed on nmaRequestManager's
 * network scheduler, and results and errors arrive on its main scheduler. getScenes is the only
 * method that also measures its request with a FirebasePerformance trace, which is stopped with a
 * success or failure attribute.
 */
package com.prilenia.ui8.controller.requests;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.prilenia.ui8.mvvm.data.data_source.source.remote.ws.NmaRequestManager;
import com.lordemex.data.application.Injection;
import com.lordemex.data.ezlo.hub.nma.models.pojo.ResultCommon;
import com.lordemex.data.ezlo.hub.nma.models.request.builder.HubReqBodyBuilder;
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.WsRequestBody;
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.HubScene;
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.HubSceneCreate;
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.HubScenes;
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.Script;
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.Then;
import com.lordemex.shared.utils.performance.PerformanceTraceUtils;

import io.reactivex.Single;

import java.util.List;

/**
 * Requests for hub scenes.
 */
public final class HubSceneRequests {

    /**
     * Supplies the network and main schedulers that every request method applies. Requests go
     * through the service from Injection, not through this manager.
     */
    private final NmaRequestManager nmaRequestManager;

    public HubSceneRequests(NmaRequestManager nmaRequestManager) {
        this.nmaRequestManager = nmaRequestManager;
    }

    // region WS Requests

    /**
     * @return {@link List} of {@link HubScene}.
     */
    public final Single<List<HubScene>> getScenes() {
        // The trace starts when getScenes is called, not when the returned Single is subscribed,
        // so any delay before subscription counts toward the measured time.
        final Trace getScenesTrace = FirebasePerformance.startTrace("Get_Scenes");

        // The controller key, account and local-connection availability are read once at call time
        // and attached to the trace before any request is sent.
        PerformanceTraceUtils.addTraceAttributes(getScenesTrace, Injection.provideControllerKey(),
                Injection.provideCurrentUserPKAccount(), Injection.provideIsLocalConnectionsAvailable());

        // The body is built eagerly, once per call. Its id becomes the request id inside
        // ScenesListMapper, so each getScenes call carries its own id.
        WsRequestBody requestBody = HubReqBodyBuilder.INSTANCE.getScenesList();
        // flatMap runs the mapper only after the connections service emits. Because observeOn
        // comes last, the map and trace callbacks attached below run on the main scheduler.
        Single<HubScenes> response = Injection.provideControllerConnectionsService()
                .flatMap(new ScenesListMapper<>(requestBody, false))
                .subscribeOn(nmaRequestManager.getRxSchedulers().getNetwork())
                .observeOn(nmaRequestManager.getRxSchedulers().getMain());

        // Errors from the connection, the request or the unwrapping all reach doOnError, which
        // records failure and then passes the error on unchanged. RxJava 2's map rejects a null
        // return, so a null scene list also ends in onError and a failed trace.
        Single<List<HubScene>> tracedResponse = response
                .map(HubSceneRequests::extractScenes)
                .doOnSuccess(scenes -> stopTraceOnSuccess(getScenesTrace, scenes))
                .doOnError(throwable -> stopTraceOnError(getScenesTrace, throwable));

        return tracedResponse;
    }

    /**
     * Untraced counterpart of getScenes. ScriptsListMapper asks for a plain List result class, so
     * the Script element type comes from this signature.
     */
    public final Single<List<Script>> getScripts() {
        WsRequestBody requestBody = HubReqBodyBuilder.INSTANCE.getScriptsList();
        return Injection.provideControllerConnectionsService()
                .flatMap(new ScriptsListMapper<>(requestBody, false))
                .subscribeOn(nmaRequestManager.getRxSchedulers().getNetwork())
                .observeOn(nmaRequestManager.getRxSchedulers().getMain());
    }

    /**
     * The builder turns the create model into the body. The hub's reply is returned as
     * ResultCommon and is not inspected here.
     */
    public final Single<ResultCommon> createScene(HubSceneCreate hubScene) {
        WsRequestBody requestBody = HubReqBodyBuilder.INSTANCE.createScene(hubScene);
        return Injection.provideControllerConnectionsService()
                .flatMap(new SceneCreateMapper<>(requestBody, false))
                .subscribeOn(nmaRequestManager.getRxSchedulers().getNetwork())
                .observeOn(nmaRequestManager.getRxSchedulers().getMain());
    }

    /**
     * hubScene.get_id() is read at call time, so a null hubScene throws right away instead of
     * failing through the Single. The id is passed alongside the whole scene.
     */
    public final Single<ResultCommon> editScene(HubScene hubScene) {
        WsRequestBody requestBody = HubReqBodyBuilder.INSTANCE.editScene(hubScene.get_id(), hubScene);
        return Injection.provideControllerConnectionsService()
                .flatMap(new SceneEditMapper<>(requestBody, false))
                .subscribeOn(nmaRequestManager.getRxSchedulers().getNetwork())
                .observeOn(nmaRequestManager.getRxSchedulers().getMain());
    }

    /**
     * Sends the desired enabled state. The same method both enables and disables, for example
     * enabled false disables the scene sceneId.
     */
    public final Single<ResultCommon> enableScene(String sceneId, boolean enabled) {
        WsRequestBody requestBody = HubReqBodyBuilder.INSTANCE.enableScene(sceneId, enabled);
        return Injection.provideControllerConnectionsService()
                .flatMap(new SceneEnableMapper<>(requestBody, false))
                .subscribeOn(nmaRequestManager.getRxSchedulers().getNetwork())
                .observeOn(nmaRequestManager.getRxSchedulers().getMain());
    }

    /**
     * Asks the hub to run the scene with the given id and emits the hub's ResultCommon.
     */
    public final Single<ResultCommon> runScene(String sceneId) {
        WsRequestBody requestBody = HubReqBodyBuilder.INSTANCE.runScene(sceneId);
        return Injection.provideControllerConnectionsService()
                .flatMap(new SceneRunMapper<>(requestBody, false))
                .subscribeOn(nmaRequestManager.getRxSchedulers().getNetwork())
                .observeOn(nmaRequestManager.getRxSchedulers().getMain());
    }

    /**
     * Removes the scene by id. The result arrives on the main scheduler like every other request
     * here.
     */
    public final Single<ResultCommon> deleteScene(String sceneId) {
        WsRequestBody requestBody = HubReqBodyBuilder.INSTANCE.deleteScene(sceneId);
        return Injection.provideControllerConnectionsService()
                .flatMap(new SceneDeleteMapper<>(requestBody, false))
                .subscribeOn(nmaRequestManager.getRxSchedulers().getNetwork())
                .observeOn(nmaRequestManager.getRxSchedulers().getMain());
    }

    /**
     * Sends a single action block for a test run without saving it as part of a scene.
     */
    public final Single<ResultCommon> testSceneActionBlock(Then block) {
        WsRequestBody requestBody = HubReqBodyBuilder.INSTANCE.testSceneActionBlock(block);
        return Injection.provideControllerConnectionsService()
                .flatMap(new SceneActionTestMapper<>(requestBody, false))
                .subscribeOn(nmaRequestManager.getRxSchedulers().getNetwork())
                .observeOn(nmaRequestManager.getRxSchedulers().getMain());
    }

    /**
     * name and code go into the body together. The new script's id, if any, is only in the
     * returned ResultCommon.
     */
    public final Single<ResultCommon> addLuaScript(String name, String code) {
        WsRequestBody requestBody = HubReqBodyBuilder.INSTANCE.addLuaScript(name, code);
        return Injection.provideControllerConnectionsService()
                .flatMap(new LuaScriptAddMapper<>(requestBody, false))
                .subscribeOn(nmaRequestManager.getRxSchedulers().getNetwork())
                .observeOn(nmaRequestManager.getRxSchedulers().getMain());
    }

    /**
     * scriptId picks the script to replace, and name and code carry the new values.
     */
    public final Single<ResultCommon> updateLuaScript(String scriptId, String name, String code) {
        WsRequestBody requestBody = HubReqBodyBuilder.INSTANCE.updateLuaScript(scriptId, name, code);
        return Injection.provideControllerConnectionsService()
                .flatMap(new LuaScriptUpdateMapper<>(requestBody, false))
                .subscribeOn(nmaRequestManager.getRxSchedulers().getNetwork())
                .observeOn(nmaRequestManager.getRxSchedulers().getMain());
    }

    /**
     * Unlike the other script calls, this one decodes the reply as a Script through
     * LuaScriptGetMapper.
     */
    public final Single<Script> getLuaScript(String scriptId) {
        WsRequestBody requestBody = HubReqBodyBuilder.INSTANCE.getLuaScript(scriptId);
        return Injection.provideControllerConnectionsService()
                .flatMap(new LuaScriptGetMapper<>(requestBody, false))
                .subscribeOn(nmaRequestManager.getRxSchedulers().getNetwork())
                .observeOn(nmaRequestManager.getRxSchedulers().getMain());
    }

    /**
     * Runs the stored script by id and emits only the ResultCommon.
     */
    public final Single<ResultCommon> runLuaScript(String scriptId) {
        WsRequestBody requestBody = HubReqBodyBuilder.INSTANCE.runLuaScript(scriptId);
        return Injection.provideControllerConnectionsService()
                .flatMap(new LuaScriptRunMapper<>(requestBody, false))
                .subscribeOn(nmaRequestManager.getRxSchedulers().getNetwork())
                .observeOn(nmaRequestManager.getRxSchedulers().getMain());
    }

    /**
     * Deletes the stored script by id through LuaScriptDeleteMapper.
     */
    public final Single<ResultCommon> deleteLuaScript(String scriptId) {
        WsRequestBody requestBody = HubReqBodyBuilder.INSTANCE.deleteLuaScript(scriptId);
        return Injection.provideControllerConnectionsService()
                .flatMap(new LuaScriptDeleteMapper<>(requestBody, false))
                .subscribeOn(nmaRequestManager.getRxSchedulers().getNetwork())
                .observeOn(nmaRequestManager.getRxSchedulers().getMain());
    }

    // endregion

    // region Helpers

    /**
     * @param hubScenes
     * @return Extract list of scenes from the wrapper pojo.
     */
    private static List<HubScene> extractScenes(HubScenes hubScenes) {
        // Returns the list the wrapper holds. Because it is used inside RxJava's map, a null here
        // turns into onError.
        return hubScenes.getScenes();
    }

    /**
     * Stops the trace on success of the hub scene requests.
     *
     * @param getScenesTrace the trace.
     * @param scenes         list of scenes.
     */
    private static void stopTraceOnSuccess(Trace getScenesTrace, List<HubScene> scenes) {
        // The scene list is not inspected. Any successful emission, even an empty list, records
        // success true and stops the trace.
        PerformanceTraceUtils.addTraceSuccessAttributeAndStop(getScenesTrace, true);
    }

    /**
     * Stops the trace on error of the hub scene requests.
     *
     * @param getScenesTrace the trace.
     * @param throwable the throwable.
     */
    private static void stopTraceOnError(Trace getScenesTrace, Throwable throwable) {
        // Only the failure flag is recorded. The throwable itself is not attached to the trace.
        PerformanceTraceUtils.addTraceSuccessAttributeAndStop(getScenesTrace, false);
    }

    // endregion
}
