package com.prilenia.cameras;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.GridView;

import com.lordemex.android.R;
import com.prilenia.StandInHub;
import com.prilenia.SelectedHub;
import com.prilenia.cameras.activities.CamerasActivity;
import com.prilenia.devices.components.DeviceCameraComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The cameras screen shows the hub's cameras (and only those) in its grid. */
@RunWith(RobolectricTestRunner.class)
public class CamerasActivityTest {

    private StandInHub stand;

    @Before
    public void setUp() throws Exception {
        stand = SelectedHub.signIn("kira", "Secret-4");
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void theHubsCameraIsInTheGrid() throws Exception {
        stand.server.addDevice(stand.hub, "Porch Camera", "camera");

        CamerasActivity screen = Robolectric.buildActivity(CamerasActivity.class).setup().get();
        GridView grid = screen.findViewById(R.id.camerasGridView);
        for (int i = 0; i < 200 && grid.getAdapter().getCount() == 0; i++) {
            StandInHub.idle();
            Thread.sleep(50);
        }

        assertEquals(1, grid.getAdapter().getCount());
        assertEquals("Porch Camera", ((DeviceCameraComponent) grid.getAdapter().getItem(0)).getCameraComponent().getDevice().name);
        assertEquals(View.GONE, screen.findViewById(R.id.noCamerasText).getVisibility());
    }
}
