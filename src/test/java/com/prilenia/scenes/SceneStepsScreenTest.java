package com.prilenia.scenes;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.lordemex.android.R;
import com.lordemex.domain.controller.CurrentUserDataLoader;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.common.roomitems.ListComponent;
import com.prilenia.scene.model.DeviceEntry;
import com.prilenia.scenes.activities.ActionsActivity;
import com.prilenia.scenes.activities.SceneStepActivity;
import com.prilenia.scenes.activities.SelectDeviceForActionActivity;
import com.prilenia.ui.list.items.ListItemType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The old scene editor (SceneStepActivity and the screens its steps open) on an old-firmware hub
 * the stand-in plays: a scene made through its three steps (a light's action, a name) is saved
 * on the hub.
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
        stand = SelectedHub.account("sam", "Secret-10");
        stand.hub = stand.server.addLegacyController("sam");
        SelectedHub.select(stand, "sam", "Secret-10");
        assertTrue("user data of the old-firmware hub", Until.idle(() -> CurrentUserDataLoader.getCurrentUserData() != null));

        // step 1 (when): as a new scene starts; step 2 (what): the device picker
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SceneStepActivity.class).putExtra("SceneStep", 1).putExtra("SceneIsNew", true);
        step(Robolectric.buildActivity(SceneStepActivity.class, start).setup().get()).findViewById(R.id.nextLayout).performClick();
        ListView what = step(next(SceneStepActivity.class)).findViewById(R.id.listView);
        int selectDevices = row(what, ListItemType.ITEM_SCENE_SELECT_DEVICE);
        what.performItemClick(what.getAdapter().getView(selectDevices, null, what), selectDevices, 9);

        // the light picked, its "on/off" button pressed in the actions screen, saved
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

        // back on step 2, on to step 3 (name), saved
        step(next(SceneStepActivity.class)).findViewById(R.id.nextLayout).performClick();
        SceneStepActivity name = step(next(SceneStepActivity.class));
        ListView last = name.findViewById(R.id.listView);
        ((EditText) last.getAdapter().getView(row(last, ListItemType.ITEM_SCENE_NAME), null, last).findViewById(R.id.nameSceneEditText)).setText("Evening");
        name.findViewById(R.id.saveButton).performClick();

        String number = stand.server.legacyDeviceNumber(stand.hub, "Living Room Light");
        assertTrue(stand.server.legacyScenes(stand.hub), Until.idle(() -> stand.server.legacyScenes(stand.hub)
                .matches(".*\"name\":\"Evening\".*\"device\":\"" + number + "\",\"service\":\"urn:upnp-org:serviceId:SwitchPower1\",\"action\":\"SetTarget\".*")));
    }
}
