/*
 * Holds the editing state of one scene as a process-wide singleton: the scene data, action labels
 * keyed by delay, the account users, one slot per schedule kind plus a pending timer, and the
 * derived sceneMode. loadScene installs scene data and users, while getScene builds an empty
 * default scene when nothing was loaded. Trigger, timer, geofence and action edits change the
 * scene's lists in place and then reset or recompute sceneMode, which canSave consults through
 * hasEditableItems. A timer is staged in a slot with timerType, checked by validate, put into
 * scene.timers by saveTimer or addCurrentTimer, and then the slots are cleared. reset drops the
 * singleton so the next getInstance starts fresh.
 */
package com.prilenia.actionbuilder;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.base.views.AlertMessageDialog;
import com.prilenia.scene.model.OrderedItem;
import com.prilenia.scene.trigger.ScheduleType;
import com.prilenia.scene.trigger.TriggerSource;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.account.AccountUsersList;
import com.lordemex.data.service.mios.models.account.AccountUsersListItem;
import com.lordemex.data.service.mios.models.controller.userdata.http.geofence.GeoTag;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.GeofenceScene;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpScene;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpSceneAction;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.SceneTimer;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.Trigger;
import com.lordemex.domain.account.tasks.AccountUsersUseCase;
import com.lordemex.domain.status.v1.StatusUpdateQuery;
import com.lordemex.domain.useCases.scene.models.HttpSceneData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

// this class is used to maintain object state of trigger, timer and actions of the scene currently being edited
@SuppressLint("UseSparseArrays")
public class SceneEditor {
    /**
     * Labels keyed by action delay; both buildActionCache and putAction use the delay as key, so
     * two actions with equal delays share one entry.
     */
    private final SparseArray<String> actionMap = new SparseArray<>();
    private static SceneEditor instance;
    private final ArrayList<OrderedItem> users = new ArrayList<>(0);
    /**
     * Index freed by selectTriggerForReplace; addTrigger uses it to put the replacement back in
     * place, and -1 means none.
     */
    private int pendingTriggerIndex = -1;
    private HttpSceneData sceneData;
    private String sceneName;
    /**
     * canSave treats 1 and 2 as saveable modes; any other value blocks saving.
     */
    private int editMode;
    private TriggerSource sceneMode;
    private boolean isDefault;
    private boolean editable;
    private boolean modified;
    private SceneTimer intervalTimer;
    private SceneTimer dailyTimer;
    private SceneTimer weeklyTimer;
    private SceneTimer monthlyTimer;
    private SceneTimer onceTimer;
    /**
     * Timer passed to insertTimer by saveTimer; clearTimers leaves it untouched, so saveTimer and
     * removeTimer null it themselves.
     */
    private SceneTimer pendingTimer;
    private ScheduleType timerType;

    private AlertMessageDialog dialog;

    /**
     * sceneData is set first because updateSceneMode and buildActionCache read the scene through
     * getScene, which would otherwise build a new empty scene.
     */
    private void applySceneData(HttpSceneData sceneData) {
        this.sceneData = sceneData;
        updateSceneMode();
        buildActionCache();
    }

    /**
     * Reads groups through the singleton, not this. Each action's label is stored with put, which
     * replaces the label for an existing delay key; the map itself is not cleared here.
     */
    private void buildActionCache() {
        SceneEditor editor = SceneEditor.getInstance();

        List<HttpSceneAction> groups = editor.getScene().groups;

        for (HttpSceneAction action : groups) {
            String description =
                    SceneActionFormatter.describeSceneAction(Injection.provideContext(), action);

            // On older firmware the formatter text goes through three steps, each taking the
            // previous result; on newer firmware ActionDescriber builds the label directly.
            if (!ControllerUtils.isOnNewFirmware()) {
                description = SceneActionFormatter.trimLastWordForDevice(action, description);
                description = SceneActionFormatter.replaceSetPointModes(description);
                description = SceneActionFormatter.appendThermostatSetpoints(
                        HomeAutomationApplication.instance, action, description);
            } else {
                final ActionDescriber describer = ActionDescriber.instance;

                description = describer.describeSceneAction(action);
            }

            actionMap.put(action.getDelay(), description);
        }
    }

