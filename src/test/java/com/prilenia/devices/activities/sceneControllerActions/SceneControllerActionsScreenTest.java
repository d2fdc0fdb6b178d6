package com.prilenia.devices.activities.sceneControllerActions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordemex.android.R;
import com.lordemex.domain.controller.CurrentUserDataLoader;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;
import com.prilenia.devices.activities.SceneControllerActivity;
import com.prilenia.devices.components.PluginComponent;
import com.prilenia.devices.fragments.PickActionDialogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A scene controller's button actions (SceneControllerActivity, its scene controller row, then
 * SceneControllerActionsActivity) on an old-firmware hub the stand-in plays: a house mode picked
 * for the first button's press is the controller's shortcut on the hub; the scene choice offers
 * the hub's scenes, and a scene picked there is the shortcut.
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

        // the Away mode (key 2)
        pickForFirstButton(RuntimeEnvironment.getApplication().getString(R.string.ui7_preset_mode_away), 5);

        assertTrue(stand.server.legacyDeviceState(stand.hub, "Wall Controller", "SceneShortcuts"), Until.idle(() ->
                "1=0-2,2=0-0,3=0-0,4=0-0".equals(stand.server.legacyDeviceState(stand.hub, "Wall Controller", "SceneShortcuts"))));
    }

    @Test
    public void aSceneOfTheHubIsOfferedAndPickedForTheFirstButton() throws Exception {
        stand = SelectedHub.account("cai", "Secret-10");
        stand.hub = stand.server.addLegacyController("cai");
        SelectedHub.select(stand, "cai", "Secret-10");
        // a scene made on the hub while the app is connected, after it read the hub's data
        assertTrue("user data of the old-firmware hub", Until.idle(() -> CurrentUserDataLoader.getCurrentUserData() != null));
        String scene = stand.server.addLegacyScene(stand.hub, "Movie night");

        // after the five house mode choices (no action included), the hub's scene
        pickForFirstButton("Movie night", 6);

        assertTrue(stand.server.legacyDeviceState(stand.hub, "Wall Controller", "SceneShortcuts"), Until.idle(() ->
                ("1=" + scene + "-0,2=0-0,3=0-0,4=0-0").equals(stand.server.legacyDeviceState(stand.hub, "Wall Controller", "SceneShortcuts"))));
    }

    /** Opens the wall controller's button actions, the first button's choice, picks the row showing the given name and confirms with Ok. */
    private void pickForFirstButton(String choice, int choices) throws Exception {
        assertTrue("user data of the old-firmware hub", Until.idle(() -> CurrentUserDataLoader.getCurrentUserData() != null));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SceneControllerActivity.class)
                .putExtra("DeviceIdParam", stand.server.legacyDeviceNumber(stand.hub, "Wall Controller")).putExtra("DeviceNameParam", "Wall Controller");
        SceneControllerActivity screen = Robolectric.buildActivity(SceneControllerActivity.class, open).setup().get();
        ListView list = screen.getPluginsFragment().getView().findViewById(R.id.listView);
        assertTrue("scene controller row", Until.idle(() -> row(list, 4) >= 0));
        list.getAdapter().getView(row(list, 4), null, list).performClick();
        SceneControllerActionsActivity actions = Robolectric.buildActivity(SceneControllerActionsActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        SceneControllerActionsFragment fragment = (SceneControllerActionsFragment) actions.getSupportFragmentManager().findFragmentByTag("TAG_FRAGMENT_SCENE_CONTROLLER");
        RecyclerView buttons = ViewTree.all(fragment.getView(), RecyclerView.class).get(0);
        assertTrue("the first button's row", Until.idle(() -> buttons.getChildCount() > 0));

        buttons.getChildAt(0).performClick();
        StandInHub.idle();
        PickActionDialogFragment dialog = (PickActionDialogFragment) actions.getSupportFragmentManager().findFragmentByTag("dialog");
        RecyclerView rows = dialog.getView().findViewById(R.id.rVPickAction);
        assertEquals(choices, rows.getAdapter().getItemCount());
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 4000);
        View name = ViewTree.find(rows, v -> v instanceof TextView && choice.contentEquals(((TextView) v).getText()));
        assertTrue(choice + " shown", name != null && name.getVisibility() == View.VISIBLE);
        ((View) name.getParent()).performClick();
        ViewTree.find(dialog.getView(), v -> v instanceof TextView && "Ok".contentEquals(((TextView) v).getText())).performClick();
    }

    /** The position of the row with the given component id, or -1. */
    private static int row(ListView list, int id) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (((PluginComponent) list.getAdapter().getItem(i)).getId() == id) return i;
        }
        return -1;
    }
}
