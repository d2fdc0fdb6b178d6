package com.prilenia.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.controller.userdata.http.geofence.GeoTag;
import com.lordemex.domain.controller.CurrentUserDataLoader;
import com.lordemex.domain.geofence.SaveGeofenceTagUseCase;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpSceneAction;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.actionbuilder.SceneEditor;
import com.prilenia.Until;
import com.prilenia.base.views.timepickerwithseconds.view.TimePicker;
import com.prilenia.common.roomitems.ListComponent;
import com.prilenia.scene.model.DeviceEntry;
import com.prilenia.scenes.activities.ActionsActivity;
import com.prilenia.scenes.activities.EventsActivity;
import com.prilenia.scenes.activities.SceneStepActivity;
import com.prilenia.scenes.activities.SelectGeofenceActivity;
import com.prilenia.scenes.activities.SelectDelayActivity;
import com.prilenia.scenes.activities.SelectHouseModeActivity;
import com.prilenia.scenes.activities.SelectUsersActivity;
import com.prilenia.scenes.activities.SelectDeviceForActionActivity;
import com.prilenia.scenes.views.SceneTriggerTabLayout;
import com.prilenia.ui.list.items.ListItemType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The old scene editor (SceneStepActivity and the screens its steps open) on an old-firmware hub
 * the stand-in plays: a scene made through its three steps (a light's action, a name) is saved
 * on the hub; so are scenes that notify the user, triggered by entering the user's geofence (once,
 * even when picked twice) or by a device's event (the door sensor tripped, in any mode but Home),
 * or run on a schedule; an action that waits a delay is saved in its delay's group.
 */
@RunWith(RobolectricTestRunner.class)
public class SceneStepsScreenTest {
    private StandInHub stand;

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    /** The screen the last one started, launched with its intent. */
    private static <A extends Activity> A next(Class<A> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(String.valueOf(intent), intent != null && intent.getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static SceneStepActivity step(SceneStepActivity step) throws InterruptedException {
        assertTrue("steps listed", Until.idle(() -> step.getStepFragment().getStepAdapter() != null));
        return step;
    }

    /** The index of the first row of the list whose item has the given type or is the named device. */
    private static int row(ListView list, Object typeOrDeviceName) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            ListComponent item = (ListComponent) list.getAdapter().getItem(i);
            if (item.getType() == typeOrDeviceName || item.getValue() instanceof DeviceEntry
                    && ((DeviceEntry) item.getValue()).getDevice().getDevice().name.equals(typeOrDeviceName)) return i;
        }
        throw new AssertionError("no row " + typeOrDeviceName);
    }

    @Test
    public void aSceneMadeThroughItsStepsIsSavedOnTheHub() throws Exception {
        selectOldHub("sam");

        // step 1 (when): as a new scene starts; step 2 (what): the device picker
        newScene().findViewById(R.id.nextLayout).performClick();
        ListView what = step(next(SceneStepActivity.class)).findViewById(R.id.listView);
        int selectDevices = row(what, ListItemType.ITEM_SCENE_SELECT_DEVICE);
        what.performItemClick(what.getAdapter().getView(selectDevices, null, what), selectDevices, 9);

        lightActionNamedAndSaved("Evening");

        String number = stand.server.legacyDeviceNumber(stand.hub, "Living Room Light");
        assertTrue(stand.server.legacyScenes(stand.hub), Until.idle(() -> stand.server.legacyScenes(stand.hub)
                .matches(".*\"name\":\"Evening\".*\"device\":\"" + number + "\",\"service\":\"urn:upnp-org:serviceId:SwitchPower1\",\"action\":\"SetTarget\".*")));
    }

    /**
     * In the device picker step 2 opened, the light picked, its "on/off" button pressed in the
     * actions screen, saved; back on step 2, on to step 3, named, saved.
     */
    private static void lightActionNamedAndSaved(String sceneName) throws InterruptedException {
        SelectDeviceForActionActivity picker = next(SelectDeviceForActionActivity.class);
        assertTrue("devices listed", Until.idle(() -> ((ListView) picker.findViewById(R.id.devicesListView)).getAdapter().getCount() > 2));
        ListView devices = picker.findViewById(R.id.devicesListView);
        int light = row(devices, "Living Room Light");
        devices.performItemClick(devices.getAdapter().getView(light, null, devices), light, 6);
        picker.findViewById(R.id.nextButton).performClick();
        ActionsActivity actions = next(ActionsActivity.class);
        StandInHub.idle();
        ListView actionRows = actions.findViewById(R.id.listView);
        actionRows.getAdapter().getView(1, null, actionRows).findViewById(R.id.buttonControl).performClick();
        actions.findViewById(R.id.saveButton).performClick();

        step(next(SceneStepActivity.class)).findViewById(R.id.nextLayout).performClick();
        SceneStepActivity name = step(next(SceneStepActivity.class));
        ListView last = name.findViewById(R.id.listView);
        ((EditText) last.getAdapter().getView(row(last, ListItemType.ITEM_SCENE_NAME), null, last).findViewById(R.id.nameSceneEditText)).setText(sceneName);
        name.findViewById(R.id.saveButton).performClick();
    }

