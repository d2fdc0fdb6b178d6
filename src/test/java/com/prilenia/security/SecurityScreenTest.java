/*
 * Drives SecurityActivity against an old-firmware controller on a StandInHub server. The account
 * is made and the legacy controller added before the hub is selected, and the test waits for the
 * current user's data before the screen is built. The Lua box is ticked and seen at the server's
 * UnsafeLua variable before the secure-controller box is ticked. So the final checks show that
 * securing both set secure unit mode and undid the earlier change.
 */
package com.prilenia.security;

import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.lordemex.android.R;
import com.lordemex.domain.controller.CurrentUserDataLoader;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The hub's security settings (SecurityActivity) on an old-firmware hub the stand-in plays:
 * securing the hub (after unsafe Lua was allowed) turns on its secure unit mode and turns unsafe Lua
 * off again.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityScreenTest {
    private StandInHub stand;

    @After
    public void tearDown() throws Exception {
        // Stops the StandInHub that SelectedHub.account returned, after each test.
        stand.stop();
    }

    @Test
    public void securingTheHubTurnsOffUnsafeSettings() throws Exception {
        stand = SelectedHub.account("fay", "Secret-10");
        // The hub field is set from addLegacyController so that later server queries name this
        // controller.
        stand.hub = stand.server.addLegacyController("fay");
        // Selected only after the controller exists on the server.
        SelectedHub.select(stand, "fay", "Secret-10");
        assertTrue("user data of the old-firmware hub", Until.idle(() -> CurrentUserDataLoader.getCurrentUserData() != null));

        SecurityActivity screen = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        StandInHub.idle();
        ((CheckBox) screen.findViewById(R.id.luaCheckBox)).performClick();
        // Waiting for UnsafeLua to read "1" proves the first change reached the hub. Without it
        // the later "0" check could pass without securing having turned anything off.
        assertTrue("unsafe Lua on", Until.idle(() -> "1".equals(stand.server.legacyVariable(stand.hub, "UnsafeLua"))));
        ((CheckBox) screen.findViewById(R.id.secureControllerCheckBox)).performClick();

        assertTrue("secure unit", Until.idle(() -> stand.server.legacySecureUnit(stand.hub)));
        assertTrue("unsafe Lua off", Until.idle(() -> "0".equals(stand.server.legacyVariable(stand.hub, "UnsafeLua"))));
    }
}
