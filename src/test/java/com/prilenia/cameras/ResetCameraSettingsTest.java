/*
 * Checks the reset row of a camera's settings list by building the row directly: a
 * PluginDetailsComponent bound to a camera the server added, rendered through
 * PluginComponentAdapter inside a bare FragmentActivity. Clicking the row's reset control starts
 * an activity. The test builds ResetCameraSettingsActivity from that exact intent and checks its
 * title, its instruction text, and that the done button finishes it.
 */
package com.prilenia.cameras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lordemex.android.R;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.devices.activities.resetCameraSettings.ResetCameraSettingsActivity;
import com.prilenia.devices.adapters.PluginComponentAdapter;
import com.prilenia.devices.components.PluginDetailsComponent;
import com.prilenia.ui8.di.DependencyProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.observers.TestObserver;

/**
 * The reset row of a camera's settings (the settings list's component 16) opens the reset screen
 * with the instructions for the camera's model (the reset itself is done on the device).
 */
@RunWith(RobolectricTestRunner.class)
public class ResetCameraSettingsTest {
    private StandInHub stand;

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void theResetRowShowsTheCamerasResetInstructions() throws Exception {
        stand = SelectedHub.account("kai", "Secret-4");
        String camera = stand.server.addDevice(stand.hub, "Porch Camera", "camera");
        SelectedHub.select(stand, "kai", "Secret-4");
        // Waits until the repository emits the camera by its id, so the component carries the same
        // device data the app itself loads.
        TestObserver<DeviceWithStaticData> device = DependencyProvider.instance.getAppComponent().getRepositoryProvider()
                .getDeviceByName(camera).take(1).test();
        assertTrue("the camera among the hub's devices", Until.idle(() -> device.valueCount() == 1));

        FragmentActivity settings = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PluginDetailsComponent reset = new PluginDetailsComponent();
        reset.setId(16);
        reset.setDeviceWithStaticData(device.values().get(0));
        PluginComponentAdapter rows = new PluginComponentAdapter(settings);
        // setItems is given a mutable copy rather than the immutable List.of result.
        rows.setItems(new ArrayList<>(List.of(reset)));
        // getView with no recycled view and a throwaway FrameLayout parent inflates row 0
        // directly, with no list view involved.
        rows.getView(0, null, new FrameLayout(settings)).findViewById(R.id.deviceResetCameraSettingsControl).performClick();
        // getNextStartedActivity returns the intent the click started, so the screen gets the same
        // extras the row passed.
        ResetCameraSettingsActivity screen = Robolectric.buildActivity(ResetCameraSettingsActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();

        assertEquals("Porch Camera", screen.getTitle().toString());
        // The instruction text must be the string resource for this camera's model.
        assertEquals(screen.getString(R.string.ui8_token_reset_vista_cam), ((TextView) screen.findViewById(R.id.describe_reset_camera)).getText().toString());
        screen.findViewById(R.id.done_button).performClick();
        // The done button finishes the screen without further steps.
        assertTrue(screen.isFinishing());
    }
}