    /** An old-firmware hub the user's account holds, selected, its user data loaded. */
    private void selectOldHub(String user) throws Exception {
        stand = SelectedHub.account(user, "Secret-10");
        stand.hub = stand.server.addLegacyController(user);
        SelectedHub.select(stand, user, "Secret-10");
        assertTrue("user data of the old-firmware hub", Until.idle(() -> CurrentUserDataLoader.getCurrentUserData() != null));
    }

    /** In step 1's device tab, the door sensor and then its first event picked and validated. */
    private static void doorSensorEventPicked(SceneStepActivity when) throws InterruptedException {
        ListView devices = ((ListView) when.findViewById(R.id.listView)).findViewById(R.id.devicesListView);
        // only devices whose type describes events are offered (here the door sensor, under its room)
        assertTrue("devices listed", Until.idle(() -> devices.getAdapter() != null && devices.getAdapter().getCount() == 2));
        int sensor = row(devices, "Back Door Sensor");
        devices.performItemClick(devices.getAdapter().getView(sensor, null, devices), sensor, 6);
        EventsActivity events = next(EventsActivity.class);
        ListView offered = events.findViewById(R.id.listView);
        assertTrue("events listed", Until.idle(() -> offered.getAdapter() != null && offered.getAdapter().getCount() > 0));
        offered.performItemClick(offered.getAdapter().getView(0, null, offered), 0, offered.getAdapter().getItemId(0));
        events.findViewById(R.id.validateButton).performClick();
    }

    private static SceneStepActivity newScene() throws InterruptedException {
        return step(newSceneSteps().get());
    }

