/*
 * Checks a scene before it is saved and reports the result through one of two callbacks.
 * validateScene runs the checks in a fixed order: content, one-time schedules in the past, name
 * length, name characters, name uniqueness. Only the first failing check is reported, as a string
 * resource id. If all checks pass, the scene itself goes to the success callback. isScheduleValid
 * also sets the time zone on the shared DateFormats.dateTimeSeconds formatter.
 */
package com.prilenia.modes;

import android.text.TextUtils;

import com.prilenia.scene.trigger.ScheduleType;
import com.prilenia.util.DateFormats;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpScene;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.SceneTimer;
import com.lordemex.shared.utils.NameValidator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SceneValidator {
    public static final SceneValidator instance = new SceneValidator();

    private SceneValidator() {
        // Prevent instantiation
    }

    private final boolean hasContent(HttpScene scene) {
        boolean result;
        // A scene has content when it has at least one group or a non-empty usersId string.
        if (scene.groups.size() <= 0 && TextUtils.isEmpty(scene.usersId)) {
            result = false;
        } else {
            result = true;
        }

        return result;
    }

    private final boolean isValidNameLength(String name) {
        boolean invalid = false;
        int length;
        if (name == null) {
            length = 0;
        } else {
            length = name.length();
        }

        boolean result = invalid;
        // Accepts 1 to 30 characters inclusive, counted on the untrimmed name. A null name counts
        // as length 0 and fails, and 31 characters also fails.
        if (1 <= length) {
            result = invalid;
            if (length <= 30) {
                result = true;
            }
        }

        return result;
    }

    private final boolean isNameUnique(String name, List<? extends HttpScene> scenes, String sceneId) {
        String trimmedName;
        if (name == null) {
            trimmedName = null;
        } else {
            trimmedName = StringsKt.trim((CharSequence) name).toString();
        }

        // A null name is never treated as unique.
        if (trimmedName == null) {
            return false;
        }

        boolean unique = true;
        // With a null scene list there is nothing to compare against, so any non-null name passes.
        if (scenes != null) {
            boolean duplicateFound = false;
            if (!scenes.isEmpty()) {
                // Both names are trimmed and compared ignoring case, so " Morning " clashes with
                // "morning". A null sceneId is compared as "-1".
                for (HttpScene other : scenes) {
                    String otherName = other.name;
                    // A scene with the same name only conflicts when it is not the scene being validated
                    if (StringsKt.equals(StringsKt.trim((CharSequence) otherName).toString(), trimmedName, true)
                            && !Intrinsics.areEqual(other.id, sceneId == null ? "-1" : sceneId)) {
                        duplicateFound = true;
                        break;
                    }
                }
            }

            unique = !duplicateFound;
        }

        return unique;
    }

    private final boolean isValidCharacters(String name) {
        return NameValidator.hasOnlyValidCharacters(name);
    }

    private final boolean isScheduleValid(HttpScene scene, Calendar controllerTime) {
        Iterable<?> timers = scene.timers;
        List<SceneTimer> onceTimers = new ArrayList<>();

        // Only timers whose type equals the ONCE schedule code are collected; other timer types
        // never make a schedule invalid.
        for (Object item : timers) {
            SceneTimer timer = (SceneTimer) item;
            Integer type = timer.getType();
            int onceCode = ScheduleType.ONCE.getCode();
            if (type != null && type.intValue() == onceCode) {
                onceTimers.add(timer);
            }
        }

        boolean timerInPast = false;
        for (SceneTimer timer : onceTimers) {
            Date date;
            try {
                // The shared formatter is switched to the controller's time zone, so the stored
                // time is read as controller local time.
                SimpleDateFormat format = DateFormats.dateTimeSeconds;
                format.setTimeZone(controllerTime.getTimeZone());
                String absoluteTime = timer.getAbsoluteTime();
                date = format.parse(absoluteTime == null ? "" : absoluteTime);
            } catch (ParseException e) {
                // An unparsable time, including a missing one read as an empty string, ends the
                // check as valid and skips any later timers.
                return true;
            }

            // One timer strictly before the controller's current time rejects the scene; a time
            // equal to it passes.
            if (date.before(controllerTime.getTime())) {
                timerInPast = true;
                break;
            }
        }

        return !timerInPast;
    }

    public final void validateScene(HttpScene scene, String sceneName, List<? extends HttpScene> scenes, Calendar controllerTime, Function1<? super HttpScene, Unit> onSceneValid, Function1<? super Integer, Unit> onSceneValidationError) {
        Integer errorMessage;
        // Because the checks are nested, the first failure wins: a scene with no content and a bad
        // name reports only the content error.
        if (this.hasContent(scene)) {
            if (this.isScheduleValid(scene, controllerTime)) {
                if (this.isValidNameLength(sceneName)) {
                    if (this.isValidCharacters(sceneName)) {
                        if (this.isNameUnique(sceneName, scenes, scene.id)) {
                            errorMessage = null;
                        } else {
                            errorMessage = R.string.ui7_scene_name_not_unique;
                        }
                    } else {
                        errorMessage = R.string.ui7_only_valid_characters;
                    }
                } else {
                    errorMessage = R.string.ui7_scene_name_not_valid;
                }
            } else {
                errorMessage = R.string.ui7_scene_error_schedule_type_once_set_in_the_past;
            }
        } else {
            errorMessage = R.string.ui7_scene_validation_condition;
        }

        // Exactly one of the two callbacks runs per call.
        if (errorMessage != null) {
            onSceneValidationError.invoke(errorMessage);
        } else {
            onSceneValid.invoke(scene);
        }
    }
}