    /**
     * Blocks the calling thread until the users use case emits; an error becomes null, so no users
     * are added. Each user becomes an OrderedItem, enabled when its id is among the scene's parsed
     * user ids. Users are appended without clearing, so a second loadScene adds them again.
     */
    private void loadUsers() {
        final Set<Integer> integers = SceneEditorUtils.parseUserIds();
        AccountUsersList list = new AccountUsersUseCase().execute()
                .onErrorReturn(error -> null)
                .toBlocking()
                .first();

        if (list != null) {
            if (list.users != null) {
                for (AccountUsersListItem item : list.users) {
                    // userPK is narrowed to int both here and in the enabled lookup below, so both
                    // use the same value.
                    final OrderedItem orderedItem = new OrderedItem((int) item.userPK, item.username);

                    orderedItem.setEnabled(integers.contains((int) item.userPK));

                    users.add(orderedItem);
                }
            }
        }
    }

    /**
     * Removes the first geofence with this id whose status equals "Exit" or "Enter" ignoring case,
     * and returns its former index or -1. setGeofence uses the index to put a replacement back at
     * the same spot.
     */
    private int removeGeofenceById(int id, boolean isExit) {
        String status = isExit ? "Exit" : "Enter";
        int position = -1;
        int index = -1;
        HttpScene scene = getScene();

        for (GeofenceScene geofenceScene : scene.geofences) {
            ++index;

            if (geofenceScene.getIdGeofence() == id
                    && status.equalsIgnoreCase(geofenceScene.getStatus())) {
                position = index;
                break;
            }
        }

        if (position >= 0) {
            scene.geofences.remove(position);
        }

        return position;
    }

    /**
     * Only when all three lists exist and are empty does the scene count as trigger-less: DEVICE
     * for a default scene, MANUAL otherwise. Any entry, or a null list, gives NONE.
     */
    private void updateSceneMode() {
        if(getScene().timers != null
                && getScene().timers.isEmpty()
                && getScene().triggers != null
                && getScene().triggers.isEmpty()
                && getScene().geofences != null
                && getScene().geofences.isEmpty()) {
            if (isDefault) {
                sceneMode = TriggerSource.DEVICE;
            } else {
                sceneMode = TriggerSource.MANUAL;
            }
        } else {
            sceneMode = TriggerSource.NONE;
        }
    }

