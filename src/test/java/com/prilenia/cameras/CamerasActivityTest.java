package com.prilenia.cameras;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.GridView;

import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.cameras.activities.CamerasActivity;
import com.prilenia.cameras.fragments.CamerasFragment;
import com.lordemex.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The cameras screen lists the cameras of the signed-in user's hub, read from the stand-in hub. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class)
public class CamerasActivityTest {

    private StandInHub stand;

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void theHubsCameraIsListed() throws Exception {
        stand = SelectedHub.account("kai", "Secret-4");
        stand.server.addDevice(stand.hub, "Porch Camera", "camera");
        SelectedHub.select(stand, "kai", "Secret-4");
        CamerasActivity screen = Robolectric.buildActivity(CamerasActivity.class).setup().get();
        CamerasFragment cameras = (CamerasFragment) screen.getSupportFragmentManager().findFragmentById(R.id.camerasFragment);

        GridView grid = screen.findViewById(R.id.camerasGridView);

        Until.idle(() -> grid.getAdapter().getCount() > 0);

        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals("Porch Camera", cameras.getCamerasDataManager().getCamerasDevicesWithStaticData().get(0).getDevice().name);
    }
}
