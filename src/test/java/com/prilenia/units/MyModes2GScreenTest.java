package com.prilenia.units;

import static org.junit.Assert.assertTrue;

import com.lordemex.android.R;
import com.lordemex.domain.controller.CurrentUserDataLoader;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.units.activities.MyModes2GActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The house modes screen of a hub on a mobile (2G) link (MyModes2GActivity) on an old-firmware
 * hub the stand-in plays: the mode picked is the hub's house mode.
 */
@RunWith(RobolectricTestRunner.class)
public class MyModes2GScreenTest {
    private StandInHub stand;

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void aPickedModeIsTheHubsMode() throws Exception {
        stand = SelectedHub.account("gus", "Secret-10");
        // stand.hub is reassigned to the added legacy controller, so the final check reads that
        // controller's Mode variable.
        stand.hub = stand.server.addLegacyController("gus");
        SelectedHub.select(stand, "gus", "Secret-10");
        // The screen is built only after the current user data has loaded.
        assertTrue("user data of the old-firmware hub", Until.idle(() -> CurrentUserDataLoader.getCurrentUserData() != null));

        MyModes2GActivity screen = Robolectric.buildActivity(MyModes2GActivity.class).setup().get();
        StandInHub.idle();
        screen.findViewById(R.id.awayModeTextView).performClick();

        // The assertion message is the variable's value when the message is built, so a failure
        // report shows that value alongside the expected "2".
        assertTrue(stand.server.legacyVariable(stand.hub, "Mode"), Until.idle(() -> "2".equals(stand.server.legacyVariable(stand.hub, "Mode"))));
    }
}
