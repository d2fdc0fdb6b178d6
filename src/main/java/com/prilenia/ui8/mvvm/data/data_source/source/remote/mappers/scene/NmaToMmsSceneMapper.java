/*
 * Converts hub scenes back into HttpSceneData. It handles SceneAdded and SceneChanged broadcast
 * events one at a time and fetched HubScene lists in bulk. For each scene, TriggersMapper builds
 * an initial HttpSceneData from a copy of the triggers. A new HttpScene is then built from that
 * scene with the hub id and name, and filled with the inverted enabled flag, the thens mapped to
 * action groups, the parent id as room id, and comma-joined user notifications and house modes.
 * The room is found by matching the parent id: the event paths search the static
 * DataCoreManager.roomsList, and the list path searches the caller's rooms.
 */
package com.prilenia.ui8.mvvm.data.data_source.source.remote.mappers.scene;

import com.prilenia.core.DataCoreManager;
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.EzloDevice;
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.HubScene;
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.SceneAdded;
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.SceneChanged;
import com.lordemex.data.service.mios.models.controller.userdata.http.Room;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpScene;
import com.lordemex.domain.useCases.scene.models.HttpSceneData;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class NmaToMmsSceneMapper {
    private final TriggersMapper triggersMapper;
    private final NmaToMmsActionMapper actionMapMapper;

    public NmaToMmsSceneMapper(TriggersMapper triggersMapper, NmaToMmsActionMapper actionMapMapper) {
        Intrinsics.checkNotNullParameter(triggersMapper, "triggersMapper");
        Intrinsics.checkNotNullParameter(actionMapMapper, "actionMapMapper");
        this.triggersMapper = triggersMapper;
        this.actionMapMapper = actionMapMapper;
    }

    /**
     * Null gives null and an empty list gives "". ["1","3"] gives "1,3", because a comma follows
     * every item except the last, found by comparing the running index with size-1.
     */
    private String joinHouseModes(List<String> modes) {
        if (modes == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();

        Iterable items = modes;

        int nextIndex = 0;

        for (Object item : items) {
            int index = nextIndex++;
            // The counter turns negative only if it overflows int, which raises an error instead
            // of producing wrong separators.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            String mode = (String) item;
            builder.append(mode);
            if (index < (modes.size() - 1)) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    public HttpSceneData fromSceneAdded(SceneAdded hubScene, List<EzloDevice> devices) {
        Intrinsics.checkNotNullParameter(hubScene, "hubScene");
        Intrinsics.checkNotNullParameter(devices, "devices");
      // The trigger list is copied into a new ArrayList before mapping. A null trigger list makes
      // the ArrayList constructor throw.
      HttpSceneData httpSceneData = triggersMapper.toSceneData(new ArrayList(hubScene.getTrigger()), devices);
        HttpScene httpScene = new HttpScene.Builder(httpSceneData.scene)
                .setId(hubScene.get_id())
                .setName(hubScene.getName())
                .build();
        // enabled true gives paused 0, and false gives 1.
        httpScene.paused = (hubScene.getEnabled() ? 0 : 1);
        httpScene.groups = actionMapMapper.mapThens(hubScene.getThen(), devices);
        httpScene.roomId = hubScene.getParent_id();
        List<String> userNotifications = hubScene.getUser_notifications();
        // A limit of -1 means no truncation, so the "..." marker never appears. ["5","7"] gives
        // "5,7", an empty list gives "", and null stays null.
        httpScene.usersId = userNotifications == null ? null
                : CollectionsKt.joinToString(userNotifications, ",", "", "", -1, "...", null);

        httpScene.modeStatus = joinHouseModes(hubScene.getHouse_modes());
        // Reads the shared static room list, so results depend on what it holds at call time.
        Iterable rooms = DataCoreManager.roomsList;
        Intrinsics.checkNotNullExpressionValue(rooms, "roomsList");

        Object matchingRoom = null;
        // Stops at the first room whose id equals the scene's parent id. If nothing matches, the
        // room stays null. A null parent id matches a room whose id is null.
        for (Object element : rooms) {
             Room room =  (Room) element;
             var roomId = room.id;
            if (Intrinsics.areEqual(roomId, hubScene.getParent_id())) {
                matchingRoom = element;
                break;
            }
        }
        // The builder starts from the trigger-derived data and replaces only its room and scene.
        return new HttpSceneData.Builder(httpSceneData)
                .setRoom((Room) matchingRoom)
                .setScene(httpScene)
                .build();
    }

    /**
     * Same steps as fromSceneAdded, applied to a scene-changed event and searched against the same
     * static room list.
     */
    public HttpSceneData fromSceneChanged(SceneChanged hubScene, List<EzloDevice> devices) {
        Intrinsics.checkNotNullParameter(hubScene, "hubScene");
        Intrinsics.checkNotNullParameter(devices, "devices");
       HttpSceneData httpSceneData = triggersMapper.toSceneData(new ArrayList(hubScene.getTrigger()), devices);
        HttpScene httpScene = new HttpScene.Builder(httpSceneData.scene)
                .setId(hubScene.get_id())
                .setName(hubScene.getName())
                .build();
        httpScene.paused = (hubScene.getEnabled() ? 0 : 1);
        httpScene.groups = actionMapMapper.mapThens(hubScene.getThen(), devices);
        httpScene.roomId = hubScene.getParent_id();
        List<String> userNotifications = hubScene.getUser_notifications();
        httpScene.usersId = userNotifications == null ? null
                : CollectionsKt.joinToString(userNotifications, ",", "", "", -1, "...", null);
        httpScene.modeStatus = joinHouseModes(hubScene.getHouse_modes());
        Iterable rooms = DataCoreManager.roomsList;
        Intrinsics.checkNotNullExpressionValue(rooms, "roomsList");

        Object brutReturnValue = null;
        for (Object element : rooms) {
            Room room = (Room) element;
            String parent_id = room.id;
            if(Intrinsics.areEqual(parent_id, hubScene.getParent_id())){
                brutReturnValue = element;
                break;
            }
        }

        return new HttpSceneData.Builder(httpSceneData)
                .setRoom((Room) brutReturnValue)
                .setScene(httpScene)
                .build();
    }

    /**
     * Returns one entry per input scene, in input order, and an empty list for empty input. Unlike
     * the event paths, it clears geofences and looks up rooms in the given list instead of the
     * static one.
     */
    public List<HttpSceneData> fromHubScenes(List<HubScene> sceneList, List<EzloDevice> devices, List<? extends Room> rooms) {
        Intrinsics.checkNotNullParameter(sceneList, "sceneList");
        Intrinsics.checkNotNullParameter(devices, "devices");
        Intrinsics.checkNotNullParameter(rooms, "rooms");
        List<HttpSceneData> result = new ArrayList();
        List outList = result;

        List inList = sceneList;
        for (Object element : inList) {
            HubScene hubScene = (HubScene) element;

            HttpSceneData httpSceneData = triggersMapper.toSceneData(new ArrayList(hubScene.getTrigger()), devices);


            HttpScene httpScene = new HttpScene.Builder(httpSceneData.scene)
                    .setId(hubScene.get_id())
                    .setName(hubScene.getName())
                    .build();
            httpScene.paused = (hubScene.getEnabled() ?  0 : 1);
            httpScene.groups = actionMapMapper.mapThens(hubScene.getThen(), devices);
            // Geofences are set to an empty list only on this path.
            httpScene.geofences = CollectionsKt.emptyList();
            httpScene.roomId = hubScene.getParent_id();
            List<String> userNotifications = hubScene.getUser_notifications();
            httpScene.usersId = userNotifications == null ? null
                    : CollectionsKt.joinToString(userNotifications, ",", "", "", -1, "...", null);

            httpScene.modeStatus = joinHouseModes(hubScene.getHouse_modes());
            // Takes the first room in the given list whose id equals the parent id, or null when
            // none does.
            outList.add((new HttpSceneData.Builder(httpSceneData))
                    .setRoom(
                            (Room) rooms.stream().filter((r) -> Intrinsics.areEqual(r.id, hubScene.getParent_id())).findFirst().orElse(null))
                    .setScene(httpScene)
                    .build());




        }

        return result;

    }
}