    /**
     * A dialog that is still showing is dismissed before the field is replaced, so the old one
     * does not stay on screen behind the new one.
     */
    private void showMessage(Context context, String title, String message) {
        Dialog current = dialog;
        if (current != null) {
            if (current.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        }

        dialog = new AlertMessageDialog(context);

        dialog.show();
        dialog.setTitleAndMessage(title, message);
    }

    /**
     * The next getInstance builds a new editor with empty slots, users and action map.
     */
    public static void reset() {
        instance = null;
    }

    /**
     * Types must match, then name, absolute time, days of month, days of week, interval and time
     * must all be equal ignoring case, with two nulls counting as equal. Ids are not compared, so
     * a copy with the same fields matches a stored timer.
     */
    private boolean isSameTimer(SceneTimer timer1, SceneTimer timer2) {
        if (timer1.getType() != timer2.getType()) {
            return false;
        } else {
            return equalsIgnoreCaseNullable(timer1.getName(), timer2.getName())
                    && equalsIgnoreCaseNullable(
                            timer1.getAbsoluteTime(),
                            timer2.getAbsoluteTime()) && equalsIgnoreCaseNullable(
                    timer1.getDaysOfMonth(),
                    timer2.getDaysOfMonth()) && equalsIgnoreCaseNullable(
                    timer1.getDaysOfWeek(),
                    timer2.getDaysOfWeek()) && equalsIgnoreCaseNullable(
                    timer1.getInterval(),
                    timer2.getInterval()) && equalsIgnoreCaseNullable(
                    timer1.getTime(),
                    timer2.getTime());
        }
    }

    /**
     * Scans every stored timer: the last one matching curTimer overrides pos, and the highest id
     * is tracked. A timer with id 0 gets maxId + 1; stored ids 2 and 5 give 6.
     */
    private void insertTimer(SceneTimer curTimer, int pos) {
        List<SceneTimer> scheduleTimers = getScene().timers;

        int maxId = 0;
        for (int i = 0; i < scheduleTimers.size(); i++) {
            SceneTimer timer = scheduleTimers.get(i);

            if (isSameTimer(curTimer, timer)) {
                pos = i;
            }
            if (timer.getId() > maxId) {
                maxId = timer.getId();
            }
        }

        if (curTimer.getId() == 0) {
            curTimer.setId(++maxId);
        }

        // With pos at or above 0, the slot selected by timerType is inserted at pos; otherwise
        // curTimer is appended.
        if (pos >= 0) {
            scheduleTimers.add(pos, getCurrentTimer());
        } else {
            scheduleTimers.add(curTimer);
        }
    }

    /**
     * False only when sceneMode is neither MANUAL nor NONE and all three lists are empty, for
     * example a default scene for which updateSceneMode chose DEVICE.
     */
    private boolean hasEditableItems() {
        return sceneMode == TriggerSource.MANUAL
                || sceneMode == TriggerSource.NONE
                || !getScene().timers.isEmpty()
                || !getScene().triggers.isEmpty()
                || !getScene().geofences.isEmpty();
    }

    /**
     * Null-safe case-insensitive equality: two nulls are equal, and null against a non-null value
     * is not.
     */
    private boolean equalsIgnoreCaseNullable(String str1, String str2) {
        if (str1 != null) {
            return str1.equalsIgnoreCase(str2);
        } else {
            return str2 == null;
        }
    }

    /**
     * Maps timerType to its slot; a type with no case here yields null.
     */
    private SceneTimer getCurrentTimer() {
        switch (timerType) {
            case INTERVAL:
                return intervalTimer;
            case WEEKLY:
                return weeklyTimer;
            case MONTHLY:
                return monthlyTimer;
            case ONCE:
                return onceTimer;
            case DAILY:
                return dailyTimer;
        }

        return null;
    }

    public static SceneEditor getInstance() {
        if (instance == null) {
            instance = new SceneEditor();
        }

        return instance;
    }

    public SceneTimer getWeeklyTimer() {
        return weeklyTimer;
    }

    /**
     * Installs the scene, which recomputes mode and action labels, then appends the account users.
     */
    public void loadScene(HttpSceneData sceneData) {
        applySceneData(sceneData);
        loadUsers();
    }

    /**
     * Position -1 makes insertTimer append the slot's timer unless a stored timer matches it.
     */
    public void addCurrentTimer() {
        SceneTimer timer = null;

        switch (getTimerType()) {
            case INTERVAL:
                timer = intervalTimer;
                break;
            case WEEKLY:
                timer = weeklyTimer;
                break;
            case MONTHLY:
                timer = monthlyTimer;
                break;
            case ONCE:
                timer = onceTimer;
                break;
            case DAILY:
                timer = dailyTimer;
                break;
            default:
                break;
        }

        insertTimer(timer, -1);
    }

    /**
     * pendingTimer is kept; callers that need it gone clear it separately.
     */
    public void clearTimers() {
        intervalTimer = null;
        dailyTimer = null;
        weeklyTimer = null;
        monthlyTimer = null;
        onceTimer = null;

        timerType = null;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isEditable() {
        return editable;
    }

    /**
     * Mode 1 needs editable items, mode 2 always allows saving, and any other mode never does.
     */
    public boolean canSave() {
        switch (editMode) {
            case 1:
                return hasEditableItems();
            case 2:
                return true;
            default:
                return false;
        }
    }

    /**
     * A trigger matches when its name equals the given one ignoring case and its device id is
     * equal. The first match is removed and the mode is recomputed. A null trigger or no match
     * returns -1 and leaves the list unchanged.
     */
    public int removeTrigger(Trigger trigger) {
        int position = -1;
        final Trigger triggerLookup = trigger;

        if (triggerLookup != null) {
            int index = -1;

            for (Trigger item : getScene().triggers) {
                ++index;

                if (item.getName().equalsIgnoreCase(triggerLookup.getName())
                        && item.getDeviceId().equals(triggerLookup.getDeviceId())) {
                    position = index;
                    break;
                }
            }
        }

        if (position >= 0) {
            getScene().triggers.remove(position);
            updateSceneMode();
        }

        return position;
    }

    public void setTimerType(ScheduleType timerType) {
        this.timerType = timerType;
    }

    public void setDailyTimer(SceneTimer dailyTimer) {
        this.dailyTimer = dailyTimer;
    }

    public void setPendingTimer(SceneTimer pendingTimer) {
        this.pendingTimer = pendingTimer;
    }

    public void setIntervalTimer(SceneTimer intervalTimer) {
        this.intervalTimer = intervalTimer;
    }

    public void setMonthlyTimer(SceneTimer monthlyTimer) {
        this.monthlyTimer = monthlyTimer;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public void setOnceTimer(SceneTimer onceTimer) {
        this.onceTimer = onceTimer;
    }

    public void setEditMode(int style) {
        editMode = style;
    }

    public void setSceneMode(TriggerSource sceneMode) {
        this.sceneMode = sceneMode;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }

    /**
     * The timer's type code is compared with each ScheduleType's getFieldCount. A daily-code timer
     * whose days of week are exactly "1,2,3,4,5,6,7" fills the daily slot, and any other day list
     * fills the weekly slot. An unmatched code changes nothing, and null clears every slot.
     */
    public void setTimer(SceneTimer timer) {
        if (timer != null) {
            final int timerType = timer.getType();

            if (timerType == ScheduleType.INTERVAL.getFieldCount()) {
                intervalTimer = timer;
                this.timerType = ScheduleType.INTERVAL;
            } else if (timerType == ScheduleType.DAILY.getFieldCount()) {
                if (TextUtils.equals(timer.getDaysOfWeek(), "1,2,3,4,5,6,7")) {
                    dailyTimer = timer;
                    this.timerType = ScheduleType.DAILY;
                } else {
                    weeklyTimer = timer;
                    this.timerType = ScheduleType.WEEKLY;
                }
            } else if (timerType == ScheduleType.MONTHLY.getFieldCount()) {
                monthlyTimer = timer;
                this.timerType = ScheduleType.MONTHLY;
            } else if (timerType == ScheduleType.ONCE.getFieldCount()) {
                onceTimer = timer;
                this.timerType = ScheduleType.ONCE;
            }
        } else {
            clearTimers();
        }
    }

    public void setSceneName(String name) {
        sceneName = name;
    }

    public void setWeeklyTimer(SceneTimer weeklyTimer) {
        this.weeklyTimer = weeklyTimer;
    }

    /**
     * A trigger with the same name, ignoring case, and an equal device id is replaced in place.
     * Otherwise the trigger is inserted at pendingTriggerIndex while that index is still in range,
     * which uses it up, or else appended. For example, replacing index 1 of three triggers leaves
     * two after the removal, so the new one returns at 1. Adding always sets sceneMode to NONE and
     * empties the timer slots.
     */
    public void addTrigger(Trigger trigger) {
        final Trigger triggerLookup = trigger;

        int position = -1;
        int index = -1;

        for (Trigger currentTrigger : getScene().triggers) {
            ++index;

            if (currentTrigger.getName().equalsIgnoreCase(triggerLookup.getName())
                && Objects.equals(currentTrigger.getDeviceId(), triggerLookup.getDeviceId())) {
                position = index;

                break;
            }
        }

        if (position >= 0) {
            getScene().triggers.set(position, trigger);
        } else if (pendingTriggerIndex >= 0 && pendingTriggerIndex < getScene().triggers.size()) {
            getScene().triggers.add(pendingTriggerIndex, trigger);

            pendingTriggerIndex = -1;
        } else {
            getScene().triggers.add(trigger);
        }

        sceneMode = TriggerSource.NONE;

        clearTimers();
    }

    /**
     * Actions are identified by delay: an equal delay replaces that action in place, any other
     * delay is appended, and the label is stored under the same delay.
     */
    public void putAction(HttpSceneAction action, String label) {
        int position = -1;
        int index = -1;
        final List<HttpSceneAction> groups = getScene().groups;

        for (HttpSceneAction currentAction : groups) {
            ++index;

            if (currentAction.getDelay() == action.getDelay()) {
                position = index;

                break;
            }
        }

        if (position == -1) {
            groups.add(action);
        } else {
            groups.set(position, action);
        }

        actionMap.put(action.getDelay(), label);
    }

    public boolean isModified() {
        return modified;
    }

    /**
     * Does nothing to the list unless a GeoTag exists for geofenceId. A non-zero oldId removes
     * that entry first and remembers its index. If an entry with the new id and direction already
     * exists, nothing is added. Otherwise a new one, owned by the tag's user, is inserted at the
     * old index so an edited geofence keeps its place, or appended. sceneMode becomes NONE even
     * when the tag lookup fails.
     */
    public void setGeofence(
            int oldId,
            boolean wasExit,
            int geofenceId,
            boolean exit) {
        GeoTag tag = DeviceLookup.findGeoTagById(geofenceId);

        if (getScene() != null && tag != null) {
            GeofenceScene geofenceSceneStub = null;
            int geofenceIndex = -1;
            int oldGeofenceIndex = -1;

            if (oldId != 0) {
                oldGeofenceIndex = removeGeofenceById(oldId, wasExit);
            }

            int i = -1;
            final HttpScene scene = getScene();

            while (++i < scene.geofences.size()) {
                GeofenceScene geofenceScene = scene.geofences.get(i);
                String status = exit ? "Exit" : "Enter";

                if (geofenceScene.getIdGeofence() == geofenceId
                        && geofenceScene.getStatus().equalsIgnoreCase(status)) {
                    geofenceSceneStub = geofenceScene;
                    geofenceIndex = i;
                    break;
                }
            }

            if (geofenceSceneStub == null) {
                String status = !exit ? "Enter" : "Exit";

                geofenceSceneStub = new GeofenceScene(geofenceId, (int) tag.pkUser, 1, status);
            }

            if (geofenceIndex < 0 && oldGeofenceIndex >= 0) {
                getScene().geofences.add(oldGeofenceIndex, geofenceSceneStub);
            } else if (geofenceIndex < 0) {
                getScene().geofences.add(geofenceSceneStub);
            }
        }

        sceneMode = TriggerSource.NONE;
    }

    /**
     * Recomputes the mode after the removal, so removing the last geofence can return the scene to
     * MANUAL or DEVICE.
     */
    public void removeGeofence(GeofenceScene scene, boolean exit) {
        removeGeofenceById(scene.getIdGeofence(), exit);
        updateSceneMode();
    }

    /**
     * Removes the first stored timer that matches by field values. A non-null pendingTimer is also
     * dropped, and all slots are emptied with it.
     */
    public void removeTimer(SceneTimer item) {
        SceneTimer timer = item;
        int index = -1;
        int position = -1;
        List<SceneTimer> scheduleTimers = getScene().timers;

        for (SceneTimer schedule : scheduleTimers) {
            ++index;

            if (isSameTimer(timer, schedule)) {
                position = index;
                break;
            }
        }

        if (position >= 0) {
            scheduleTimers.remove(position);
            updateSceneMode();
        }

        if (pendingTimer != null) {
            pendingTimer = null;

            clearTimers();
        }
    }

    /**
     * Stores the removed index for addTrigger; -1 when nothing matched, so the next addTrigger
     * appends.
     */
    public void selectTriggerForReplace(Trigger trigger) {
        pendingTriggerIndex = removeTrigger(trigger);
    }

    /**
     * With no timer type this returns false without a message. Daily timers fall to the default
     * case and always pass; other kinds need their slot to be set.
     */
    public boolean validate(Context context) {
        if (timerType == null) {
            return false;
        } else {
            switch (timerType) {
                case INTERVAL:
                    try {
                        // The last character and all spaces are removed before parsing, so "30x"
                        // becomes 30 and passes, while 0, 1441 or non-numeric text fails. Any
                        // exception here, including a null interval, leads to the error message
                        // below.
                        String original = intervalTimer.getInterval().substring(0,
                                intervalTimer.getInterval().length() - 1).replace(" ", "");
                        int value = Integer.parseInt(original);

                        if (value >= 1 && value <= 1440) {
                            break;
                        }
                    } catch (Exception error) {
                        // invalid input is reported below
                    }

                    showMessage(
                            context,
                            context.getString(R.string.ui7_error), String.format(
                                    "%s 1 - 1440",
                                    context.getString(R.string.ui7_scenes_enter_numeric_value_in_range)));

                    return false;
                case WEEKLY:
                    if (TextUtils.isEmpty(weeklyTimer.getDaysOfWeek())) {
                        showMessage(
                                context,
                                context.getString(R.string.ui7_error),
                                context.getString(R.string.ui7_scenes_select_at_least_one_day_of_week));

                        return false;
                    }

                    break;
                case ONCE:
                    String absoluteTime = onceTimer.getAbsoluteTime();

                    if (TextUtils.isEmpty(absoluteTime)) {
                        showMessage(
                                context,
                                context.getString(R.string.ui7_error),
                                context.getString(R.string.ui7_schedule_specific_date_time_in_the_past));

                        return false;
                    }

                    // The date is parsed with this pattern and the default locale; a parse failure
                    // leaves the controller's current time as the scheduled date.
                    SimpleDateFormat format =
                            new SimpleDateFormat("yyyy-M-d H:m", Locale.getDefault());
                    Date scheduled = new Date(StatusUpdateQuery.getControllerTimestamp());

                    try {
                        scheduled = format.parse(absoluteTime);
                    } catch (ParseException err) {
                        // keeps the current time as the scheduled date
                    }

                    // Compares against the controller's timestamp, not the phone clock, so the
                    // check follows controller time.
                    if (new Date(StatusUpdateQuery.getControllerTimestamp()).after(scheduled)) {
                        showMessage(
                                context,
                                context.getString(R.string.ui7_error),
                                context.getString(R.string.ui7_schedule_specific_date_time_in_the_past));

                        return false;
                    }

                    break;
                case MONTHLY:
                    if (TextUtils.isEmpty(monthlyTimer.getDaysOfMonth())) {
                        showMessage(
                                context,
                                context.getString(R.string.ui7_error),
                                context.getString(R.string.ui7_scenes_select_at_least_one_day_of_month));

                        return false;
                    }

                    break;
                default:
                    break;
            }

            return true;
        }
    }

    /**
     * Removes the first stored timer equal to the current slot and hands its index to insertTimer
     * with the pending timer, so an edited timer returns to its old position. For timers A, B and
     * C with the slot equal to B, B is removed at 1 and the new timer goes in at 1. Slots,
     * pendingTimer and mode are reset afterwards.
     */
    public void saveTimer() {
        List<SceneTimer> timers = getScene().timers;
        SceneTimer currentTimer = getCurrentTimer();
        int oldIndex = -1;

        if (currentTimer != null) {
            final int length = timers.size();

            // The oldIndex check ends the loop at the first match.
            for (int i = -1; ++i < length && oldIndex < 0; ) {
                SceneTimer oldTimer = timers.get(i);
                boolean sameTimer = isSameTimer(currentTimer, oldTimer);

                if (sameTimer) {
                    oldIndex = i;
                }
            }
        }

        if (oldIndex >= 0) {
            timers.remove(oldIndex);

            getScene().timers = timers;
        }

        insertTimer(getPendingTimer(), oldIndex);

        clearTimers();

        pendingTimer = null;

        updateSceneMode();
    }

    public ArrayList<OrderedItem> getUsers() {
        return users;
    }

    public ScheduleType getTimerType() {
        return timerType;
    }

    public SceneTimer getDailyTimer() {
        return dailyTimer;
    }

    public SceneTimer getPendingTimer() {
        return pendingTimer;
    }

    /**
     * Returns the first action of the singleton's scene with this delay, or null.
     */
    public HttpSceneAction findAction(int actionRef) {
        for (HttpSceneAction actionItem : SceneEditor.getInstance().getScene().groups) {
            if (actionItem.getDelay() == actionRef) {
                return actionItem;
            }
        }

        return null;
    }

    public SparseArray<String> getActionMap() {
        return actionMap;
    }

    public HttpSceneData getSceneData() {
        return sceneData;
    }

    public SceneTimer getIntervalTimer() {
        return intervalTimer;
    }

    public SceneTimer getMonthlyTimer() {
        return monthlyTimer;
    }

    public SceneTimer getOnceTimer() {
        return onceTimer;
    }

    /**
     * Never sees a null sceneData, because getOrCreateSceneData builds one first.
     */
    public HttpScene getScene() {
        return getOrCreateSceneData().scene;
    }

    /**
     * applySceneData sets sceneData before calling getScene, so there is no recursion. isDefault
     * is set only afterwards, so the mode computed during applySceneData uses the earlier
     * isDefault value.
     */
    public HttpSceneData getOrCreateSceneData() {
        if (sceneData == null) {
            final HttpSceneData.Builder sceneBuilder = new HttpSceneData.Builder();

            applySceneData(sceneBuilder.build());

            isDefault = true;
        }

        return sceneData;
    }

    public int getEditMode() {
        return editMode;
    }

    public TriggerSource getSceneMode() {
        return sceneMode;
    }

    public String getSceneName() {
        return sceneName;
    }
}
