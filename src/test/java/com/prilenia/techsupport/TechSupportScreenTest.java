package com.prilenia.techsupport;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Switch;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lordemex.android.R;

import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Tech support, opened as the More menu and the side menu open it: the remote support switch shows
 * the hub's state, and turning it on and off again does so on the stand-in hub.
 */
@RunWith(RobolectricTestRunner.class)
public class TechSupportScreenTest {

    private StandInHub stand;

    @Before
    public void setUp() throws Exception {
        stand = SelectedHub.signIn("tess", "Secret-10");
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void remoteSupportIsTurnedOnAndOffAtTheHub() throws Exception {
        TechSupportActivity screen = Robolectric.buildActivity(TechSupportActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TechSupportActivity.class)).setup().get();
        Switch remoteSupport = ViewTree.all(screen.findViewById(android.R.id.content), Switch.class).get(0);
        assertTrue(Until.idle(() -> remoteSupport.getVisibility() == View.VISIBLE));
        assertFalse(remoteSupport.isChecked());

        SwipeRefreshLayout page = screen.findViewById(R.id.refreshLayout);
        assertTrue(Until.idle(() -> !page.isRefreshing()));
        remoteSupport.performClick();
        assertTrue(Until.idle(() -> stand.server.supportEnabled(stand.hub)));

        // Turned off as a person does once the switch shows it on (the page reloads the hub's
        // state after each change, and a tap while it reloads may be undone by what it reads).
        assertTrue(Until.idle(() -> {
            if (remoteSupport.isChecked() && !page.isRefreshing()) remoteSupport.performClick();
            return !stand.server.supportEnabled(stand.hub);
        }));
        assertTrue(Until.idle(() -> !remoteSupport.isChecked() && !page.isRefreshing()));
    }
}
