/*
 * Checks an edited scene before it is saved and reports the outcome through ValidationCallback, as
 * either showError with a string resource id or onNameAccepted with the name. The checks run in a
 * fixed order: some trigger source, then one-time timers not in the past, then the name rules. The
 * first failure stops the run, so each call fires exactly one callback. The uniqueness check reads
 * the edited scene's id from the SceneEditor singleton, so the scene never collides with its own
 * saved copy.
 */
package com.prilenia.actionbuilder;

import android.text.TextUtils;

import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.core.AppUtils;
import com.prilenia.scene.trigger.ScheduleType;
import com.prilenia.util.DateFormats;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpScene;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.SceneTimer;
import com.lordemex.data.service.mios.models.controller.userdata.scene.Scene;
import com.lordemex.domain.controller.CurrentUserDataLoader;
import com.lordemex.domain.status.v1.StatusUpdateQuery;
import com.lordemex.shared.utils.NameValidator;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class SceneValidator {

    /**
     * A scene with no groups and an empty usersId has nothing to start it, so it is rejected
     * before the schedule or the name is examined.
     */
    public static void validateScene(HttpScene scene, String name, ValidationCallback validationCallback, List<HttpScene> allCurrentScenes){
        if(scene.groups.size() <= 0 && TextUtils.isEmpty(scene.usersId)){
            validationCallback.showError(R.string.ui7_scene_validation_condition);
            return;
        }
        if (!isScheduleValid(scene))
        {
            validationCallback.showError(R.string.ui7_scene_error_schedule_type_once_set_in_the_past);
            return;
        }
        validateName(name, validationCallback, allCurrentScenes);
    }

    /**
     * Names are compared after trimming, and scenes with empty names are skipped. A scene whose id
     * equals the one open in SceneEditor is ignored. For example, while editing id "5", a stored
     * "Night " with id "5" is not a clash, but "Night" with id "8" is. A null or empty list always
     * yields false.
     */
    private static boolean isNameTaken(String name, List<HttpScene> allCurrentScenes){
        if(allCurrentScenes != null && !allCurrentScenes.isEmpty()){
            String sceneId = SceneEditor.getInstance().getScene().id;
            for(Scene inController : allCurrentScenes) {
                if (!TextUtils.isEmpty(inController.name)) {
                    if(inController.name.trim().equals(name.trim()) && !inController.id.equals(sceneId)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * A name NameValidator accepts is rejected if it equals the untranslated untitled-scene
     * string, which is checked untrimmed, or if it is taken; otherwise it is accepted. A name
     * NameValidator rejects gets the length message when it is outside 1 to 30 characters. Any
     * other rejected name, null included, gets the valid-characters message.
     */
    private static void validateName(String name, ValidationCallback validationCallback, List<HttpScene> allCurrentScenes){
        if(name != null && NameValidator.isValidName(name)){
            if(name.equals(HomeAutomationApplication.Companion.getContext().getString(R.string.ui7_scenes_step_three_untitled_scene))){
                validationCallback.showError(R.string.ui7_scene_name_not_changed);
            }else if(isNameTaken(name.trim(), allCurrentScenes)){
                validationCallback.showError(R.string.ui7_scene_name_not_unique);
            }else {
                validationCallback.onNameAccepted(name);
            }
        }else if(name != null && (name.length() < 1 || name.length() > 30)){
            validationCallback.showError(R.string.ui7_scene_name_not_valid);
        }else{
            validationCallback.showError(R.string.ui7_only_valid_characters);
        }
    }

    private static boolean isScheduleValid(HttpScene scene)
    {
        List<SceneTimer> timers = scene.timers;
        // The controller timestamp is in seconds, so it is multiplied by 1000 before it goes to
        // AppUtils.addHoursToDate with the user's GMT offset. The Calendar round trip that follows
        // returns the same milliseconds.
        long currentTimestamp = AppUtils.addHoursToDate(StatusUpdateQuery.getControllerTimestamp() * 1000L, CurrentUserDataLoader.getGmtOffset()).getTime();
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(currentTimestamp));
        currentTimestamp = cal.getTimeInMillis();

        Date timerDate = null;
        // scene.timers must be non-null. Only ONCE timers with an absolute time can fail this
        // check, so every other timer passes.
        for(SceneTimer timer : timers){
            ScheduleType timerRepeatType = null;

            // The timer's numeric type is matched against each ScheduleType's getFieldCount(). A
            // DAILY type whose day list is not all seven days becomes WEEKLY. An unmatched type
            // leaves null and is ignored.
            if (timer.getType() == ScheduleType.INTERVAL.getFieldCount()) {
                timerRepeatType = ScheduleType.INTERVAL;
            } else if (timer.getType() == ScheduleType.DAILY.getFieldCount()) {
                if(TextUtils.equals(timer.getDaysOfWeek() , "1,2,3,4,5,6,7")){
                    timerRepeatType = ScheduleType.DAILY;
                }else {
                    timerRepeatType = ScheduleType.WEEKLY;
                }
            } else if (timer.getType() == ScheduleType.MONTHLY.getFieldCount()) {
                timerRepeatType = ScheduleType.MONTHLY;
            } else if (timer.getType() == ScheduleType.ONCE.getFieldCount()) {
                timerRepeatType = ScheduleType.ONCE;
            }

            if (timerRepeatType == ScheduleType.ONCE && !TextUtils.isEmpty(timer.getAbsoluteTime()))
            {
                try {
                    // A parse failure is only logged. If timerDate is still null, the time stays
                    // 0, which is earlier than any current timestamp, so the scene fails.
                    timerDate = DateFormats.dateTimeSeconds.parse(timer.getAbsoluteTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                long timerTimeInMillis = 0;
                if (timerDate != null) {
                    timerTimeInMillis = timerDate.getTime();
                }

                // The comparison is strict, so a timer set to exactly the current millisecond
                // still passes.
                if (currentTimestamp > timerTimeInMillis)
                {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Callers supply this to receive the single result of validateScene.
     */
    public interface ValidationCallback {
        void showError(int messageId);
        void onNameAccepted(String sceneName);
    }

}
