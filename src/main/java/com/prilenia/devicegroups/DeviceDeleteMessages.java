/*
 * Builds the HTML confirmation text shown before a device is deleted. buildDeleteWarning checks
 * every scene and puts its name into up to three lists: the device is the scene's sole trigger,
 * one of several triggers, or the target of an action. A scene can land in a trigger list and the
 * action list at once. buildSceneLine turns each non-empty list into one bold, comma-joined line,
 * and these lines sit between a warning header and the category text from getDeleteMessage.
 * usesDevice applies the same trigger and action matching to one scene and returns a plain
 * boolean.
 */
package com.prilenia.devicegroups;

import android.content.Context;

import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpActionData;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpSceneAction;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.Trigger;
import com.lordemex.domain.useCases.scene.models.HttpSceneData;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DeviceDeleteMessages {
    /**
     * Holds no state; the static methods use it only to reach the private instance method
     * buildSceneLine.
     */
    public static final DeviceDeleteMessages instance;

    static {
        DeviceDeleteMessages messages = new DeviceDeleteMessages();
        instance = messages;
    }

    private DeviceDeleteMessages() {
    }

    /**
     * Returns an empty string for an empty list, so a category with no scenes adds nothing when
     * buildDeleteWarning concatenates the three lines. Otherwise it returns one HTML line ending
     * in <br/>. The line starts with a dash and the singular or plural scene word, then lists the
     * names in bold, then gives the usage text.
     */
    private final String buildSceneLine(Context context, DeviceDeleteMessages.SceneUsage usage, List<String> names) {
        if (names.isEmpty()) {
            return "";
        } else {
            String and = context.getString(R.string.ui7_general_lcase_and);
            Intrinsics.checkNotNullExpressionValue(and, "context.getString(R.string.ui7_general_lcase_and)");
            String sceneWord;
            String sceneWordExpr;
            // The word is singular only for exactly one name; two or more names take the plural
            // word.
            if (names.size() == 1) {
                sceneWord = context.getString(R.string.ui7_scene_lower);
                sceneWordExpr = "context.getString(R.string.ui7_scene_lower)";
            } else {
                sceneWord = context.getString(R.string.ui7_scenes_lower);
                sceneWordExpr = "context.getString(R.string.ui7_scenes_lower)";
            }

            Intrinsics.checkNotNullExpressionValue(sceneWord, sceneWordExpr);
            // The sole-trigger text is two resource strings joined by a comma and a space.
            String onlyTriggerText = context.getString(R.string.ui7_delete_scene_ascociate_with_device_info) + ", " + context.getString(R.string.ui7_device_is_only_trigger);
            String partOfTriggerText = context.getString(R.string.ui7_device_used_as_trigger_in_scene);
            Intrinsics.checkNotNullExpressionValue(partOfTriggerText, "context.getString(R.stri…used_as_trigger_in_scene)");
            String actionText = context.getString(R.string.ui7_device_action_in_scene);
            Intrinsics.checkNotNullExpressionValue(actionText, "context.getString(R.stri…7_device_action_in_scene)");
            // All names but the last, in bold and comma separated; the last one is appended below
            String joinedNames = StringsKt.removeSuffix(CollectionsKt.joinToString(names, ", ", "-" + sceneWord + " ", "", names.size() - 1, "", BoldTagWrapper.instance), ", ");
            String lastName = names.get(names.size() - 1);
            String sceneList;
            // joinToString is called with limit size-1 and an empty truncation marker, so it emits
            // every name but the last. For ["A","B","C"] it yields "-scenes <b>A</b>, <b>B</b>, ",
            // and removeSuffix drops the trailing ", ". Appending " and <b>C</b>" then completes
            // the list. With one name ["A"] the limit is 0, so only the prefix "-scene " is
            // produced. For that reason the single-name branch adds the bold name directly, with
            // no "and".
            if (names.size() == 1) {
                sceneList = joinedNames + "<b>" + lastName + "</b>";
            } else {
                sceneList = joinedNames + " " + and + " <b>" + lastName + "</b>";
            }

            String line;
            // Each usage value selects one of the three texts prepared above. The default branch
            // covers no current enum constant.
            switch (usage) {
                case ONLY_TRIGGER:
                    line = sceneList + " " + onlyTriggerText + "<br/>";
                    break;
                case PART_OF_TRIGGER:
                    line = sceneList + " " + partOfTriggerText + "<br/>";
                    break;
                case ACTIONS:
                    line = sceneList + " " + actionText + "<br/>";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            return line;
        }
    }

    /**
     * For each scene, the trigger list is scanned for a trigger whose device id equals deviceId. A
     * match goes to the sole-trigger list when the scene has exactly one trigger and to the
     * partial list otherwise. All actions of all groups are then scanned for the same id. Scene
     * names keep the input order and are not deduplicated, so two scenes with the same name both
     * appear.
     */
    @JvmStatic
    public static final String buildDeleteWarning(Context context, List<? extends HttpSceneData> scenes, String deviceId, int deviceCategory) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(scenes, "scenes");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        List<String> onlyTriggerScenes = new ArrayList<>();
        List<String> partOfTriggerScenes = new ArrayList<>();
        List<String> actionScenes = new ArrayList<>();

        for (HttpSceneData httpSceneData : scenes) {
            List<Trigger> triggers = httpSceneData.scene.triggers;
            Intrinsics.checkNotNullExpressionValue(triggers, "httpSceneData.scene.triggers");
            boolean usedAsTrigger = false;
            for (Trigger trigger : triggers) {
                if (Intrinsics.areEqual(trigger.getDeviceId(), deviceId)) {
                    usedAsTrigger = true;
                    break;
                }
            }

            if (usedAsTrigger) {
                String sceneName = httpSceneData.scene.name;
                Intrinsics.checkNotNullExpressionValue(sceneName, "httpSceneData.scene.name");
                // Example: a scene whose only trigger uses the device is listed as sole trigger; a
                // scene with three triggers, one of them this device, is listed as partial.
                if (httpSceneData.scene.triggers.size() == 1) {
                    onlyTriggerScenes.add(sceneName);
                } else {
                    partOfTriggerScenes.add(sceneName);
                }
            }

            List<HttpSceneAction> groups = httpSceneData.scene.groups;
            Intrinsics.checkNotNullExpressionValue(groups, "httpSceneData.scene.groups");
            // Flattens the actions of every group into one list, so one scan covers the whole
            // scene.
            List<HttpActionData> sceneActions = new ArrayList<>();
            for (HttpSceneAction group : groups) {
                List<HttpActionData> actions = group.getActions();
                // A group with a null action list counts as having no actions instead of failing
                // the flatten.
                if (actions == null) {
                    actions = CollectionsKt.emptyList();
                }

                CollectionsKt.addAll(sceneActions, actions);
            }

            boolean usedInActions = false;
            for (HttpActionData action : sceneActions) {
                if (Intrinsics.areEqual(action.getDeviceId(), deviceId)) {
                    usedInActions = true;
                    break;
                }
            }

            if (usedInActions) {
                String sceneName = httpSceneData.scene.name;
                Intrinsics.checkNotNullExpressionValue(sceneName, "httpSceneData.scene.name");
                actionScenes.add(sceneName);
            }
        }

        DeviceDeleteMessages messages = instance;
        String deleteMessage = getDeleteMessage(context, deviceCategory);
        // When no scene references the device, the result is just the category message, with no
        // header or scene lines.
        if (onlyTriggerScenes.isEmpty() && partOfTriggerScenes.isEmpty() && actionScenes.isEmpty()) {
            return deleteMessage;
        } else {
            String onlyTriggerLine = messages.buildSceneLine(context, SceneUsage.ONLY_TRIGGER, onlyTriggerScenes);
            String partOfTriggerLine = messages.buildSceneLine(context, SceneUsage.PART_OF_TRIGGER, partOfTriggerScenes);
            String actionLine = messages.buildSceneLine(context, SceneUsage.ACTIONS, actionScenes);
            String affectedScenesWarning = context.getString(R.string.ui7_deletig_device_scene_afected_warning);
            Intrinsics.checkNotNullExpressionValue(affectedScenesWarning, "context.getString(R.stri…ce_scene_afected_warning)");
            // The layout is header, <br/>, then the lines for sole trigger, partial trigger and
            // actions in that order (empty ones vanish), then two breaks and the delete message.
            return affectedScenesWarning + "<br/>" + onlyTriggerLine + partOfTriggerLine + actionLine + "<br/><br/>" + deleteMessage;
        }
    }

    /**
     * Uses the same matching as buildDeleteWarning but stops at the first hit. It checks triggers
     * first and looks at action groups only when no trigger matched.
     */
    @JvmStatic
    public static final boolean usesDevice(HttpSceneData httpSceneData, String deviceId) {
        Intrinsics.checkNotNullParameter(httpSceneData, "httpSceneData");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        List<Trigger> triggers = httpSceneData.scene.triggers;
        Intrinsics.checkNotNullExpressionValue(triggers, "httpSceneData.scene.triggers");
        boolean usesDevice = false;
        for (Trigger trigger : triggers) {
            if (Intrinsics.areEqual(trigger.getDeviceId(), deviceId)) {
                usesDevice = true;
                break;
            }
        }

        if (!usesDevice) {
            List<HttpSceneAction> groups = httpSceneData.scene.groups;
            Intrinsics.checkNotNullExpressionValue(groups, "httpSceneData.scene.groups");
            // The label lets a match deep in one group's actions exit both loops at once.
            groupLoop:
            for (HttpSceneAction group : groups) {
                List<HttpActionData> actions = group.getActions();
                // Groups with a null action list are skipped.
                if (actions == null) {
                    continue;
                }

                for (HttpActionData action : actions) {
                    if (Intrinsics.areEqual(action.getDeviceId(), deviceId)) {
                        usesDevice = true;
                        break groupLoop;
                    }
                }
            }
        }

        return usesDevice;
    }

    /**
     * A deviceCategory of 6 selects the ui7_uninstall_cameras_confirm_deletion text. Every other
     * value, including 0 and negatives, gets the generic delete text.
     */
    @JvmStatic
    public static final String getDeleteMessage(Context context, int deviceCategory) {
        Intrinsics.checkNotNullParameter(context, "context");
        String message;
        if (deviceCategory == 6) {
            message = context.getString(R.string.ui7_uninstall_cameras_confirm_deletion);
            Intrinsics.checkNotNullExpressionValue(message, "{\n            context.ge…nfirm_deletion)\n        }");
        } else {
            message = context.getString(R.string.ui7_delete_working_device_or_dead_node);
            Intrinsics.checkNotNullExpressionValue(message, "{\n            context.ge…e_or_dead_node)\n        }");
        }

        return message;
    }

    /**
     * The three ways a scene can depend on the device. Each maps to one usage text in
     * buildSceneLine and one list in buildDeleteWarning.
     */
    enum SceneUsage {
        ONLY_TRIGGER,
        PART_OF_TRIGGER,
        ACTIONS
    }
}
