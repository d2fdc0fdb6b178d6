/*
 * Converts a scene in the HTTP model (HttpSceneData) into the hub's scene shapes: HubScene for an
 * existing scene and HubSceneCreate for a new one. Both methods pass the scene's action groups and
 * the devices to SceneActionMapper, and pass timers, triggers, trigger groups and the trigger
 * operator to SceneTriggerMapper. They then copy the name and room, invert paused into enabled,
 * and split the comma-separated house modes and user ids into lists. The two methods differ in how
 * they handle the id and the room.
 */
package com.prilenia.ui8.mvvm.data.data_source.source.remote.mappers.scene;

import com.lordemex.data.ezlo.hub.nma.models.pojo.device.EzloDevice;
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.HubScene;
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.HubSceneCreate;
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.Then;
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.WhenTrigger;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpScene;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpSceneAction;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.SceneTimer;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.Trigger;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.TriggerGroup;
import com.lordemex.domain.useCases.scene.models.HttpSceneData;
import com.lordemex.domain.util.AppRxSchedulers;

import java.util.List;

import kotlin.text.Regex;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MmsSceneToNmaSceneMapper {
    private final SceneActionMapper thenMapper;
    private final SceneTriggerMapper triggerMapper;
    private final AppRxSchedulers rxSchedulers;

    public MmsSceneToNmaSceneMapper(SceneActionMapper mmsToNmaThenMapper, SceneTriggerMapper mmsToNmaTriggerMapper, AppRxSchedulers rxSchedulers) {
        Intrinsics.checkNotNullParameter(mmsToNmaThenMapper, "mmsToNmaThenMapper");
        Intrinsics.checkNotNullParameter(mmsToNmaTriggerMapper, "mmsToNmaTriggerMapper");
        Intrinsics.checkNotNullParameter(rxSchedulers, "rxSchedulers");
        this.thenMapper = mmsToNmaThenMapper;
        this.triggerMapper = mmsToNmaTriggerMapper;
        this.rxSchedulers = rxSchedulers;
    }

    /**
     * A null or empty status yields the default list "1","2","3","4". Otherwise the string is
     * split on commas with no trimming: "1,3" gives ["1","3"], and "1, 3" gives ["1"," 3"].
     */
    private List<String> parseModeStatus(String modeStatus) {
        List<String> list;
        if (modeStatus == null || modeStatus.length() == 0) {
            list = CollectionsKt.listOf(
                new String[]{
                    "1",
                    "2",
                    "3",
                    "4"
                });
        } else {

            list = new Regex(",").split(modeStatus, 0);
        }
        return list;
    }

    /**
     * Fails if the scene, its groups, its trigger operator, its id or its name is null. The
     * timers, triggers and trigger groups are passed on unchecked.
     */
    public HubScene toHubScene(HttpSceneData sceneData, List<EzloDevice> devices) throws IllegalArgumentException {
        Intrinsics.checkNotNullParameter(sceneData, "sceneData");
        Intrinsics.checkNotNullParameter(devices, "devices");
        final HttpScene sceneComponent = sceneData.scene;
        Intrinsics.checkNotNullExpressionValue(sceneComponent, "sceneData.scene");
        SceneActionMapper thenMapper = this.thenMapper;
        List<HttpSceneAction> httpSceneActionsList = sceneComponent.groups;
        Intrinsics.checkNotNullExpressionValue(httpSceneActionsList, "sceneComponent.groups");
        // Each action group is resolved against the given device list.
        List<Then> thenList = thenMapper.mapScenes(httpSceneActionsList, devices);
        SceneTriggerMapper triggersMapper = this.triggerMapper;
        List<SceneTimer> sceneTimes =  sceneComponent.timers;
       List<Trigger> sceneTriggers = sceneComponent.triggers ;
        List<TriggerGroup> triggerGroups = sceneData.triggerGroups ;
        String triggerOperator = sceneComponent.triggersOperator;
        Intrinsics.checkNotNullExpressionValue(triggerOperator, "sceneComponent.triggersOperator");
        List<WhenTrigger> triggerList = triggersMapper.mapToWhenTriggers(sceneTimes, sceneTriggers, triggerGroups, triggerOperator);

        List<String> houseModes = this.parseModeStatus(sceneComponent.modeStatus);
        String id = sceneComponent.id;
        // The paused flag is inverted, so a paused scene maps to a disabled hub scene.
        boolean enabled = !sceneComponent.isPaused();
        String sceneName = sceneComponent.name;
        String roomId = sceneComponent.roomId;
        // A null room becomes an empty string. Every other value, including "0", is kept as it is.
        if (roomId == null) {
            roomId =  "";
        }
        String userId = sceneComponent.usersId;
        List<String> userNotif = null;
        // A null or empty usersId leaves userNotif null, and the constructor below then receives
        // an empty list. "5,7" gives ["5","7"]. Empty pieces are kept, so "5,,7" gives
        // ["5","","7"].
        if (userId != null) {
            String userIds = (userId.length() > 0) ?  userId : null;
            if (userIds != null) {
                List<String> splitedUserIds = StringsKt.split(userIds, new String[]{","}, false, 0);
                if (splitedUserIds != null) {
                    userNotif = CollectionsKt.toList(splitedUserIds);
                }
            }
        }
        Intrinsics.checkNotNullExpressionValue(id, "id");
        Intrinsics.checkNotNullExpressionValue(sceneName, "name");
        // Existing scene: the hub id is carried over. The third and fourth arguments are fixed at
        // false and "".
        HubScene hubScene = new HubScene(id, enabled, false,
                "", sceneName, roomId,
                houseModes,
                userNotif != null ?  userNotif :  CollectionsKt.emptyList(),
                thenList, triggerList);

        return hubScene;
    }

    /**
     * Mirrors toHubScene but builds a create request. It passes no id, and its third argument is
     * null instead of "".
     */
    public HubSceneCreate toHubSceneCreate(HttpSceneData sceneData, List<EzloDevice> devices) throws IllegalArgumentException {
        Intrinsics.checkNotNullParameter(sceneData, "sceneData");
        Intrinsics.checkNotNullParameter(devices, "devices");

        final HttpScene sceneComponent = sceneData.scene;
        Intrinsics.checkNotNullExpressionValue(sceneComponent, "sceneData.scene");
        SceneActionMapper thenMapper = this.thenMapper;
        List<HttpSceneAction> httpSceneActionsList = sceneComponent.groups;
        Intrinsics.checkNotNullExpressionValue(httpSceneActionsList, "sceneComponent.groups");
        List<Then> thenList = thenMapper.mapScenes(httpSceneActionsList, devices);
        SceneTriggerMapper triggersMapper = this.triggerMapper;
        List<SceneTimer> sceneTimes =  sceneComponent.timers;
        List<Trigger> sceneTriggers = sceneComponent.triggers ;
        List<TriggerGroup> triggerGroups = sceneData.triggerGroups ;
        String triggerOperator = sceneComponent.triggersOperator;
        Intrinsics.checkNotNullExpressionValue(triggerOperator, "sceneComponent.triggersOperator");
        List<WhenTrigger> triggerList = triggersMapper.mapToWhenTriggers(sceneTimes, sceneTriggers, triggerGroups, triggerOperator);
        List<String> houseModes = this.parseModeStatus(sceneComponent.modeStatus);

        boolean enabled = !sceneComponent.isPaused();

        String sceneName = sceneComponent.name;
        String roomId;
        // Here "0" is the value treated as "no room" and becomes "". A null roomId is kept null
        // and then fails the check below.
        if (Intrinsics.areEqual("0", sceneComponent.roomId)) {
            roomId =  "";
        } else {
            roomId =sceneComponent.roomId ;
        }

        String userId = sceneComponent.usersId;
        List<String> userNotif = null;
        if (userId != null) {
            String userIds = (userId.length() > 0) ?  userId : null;
            if (userIds != null) {
                List<String> splitedUserIds = StringsKt.split(userIds, new String[]{","}, false, 0);
                if (splitedUserIds != null) {
                    userNotif = CollectionsKt.toList(splitedUserIds);
                }
            }
        }
        Intrinsics.checkNotNullExpressionValue(sceneName, "name");
        // Fails when roomId is null, which happens only if the scene itself had no room.
        Intrinsics.checkNotNullExpressionValue(roomId, "if (sceneComponent.roomI\u2026lse sceneComponent.roomId");
        HubSceneCreate hubScene = new HubSceneCreate(enabled,false,null , sceneName, roomId, houseModes,
                userNotif != null ? userNotif :  CollectionsKt.emptyList(),thenList, triggerList);
        return hubScene;
    }
}
