package com.prilenia.cameras;

import static org.junit.Assert.assertNotNull;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.http.EzloControllerConnectionService;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.application.HomeAutomationApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The signed-in user's keys to its hubs come from the cloud: with them the camera preview and
 * two-way audio build their connection to the selected hub through the cloud.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class)
public class HubAccessKeysTest {

    private StandInHub stand;

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void theSelectedHubsKeysBuildTheRemoteConnection() throws Exception {
        stand = SelectedHub.signIn("kai", "Secret-4");

        Until.idle(() -> Injection.provideControllerConnectionsService().blockingGet().getAccessKeysManager().getAccessKeys() != null
                && Injection.provideControllerConnectionsService().blockingGet().getAccessKeysManager().getAccessKeys().containsKey(Injection.provideControllerKey()));

        assertNotNull(EzloControllerConnectionService.buildRemoteEzloControllerConnectionService(stand.hub));
    }
}
