package com.prilenia.uipro.scenes.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import androidx.recyclerview.widget.RecyclerView;

import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpActionData;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpScene;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpSceneAction;
import com.lordemex.domain.repositories.base.SceneRepository;
import com.lordemex.domain.useCases.scene.models.HttpSceneData;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.uipro.scenes.editor.SceneEditorActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The uipro scene editor (SceneDetailsActivity, as the scenes list opens it) against the stand-in
 * hub: an existing scene lists its actions and keeps them when saved; an action added through the
 * action editor (device, its action, save) is saved with the scene; a new scene gets its room and
 * a device action, is named when saved and reaches the hub; the users step lists the account's users;
 * actions deleted in edit mode and confirmed in the dialog leave the scene.
 */
@RunWith(RobolectricTestRunner.class)
public class SceneEditorScreenTest {
    private StandInHub stand;

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    private static List<HttpSceneData> hubScenes() throws Exception {
        SceneRepository scenes = DependencyProvider.instance.getAppComponent().getSceneProvider();
        return StandInHub.await(scenes.getSceneDataList().firstOrError()).values().get(0);
    }

    private static HttpSceneData scene(String name) throws Exception {
        for (HttpSceneData scene : hubScenes()) if (name.equals(scene.scene.name)) return scene;
        return null;
    }

    /** The devices the scene's actions set. */
    private static List<String> devices(HttpSceneData scene) {
        List<String> devices = new ArrayList<>();
        for (HttpSceneAction group : scene.scene.groups) {
            for (HttpActionData action : group.getActions()) devices.add(action.getDeviceId());
        }
        return devices;
    }

    /** Opens the scene as the scenes list does. */
    private static SceneDetailsActivity open(HttpSceneData scene) {
        return Robolectric.buildActivity(SceneDetailsActivity.class,
                SceneDetailsActivity.newIntent(RuntimeEnvironment.getApplication(), scene)).setup().get();
    }

    /** The action rows the screen shows. */
    private static RecyclerView actions(SceneDetailsActivity screen) throws Exception {
        RecyclerView list = screen.findViewById(R.id.activationRv);
        Until.idle(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** The scene details screen's own views, in the order its layout lists them (binding_N is child N - 1). */
    private static View part(SceneDetailsActivity screen, int binding) {
        ViewGroup root = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.fragment_container)).getChildAt(0);
        return root.getChildAt(binding - 1);
    }

    @Test
    public void anExistingSceneListsItsActionsAndKeepsThemWhenSaved() throws Exception {
        stand = SelectedHub.signIn("gus", "Secret-7");
        // the light switched on, the dimmer at its full level
        SceneDetailsActivity screen = open(scene("All lights on"));
        assertEquals(2, actions(screen).getAdapter().getItemCount());

        part(screen, 16).performClick();

        assertTrue("saved and closed", Until.idle(screen::isFinishing));
        HttpSceneData saved = scene("All lights on");
        assertTrue(saved.scene.groups.toString(), devices(saved).contains(stand.server.deviceId(stand.hub, "Living Room Light"))
                && devices(saved).contains(stand.server.deviceId(stand.hub, "Kitchen Dimmer")));
        assertEquals(2, actions(open(saved)).getAdapter().getItemCount());
    }

    @Test
    public void aSceneStartingAtTwoTimesOfDayKeepsBothTimes() throws Exception {
        stand = SelectedHub.account("gail", "Secret-7");
        stand.server.addDailyScene(stand.hub, "Twice a day", "08:00", "20:00");
        SelectedHub.select(stand, "gail", "Secret-7");

        assertEquals(2, scene("Twice a day").scene.timers.size());
    }

