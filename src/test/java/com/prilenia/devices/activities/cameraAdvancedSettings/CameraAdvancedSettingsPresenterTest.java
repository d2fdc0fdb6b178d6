package com.prilenia.devices.activities.cameraAdvancedSettings;

import static org.junit.Assert.assertEquals;

import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.ViewRecorder;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.devices.activities.cameraAdvancedSettings.credentials.CameraInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A camera's address and credentials (the hub's generic camera plugin): saved from the advanced
 * settings, shown again when they are reopened, and the hub finds a connection with them valid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class)
public class CameraAdvancedSettingsPresenterTest {

    private StandInHub stand;

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void savedSettingsAreShownAgainAndTestValid() throws Exception {
        stand = SelectedHub.account("noa", "Secret-4");
        String camera = stand.server.addDevice(stand.hub, "Porch Camera", "camera");
        SelectedHub.select(stand, "noa", "Secret-4");
        ViewRecorder screen = new ViewRecorder();
        screen.answers.put("getCredentials", a -> new CameraInfo("127.0.0.1", "admin", "Secret-9", "/live"));
        CameraAdvancedSettingsPresenterImpl presenter = new CameraAdvancedSettingsPresenterImpl(screen.view(CameraAdvancedSettingsView.class), camera);
        screen.await("setCredentials");

        presenter.applyCredentials();
        presenter.testConnection();
        assertEquals("setValid", screen.await("setValid", "showError"));
        assertEquals(true, screen.args.get("setValid")[0]);

        ViewRecorder reopened = new ViewRecorder();
        new CameraAdvancedSettingsPresenterImpl(reopened.view(CameraAdvancedSettingsView.class), camera);
        reopened.await("setCredentials");
        assertEquals("127.0.0.1", ((CameraInfo) reopened.args.get("setCredentials")[0]).getCameraIp());
    }
}
