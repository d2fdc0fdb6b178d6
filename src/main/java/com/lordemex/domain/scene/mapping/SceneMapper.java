/*
 * Converts scenes between the cloud GlobalScene model and the controller's HttpScene and
 * HttpSceneData model through the single shared INSTANCE. Going out, toSceneData builds an
 * HttpScene from the scene's id, name, used abstracts and actions, and pairs it with a new default
 * Room and an empty trigger group list. Going back, toGlobalScene rebuilds a GlobalScene from the
 * HttpScene's id, name, paused value and action groups, with a manual trigger parameter. Each
 * action maps to a text command: the parameter's abstract becomes the device id, and its value
 * becomes a "text" argument, and the reverse on the way back. Triggers, timers and trigger groups
 * are always produced empty.
 */
package com.lordemex.domain.scene.mapping;

import com.lordemex.data.service.mios.models.cloud.scene.GlobalScene;
import com.lordemex.data.service.mios.models.cloud.scene.actions.GlobalSceneAction;
import com.lordemex.data.service.mios.models.cloud.scene.actions.GlobalSceneActionParam;
import com.lordemex.data.service.mios.models.cloud.scene.triggers.GlobalSceneManualParam;
import com.lordemex.data.service.mios.models.cloud.scene.triggers.GlobalSceneParam;
import com.lordemex.data.service.mios.models.controller.userdata.http.Room;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpActionData;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpScene;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpSceneAction;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.Trigger;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.TriggerGroup;
import com.lordemex.data.service.mios.models.controller.userdata.scene.ActionParam;
import com.lordemex.domain.useCases.scene.models.HttpSceneData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SceneMapper {

    /**
     * Created in the static block; the private methods also call each other through it.
     */
    public static final SceneMapper INSTANCE;

    /**
     * Trigger parameter given to every GlobalScene built by toGlobalScene: a manual trigger with
     * no entries.
     */
    private final GlobalSceneParam defaultParam() {
        return new GlobalSceneManualParam(kotlin.collections.CollectionsKt.emptyList());
    }

    /**
     * Copies uuid and name, blanks the Lua text and sets invisible to 0. Example: abstracts
     * ["a","b"] become ["a,","b,"], and List.toString turns that into usersId "[a,, b,]". Null
     * abstracts leave usersId as the empty string.
     */
    private final HttpScene toHttpScene(GlobalScene scene) {
        HttpScene result = new HttpScene(scene.getUuid(), scene.getName());
        String usersId = "";
        result.encodedLua = "";
        result.invisible = 0;
        Iterable usedAbstracts = scene.getUsedAbstracts();
        if (usedAbstracts != null) {
            // each used abstract gets a trailing comma before the list is rendered as text
            Collection withSeparators = new ArrayList(CollectionsKt.collectionSizeOrDefault(usedAbstracts, 10));

            Iterator iterator = usedAbstracts.iterator();
            while (iterator.hasNext()) {
                String usedAbstract = (String) iterator.next();
                withSeparators.add(Intrinsics.stringPlus(usedAbstract, ","));
            }

            String joined = withSeparators.toString();
            if (joined != null) {
                usersId = joined;
            }
        }
        result.usersId = usersId;

        // Actions with a null parameter list are dropped, so groups can hold fewer entries than
        // the scene has actions.
        result.groups = INSTANCE.toHttpSceneActions(scene.getActions());
        result.timers = CollectionsKt.emptyList();
        result.triggers = INSTANCE.toTriggers(scene.getTriggers());
        return result;
    }

    /**
     * Folds all parameters of one action into a single HttpActionData, and later parameters
     * overwrite earlier ones. A parameter with a non-empty abstract sets the device id and fixes
     * both action and service to "voi_control". A parameter with a non-empty name replaces the
     * arguments with one "text" argument carrying its value. A null parameter list gives null; an
     * empty list still gives an entry with blank fields.
     */
    private final HttpSceneAction toHttpSceneAction(GlobalSceneAction action) {
        Iterable<GlobalSceneActionParam> params;
        if ((params = action.getParameters()) == null) {
            return null;
        } else {
            HttpActionData httpActionData = new HttpActionData("", "", "", new ArrayList<>());
            boolean condition;
            for (GlobalSceneActionParam param : params) {
                CharSequence text = param.getAbstract();
                condition = (text == null || text.length() == 0);
                if (!condition) {
                    httpActionData.setDeviceId(param.getAbstract());
                    httpActionData.setAction("voi_control");
                    httpActionData.setService("voi_control");
                }

                text = param.getName();
                condition = (text == null || text.length() == 0);
                if (!condition) {
                    httpActionData.setArguments(CollectionsKt.listOf(new ActionParam("text", param.getValue())));
                }
            }

            List<HttpActionData> actionDataList = CollectionsKt.mutableListOf(new HttpActionData[]{httpActionData});

            // Each group gets 0 as its first constructor argument and holds exactly one action
            // data entry.
            return new HttpSceneAction(0, actionDataList);
        }
    }

    /**
     * Never returns null: null input gives an empty list, and actions that map to null are
     * skipped.
     */
    private final List<HttpSceneAction> toHttpSceneActions(List<GlobalSceneAction> actions) {
        List<HttpSceneAction> result;
        if (actions == null) {
            result = null;
        } else {
            result = new ArrayList<>();

            for (GlobalSceneAction action : actions) {
                HttpSceneAction parsedAction = INSTANCE.toHttpSceneAction(action);
                if (parsedAction != null) {
                    result.add(parsedAction);
                }
            }
        }

        if (result == null) {
            result = CollectionsKt.emptyList();
        }

        return result;
    }

    /**
     * Ignores its argument and always returns an empty list, as toTriggerGroups below does too.
     */
    private final List<Trigger> toTriggers(GlobalSceneParam param) {
        return CollectionsKt.emptyList();
    }

    private final List<TriggerGroup> toTriggerGroups(GlobalScene scene) {
        return CollectionsKt.emptyList();
    }

    /**
     * Uses only the first argument; null or empty arguments give null. Otherwise builds a
     * two-parameter "ac" action: a "text_command"/"send" parameter on the device id, then a "text"
     * parameter of type "string" holding the argument's value.
     */
    private final GlobalSceneAction toGlobalSceneAction(HttpActionData data) {
        List<ActionParam> arguments;
        ActionParam argument = (arguments = data.getArguments()) == null ?
                null : CollectionsKt.firstOrNull(arguments);
        if (argument == null) {
            return null;
        } else {
            GlobalSceneActionParam commandParam = new GlobalSceneActionParam(
                    data.getDeviceId(),
                    "text_command",
                    "send",
                    null,
                    null,
                    null);
            GlobalSceneActionParam textParam = new GlobalSceneActionParam(
                    null,
                    null,
                    null,
                    "text",
                    argument.value,
                    "string");
            List<GlobalSceneActionParam> params = CollectionsKt.listOf(new GlobalSceneActionParam[]{commandParam, textParam});

            return new GlobalSceneAction("ac", params);
        }
    }

    /**
     * Flattens every action data of every group into one list. It skips groups with a null action
     * list and data that maps to null. actions itself must be non-null, because the loop reads it
     * directly.
     */
    private final List<GlobalSceneAction> toGlobalSceneActions(List<HttpSceneAction> actions) {
        List<GlobalSceneAction> result;
        result = new ArrayList<>();

        for (HttpSceneAction httpSceneAction : actions) {
            Iterable actionDataList = httpSceneAction.getActions();
            List converted;
            if (actionDataList != null) {
                converted = new ArrayList();
                Iterator iterator = actionDataList.iterator();

                while (iterator.hasNext()) {
                    HttpActionData actionData = (HttpActionData) iterator.next();
                    GlobalSceneAction parsedAction = INSTANCE.toGlobalSceneAction(actionData);
                    if (parsedAction != null) {
                        converted.add(parsedAction);
                    }
                }
            } else {
                converted = null;
            }

            if (converted != null) {
                result.addAll(converted);
            }
        }

        return result;
    }

    /**
     * The room is a fresh default Room, not one looked up for the scene.
     */
    public final HttpSceneData toSceneData(GlobalScene globalScene) {
        return new HttpSceneData(
                this.toHttpScene(globalScene),
                new Room(),
                this.toTriggerGroups(globalScene));
    }

    /**
     * Maps each scene in order through toSceneData; a null list is not accepted.
     */
    public final List<HttpSceneData> toSceneDataList(List<GlobalScene> globalSceneList) {
        Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(globalSceneList, 10));
        Iterator iterator = globalSceneList.iterator();

        while (iterator.hasNext()) {
            GlobalScene item = (GlobalScene) iterator.next();
            destination.add(INSTANCE.toSceneData(item));
        }

        return (List) destination;
    }

    /**
     * An id of "0" becomes a null id. The fourth constructor argument is 1 - paused, so paused 0
     * gives 1 and paused 1 gives 0. Actions come from toGlobalSceneActions, so groups must be
     * non-null.
     */
    public final GlobalScene toGlobalScene(HttpScene scene) {
        String id;
        if (Intrinsics.areEqual(scene.id, "0")) {
            id = null;
        } else {
            id = scene.id;
        }

        GlobalScene result = new GlobalScene(id, null, scene.name, 1 - scene.paused, null, null, null, null, null, null, null, defaultParam(), SceneMapper.INSTANCE.toGlobalSceneActions(scene.groups));

        return result;
    }

    /**
     * Reads only the wrapped scene; the room and trigger groups of sceneData are not used.
     */
    public final GlobalScene toGlobalSceneFromData(HttpSceneData sceneData) {
        HttpScene scene = sceneData.scene;
        return this.toGlobalScene(scene);
    }

    private SceneMapper() {
    }

    static {
        INSTANCE = new SceneMapper();
    }
}