    /** The shown view with this text, or null. */
    private static View shown(View root, String text) {
        return ViewTree.find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** Taps the list row that shows this text, once it is shown (scrolling the lists down to it, as a person does). */
    private static void tapRow(View root, String text) throws Exception {
        assertTrue(text, Until.idle(() -> {
            if (shown(root, text) != null) return true;
            for (RecyclerView list : ViewTree.all(root, RecyclerView.class)) if (list.isShown()) list.scrollBy(0, list.getHeight() / 2);
            return false;
        }));
        View row = shown(root, text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
    }

    /** The activity the screen started next, once it started one. */
    private static Intent started(android.app.Activity screen) throws Exception {
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            StandInHub.idle();
            next = shadowOf(screen).getNextStartedActivity();
            Thread.sleep(50);
        }
        return next;
    }

    /**
     * Adds an action through the action editor as a person does: add action, Device, the device,
     * Done, its switch toggled, Save; the action is handed back to the scene's screen.
     */
    private static void addAction(SceneDetailsActivity screen, String device) throws Exception {
        part(screen, 8).performClick();
        Intent editor = started(screen);
        assertEquals(SceneEditorActivity.class.getName(), editor.getComponent().getClassName());
        SceneEditorActivity actions = Robolectric.buildActivity(SceneEditorActivity.class, editor).setup().get();
        View steps = actions.getWindow().getDecorView();
        tapRow(steps, "Device");
        tapRow(steps, device);
        shown(steps, actions.getString(R.string.ui7_general_ucase_done)).performClick();
        assertTrue("the device's action row", Until.idle(() -> ViewTree.find(steps, v -> v.getId() == R.id.switchButton) != null));
        ViewTree.find(steps, v -> v.getId() == R.id.switchButton).performClick();
        shown(steps, actions.getString(R.string.ui7_general_ucase_save)).performClick();
        assertTrue("the action handed back", Until.idle(actions::isFinishing));
        shadowOf(screen).receiveResult(editor, shadowOf(actions).getResultCode(), shadowOf(actions).getResultIntent());
    }

    @Test
    public void anActionAddedThroughTheActionEditorIsSavedWithTheScene() throws Exception {
        stand = SelectedHub.signIn("gwen", "Secret-7");
        // the light and the dimmer switched off
        SceneDetailsActivity screen = open(scene("All lights off"));
        assertEquals(2, actions(screen).getAdapter().getItemCount());

        // the lock, locked now, is to be unlocked
        addAction(screen, "Front Door Lock");
        RecyclerView rows = screen.findViewById(R.id.activationRv);
        assertTrue("the lock among the scene's actions", Until.idle(() -> rows.getAdapter().getItemCount() == 3));

        part(screen, 16).performClick();

        assertTrue("saved and closed", Until.idle(screen::isFinishing));
        List<String> saved = devices(scene("All lights off"));
        assertTrue(saved.toString(), saved.contains(stand.server.deviceId(stand.hub, "Front Door Lock"))
                && saved.contains(stand.server.deviceId(stand.hub, "Living Room Light")) && saved.contains(stand.server.deviceId(stand.hub, "Kitchen Dimmer")));
    }

    @Test
    public void aNewSceneWithItsRoomAndADeviceActionIsSavedAtTheHub() throws Exception {
        stand = SelectedHub.signIn("gia", "Secret-7");
        // a new scene, as the scenes list's add button opens it on a new-firmware hub
        SceneDetailsActivity screen = open(null);
        SceneEditorViewModel scene = new ViewModelProvider(screen).get(SceneEditorViewModel.class);

        part(screen, 13).performClick();
        StandInHub.idle();
        Fragment details = screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        DialogFragment rooms = (DialogFragment) details.getChildFragmentManager().findFragmentByTag("AssignRoomFragment");
        RecyclerView roomList = ViewTree.all(rooms.getDialog().getWindow().getDecorView(), RecyclerView.class).get(0);
        assertTrue("the hub's rooms listed", Until.idle(() -> ViewTree.find(roomList, v -> v instanceof TextView && "Kitchen".contentEquals(((TextView) v).getText())) != null));
        View kitchen = ViewTree.find(roomList, v -> v instanceof TextView && "Kitchen".contentEquals(((TextView) v).getText()));
        while (kitchen.getParent() != roomList) kitchen = (View) kitchen.getParent();
        kitchen.performClick();
        rooms.getDialog().findViewById(R.id.saveBtn).performClick();
        assertTrue("the room chosen", Until.idle(() -> "Kitchen".equals(scene.getRoomName().getValue())));

        addAction(screen, "Kitchen Dimmer");
        RecyclerView rows = screen.findViewById(R.id.activationRv);
        assertTrue("the dimmer among the scene's actions", Until.idle(() -> rows.getAdapter().getItemCount() == 1));

        part(screen, 16).performClick();
        assertTrue("asked for a name", Until.idle(() -> details.getChildFragmentManager().findFragmentByTag("SceneNameFragment") != null));
        DialogFragment name = (DialogFragment) details.getChildFragmentManager().findFragmentByTag("SceneNameFragment");
        assertTrue(Until.idle(() -> name.getDialog() != null));
        View nameView = name.getDialog().getWindow().getDecorView();
        ((TextView) ViewTree.find(nameView, v -> v instanceof EditText)).setText("Kitchen evening");
        name.getDialog().findViewById(R.id.saveBtn).performClick();

        assertTrue("saved and closed", Until.idle(screen::isFinishing));
        HttpSceneData saved = scene("Kitchen evening");
        assertTrue(String.valueOf(hubScenes()), saved != null && devices(saved).contains(stand.server.deviceId(stand.hub, "Kitchen Dimmer")));
    }

    @Test
    public void theUsersStepListsTheAccountsUsers() throws Exception {
        stand = SelectedHub.signIn("gil", "Secret-7");
        SceneDetailsActivity screen = open(scene("All lights on"));
        actions(screen);

        part(screen, 18).performClick();
        SceneEditorActivity step = Robolectric.buildActivity(SceneEditorActivity.class, started(screen)).setup().get();
        RecyclerView list = ViewTree.all(step.getWindow().getDecorView(), RecyclerView.class).get(0);
        assertTrue("the account's users listed", Until.idle(() -> list.getChildCount() > 0));
    }

    @Test
    public void actionsDeletedThroughTheirConfirmationLeaveTheScene() throws Exception {
        stand = SelectedHub.signIn("gemma", "Secret-7");
        // the light switched on 30 s after the dimmer, its group listed first (the hub lists groups as it keeps them)
        HttpSceneData on = scene("All lights on");
        String light = stand.server.deviceId(stand.hub, "Living Room Light");
        List<HttpActionData> later = new ArrayList<>(), now = new ArrayList<>();
        for (HttpSceneAction group : on.scene.groups) for (HttpActionData action : group.getActions()) (light.equals(action.getDeviceId()) ? later : now).add(action);
        List<HttpSceneAction> groups = new ArrayList<>(List.of(new HttpSceneAction(30, later), new HttpSceneAction(0, now)));
        SceneDetailsActivity screen = open(new HttpSceneData(new HttpScene.Builder(on.scene).setGroups(groups).build(), on.room, on.triggerGroups));
        addAction(screen, "Front Door Lock");
        RecyclerView rows = screen.findViewById(R.id.activationRv);
        assertTrue("the dimmer, the lock, the delay and the light", Until.idle(() -> rows.getAdapter().getItemCount() == 4));

        // edit; the delayed group's last action deleted, then one of the group without delay
        part(screen, 2).performClick();
        Fragment details = screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        for (String device : List.of("Living Room Light", "Kitchen Dimmer")) {
            assertTrue(device, Until.idle(() -> shown(rows, device) != null
                    && ((View) shown(rows, device).getParent()).findViewById(R.id.scene_details_action_item_part2).isShown()));
            ((View) shown(rows, device).getParent()).findViewById(R.id.scene_details_action_item_part2).performClick();
            assertTrue("asked to confirm", Until.idle(() -> details.getChildFragmentManager().findFragmentByTag("ConfirmDialogFragment") != null));
            DialogFragment confirm = (DialogFragment) details.getChildFragmentManager().findFragmentByTag("ConfirmDialogFragment");
            assertTrue(Until.idle(() -> confirm.getDialog() != null));
            // the question heads the dialog, its warning below it
            List<TextView> words = ViewTree.all(confirm.requireView(), TextView.class);
            assertEquals(screen.getString(R.string.ui8_delete_action_question), words.get(0).getText().toString());
            assertEquals(screen.getString(R.string.ui8_delete_action_warning), words.get(1).getText().toString());
            confirm.getDialog().findViewById(R.id.delete_btn).performClick();
            assertTrue(device + " gone", Until.idle(() -> shown(rows, device) == null
                    && details.getChildFragmentManager().findFragmentByTag("ConfirmDialogFragment") == null));
        }

        part(screen, 16).performClick();
        assertTrue("saved and closed", Until.idle(screen::isFinishing));
        assertEquals(List.of(stand.server.deviceId(stand.hub, "Front Door Lock")), devices(scene("All lights on")));
    }
}
