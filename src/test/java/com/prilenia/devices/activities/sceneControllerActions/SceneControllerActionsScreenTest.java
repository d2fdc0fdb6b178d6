package com.prilenia.devices.activities.sceneControllerActions;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.lordemex.android.R;
import com.lordemex.domain.controller.CurrentUserDataLoader;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.devices.activities.SceneControllerActivity;
import com.prilenia.devices.components.PluginComponent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A scene controller's button actions (SceneControllerActivity, its scene controller row, then
 * SceneControllerActionsActivity) on an old-firmware hub the stand-in plays: a house mode picked
 * for the first button's press is the controller's shortcut on the hub.
 */
@RunWith(RobolectricTestRunner.class)
public class SceneControllerActionsScreenTest {
    private StandInHub stand;

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void aPickedModeIsTheButtonsShortcutOnTheHub() throws Exception {
        stand = SelectedHub.account("cal", "Secret-10");
        stand.hub = stand.server.addLegacyController("cal");
        SelectedHub.select(stand, "cal", "Secret-10");
        assertTrue("user data of the old-firmware hub", Until.idle(() -> CurrentUserDataLoader.getCurrentUserData() != null));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SceneControllerActivity.class)
                .putExtra("DeviceIdParam", stand.server.legacyDeviceNumber(stand.hub, "Wall Controller")).putExtra("DeviceNameParam", "Wall Controller");
        SceneControllerActivity screen = Robolectric.buildActivity(SceneControllerActivity.class, open).setup().get();
        ListView list = screen.getPluginsFragment().getView().findViewById(R.id.listView);
        assertTrue("scene controller row", Until.idle(() -> row(list, 4) >= 0));

        list.getAdapter().getView(row(list, 4), null, list).performClick();
        SceneControllerActionsActivity actions = Robolectric.buildActivity(SceneControllerActionsActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        StandInHub.idle();
        SceneControllerActionsFragment fragment = (SceneControllerActionsFragment) actions.getSupportFragmentManager().findFragmentByTag("TAG_FRAGMENT_SCENE_CONTROLLER");
        fragment.getViewModel().getOptionSelectedListener().onSelected("1=0-2");

        assertTrue(stand.server.legacyDeviceState(stand.hub, "Wall Controller", "SceneShortcuts"), Until.idle(() ->
                "1=0-2,2=0-0,3=0-0,4=0-0".equals(stand.server.legacyDeviceState(stand.hub, "Wall Controller", "SceneShortcuts"))));
    }

    /** The position of the row with the given component id, or -1. */
    private static int row(ListView list, int id) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (((PluginComponent) list.getAdapter().getItem(i)).getId() == id) return i;
        }
        return -1;
    }
}