    private static ActivityController<SceneStepActivity> newSceneSteps() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SceneStepActivity.class).putExtra("SceneStep", 1).putExtra("SceneIsNew", true);
        return Robolectric.buildActivity(SceneStepActivity.class, start).setup();
    }

    /** The step 3 row of the given id clicked. */
    private static void click(ListView rows, long id) {
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (rows.getAdapter().getItemId(i) == id) rows.performItemClick(rows.getAdapter().getView(i, null, rows), i, id);
        }
    }

    /**
     * From step 1 on through step 2 (what) to step 3, whose users row has the scene notify the
     * user (and its modes row, with notHome, leaves out the Home mode); named, saved.
     */
    private static void notifyUserAndSave(SceneStepActivity when, String name, boolean notHome) throws InterruptedException {
        when.findViewById(R.id.nextLayout).performClick();
        step(next(SceneStepActivity.class)).findViewById(R.id.nextLayout).performClick();
        SceneStepActivity last = step(next(SceneStepActivity.class));
        ListView rows = last.findViewById(R.id.listView);
        if (notHome) {
            click(rows, 12);
            SelectHouseModeActivity modes = next(SelectHouseModeActivity.class);
            ListView modeRows = modes.findViewById(R.id.modesListView);
            modeRows.getAdapter().getView(0, null, modeRows).performClick();
            modes.findViewById(R.id.doneButton).performClick();
        }
        click(rows, 13);
        SelectUsersActivity users = next(SelectUsersActivity.class);
        ListView people = users.findViewById(R.id.modesListView);
        people.performItemClick(people.getAdapter().getView(0, null, people), 0, people.getAdapter().getItemId(0));
        users.findViewById(R.id.doneButton).performClick();
        ((EditText) rows.getAdapter().getView(row(rows, ListItemType.ITEM_SCENE_NAME), null, rows).findViewById(R.id.nameSceneEditText)).setText(name);
        last.findViewById(R.id.saveButton).performClick();
    }

    /**
     * Step 1 (when) of a new scene on the old hub, with the user's geofence saved: the location tab
     * of the trigger row, whose geofences button opens the geofence picker.
     */
    private SceneStepActivity newSceneAtTheLocationTab(String user) throws Exception {
        selectOldHub(user);
        saveHomeGeofence();
        SceneStepActivity when = newScene();
        when.findViewById(R.id.listView).findViewById(R.id.locationText).performClick();
        StandInHub.idle();
        return when;
    }

    /** The user's geofence, as the geofences screen saves it. */
    private static void saveHomeGeofence() throws InterruptedException {
        rx.observers.TestSubscriber<Object> saved = new rx.observers.TestSubscriber<>();
        new SaveGeofenceTagUseCase(new GeoTag.Builder().setName("Home").setIsHome(1)
                .setLatitude(40.5).setLongitude(-74.25).setRadius(150).setAddress("1 Main Street").build()).execute().subscribe(saved);
        assertTrue(Until.idle(() -> saved.getCompletions() + saved.getOnErrorEvents().size() > 0));
        saved.assertNoErrors();
    }

    /** The trigger row's geofences button opens the picker; the one geofence picked, validated. */
    private static void pickTheGeofence(ListView rows) throws InterruptedException {
        rows.findViewById(R.id.geofencesButton).performClick();
        SelectGeofenceActivity picker = next(SelectGeofenceActivity.class);
        ListView geofences = picker.findViewById(R.id.listView);
        assertTrue("geofences listed", Until.idle(() -> geofences.getAdapter().getCount() == 1));
        geofences.performItemClick(geofences.getAdapter().getView(0, null, geofences), 0, geofences.getAdapter().getItemId(0));
        picker.findViewById(R.id.validateButton).performClick();
    }

    @Test
    public void aSceneTriggeredByEnteringAGeofenceIsSavedOnTheHub() throws Exception {
        SceneStepActivity when = newSceneAtTheLocationTab("sue");
        pickTheGeofence(when.findViewById(R.id.listView));
        notifyUserAndSave(when, "Welcome", false);

        long user = Injection.provideCurrentUserPK();
        assertTrue(stand.server.legacyScenes(stand.hub), Until.idle(() -> stand.server.legacyScenes(stand.hub).matches(".*\"name\":\"Welcome\".*\"users\":\""
                + user + "\".*\"geofences\":\\[\\{\"idgeofence\":\\d+,\"iduser\":" + user + ",\"enabled\":1,\"status\":\"Enter\".*")));
    }

    @Test
    public void aGeofencePickedTwiceIsSavedOnceOnTheHub() throws Exception {
        SceneStepActivity when = newSceneAtTheLocationTab("sky");
        ListView rows = when.findViewById(R.id.listView);
        pickTheGeofence(rows);
        pickTheGeofence(rows);
        notifyUserAndSave(when, "Arrival", false);

        assertTrue(stand.server.legacyScenes(stand.hub), Until.idle(() -> stand.server.legacyScenes(stand.hub)
                .matches(".*\"name\":\"Arrival\".*\"geofences\":\\[\\{\"idgeofence\":\\d+,[^{}]*\"status\":\"Enter\"[^{}]*}].*")));
    }

    @Test
    public void aSceneTriggeredByADeviceEventInTheModesChosenIsSavedOnTheHub() throws Exception {
        selectOldHub("sid");

        // step 1 (when): the device tab of a new scene's trigger row lists the devices; the door
        // sensor's events screen offers what its type describes (static_data eventList2)
        SceneStepActivity when = newScene();
        doorSensorEventPicked(when);
        notifyUserAndSave(when, "Door alarm", true);

        String number = stand.server.legacyDeviceNumber(stand.hub, "Back Door Sensor");
        assertTrue(stand.server.legacyScenes(stand.hub), Until.idle(() -> stand.server.legacyScenes(stand.hub).matches(".*\"name\":\"Door alarm\".*\"modeStatus\":\"2,3,4\".*\"triggers\":\\[\\{\"device\":\""
                + number + "\",.*\"template\":\"1\",\"arguments\":\\[\\{\"id\":\"1\",\"value\":\"1\".*")));
    }

    @Test
    public void aSceneRunOnAScheduleIsSavedOnTheHub() throws Exception {
        selectOldHub("sal");

        // step 1 (when): the schedule tab of a new scene's trigger row; every 15 minutes
        SceneStepActivity when = newScene();
        ListView rows = when.findViewById(R.id.listView);
        rows.findViewById(R.id.scheduleText).performClick();
        StandInHub.idle();
        ((EditText) rows.findViewById(R.id.intervalEditText)).setText("15");
        rows.findViewById(R.id.validateButton).performClick();
        notifyUserAndSave(when, "Quarterly", false);

        assertTrue(stand.server.legacyScenes(stand.hub), Until.idle(() -> stand.server.legacyScenes(stand.hub)
                .matches(".*\"name\":\"Quarterly\".*\"timers\":\\[\\{[^}]*\"interval\":\"15m\".*")));
    }

    @Test
    public void aSceneWhoseActionWaitsADelayIsSavedWithItOnTheHub() throws Exception {
        selectOldHub("dee");

        // step 2 (what): the delayed action row; wait 2 minutes (the time picker's dialog), then the light's action
        newScene().findViewById(R.id.nextLayout).performClick();
        click(step(next(SceneStepActivity.class)).findViewById(R.id.listView), 10);
        SelectDelayActivity delay = next(SelectDelayActivity.class);
        delay.findViewById(R.id.waitLayout).performClick();
        delay.findViewById(R.id.timeButton).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TimePicker) ((ViewGroup) picker.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setCurrentMinute(2);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandInHub.idle();
        delay.findViewById(R.id.validateButton).performClick();
        lightActionNamedAndSaved("Later");

        assertTrue(stand.server.legacyScenes(stand.hub), Until.idle(() -> stand.server.legacyScenes(stand.hub)
                .matches(".*\"name\":\"Later\".*\"groups\":\\[.*\\{\"delay\":120,\"actions\":\\[\\{\"device\".*")));
    }

    @Test
    public void aDelayedGroupIsNotGivenTheDelayOfAnotherGroup() throws Exception {
        selectOldHub("uma");
        // a scene whose actions run at once and after 2 minutes, in the editor
        SceneEditor.reset();
        List<HttpSceneAction> groups = SceneEditor.getInstance().getScene().groups;
        groups.addAll(Arrays.asList(new HttpSceneAction(0, new ArrayList<>()), new HttpSceneAction(120, new ArrayList<>())));
        try {
            // the 2-minute group's edit button (old firmware) opens the delay screen; "immediately" picked
            SelectDelayActivity delay = Robolectric.buildActivity(SelectDelayActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    SelectDelayActivity.class).putExtra("DelayParam", 120)).setup().get();
            delay.findViewById(R.id.immediatelyTextView).performClick();
            delay.findViewById(R.id.validateButton).performClick();

            assertEquals(120, groups.get(1).getDelay());
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            SceneEditor.reset();
        }
    }

    @Test
    public void aDeviceTriggerLimitedToDaysAndHoursIsSavedWithThemOnTheHub() throws Exception {
        selectOldHub("tia");

        // step 1: the door sensor's event; back on step 1, which now lists the trigger
        ActivityController<SceneStepActivity> steps = newSceneSteps();
        SceneStepActivity when = step(steps.get());
        doorSensorEventPicked(when);
        steps.pause().resume();
        StandInHub.idle();

        // the trigger's interval: Saturday and Sunday left out, from 08:30 (to 23:59), done
        ListView rows = when.findViewById(R.id.listView);
        rows.findViewById(R.id.restrictIntervalImageView).performClick();
        StandInHub.idle();
        rows.findViewById(R.id.timeIntervalCheck).performClick();
        ViewGroup days = rows.findViewById(R.id.daysLayout);
        days.findViewWithTag(6).performClick();
        days.findViewWithTag(7).performClick();
        rows.findViewById(R.id.timeButton).performClick();
        TimePickerDialog from = (TimePickerDialog) ShadowDialog.getLatestDialog();
        from.updateTime(8, 30);
        from.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        rows.findViewById(R.id.doneButton).performClick();
        notifyUserAndSave(when, "Weekdays", false);

        String number = stand.server.legacyDeviceNumber(stand.hub, "Back Door Sensor");
        assertTrue(stand.server.legacyScenes(stand.hub), Until.idle(() -> stand.server.legacyScenes(stand.hub).matches(".*\"name\":\"Weekdays\".*\"triggers\":\\[\\{\"device\":\""
                + number + "\",[^}]*\"start_time\":\"08:30\",\"stop_time\":\"23:59\",\"days_of_week\":\"1,2,3,4,5\".*")));
    }

    @Test
    public void theTriggerTabsInAThemedContextRefresh() throws Exception {
        selectOldHub("tom");
        SceneStepActivity when = newScene();

        // the trigger row's tabs inflated in a theme wrapper of the steps screen, as a themed layout inflates them
        SceneTriggerTabLayout tabs = (SceneTriggerTabLayout) LayoutInflater.from(new ContextThemeWrapper(when, R.style.AppTheme))
                .inflate(R.layout.scene_trigger_tab, null);
        tabs.refresh();
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.tabsLayout).getVisibility());
    }
}
