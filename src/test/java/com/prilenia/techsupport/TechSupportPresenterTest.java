package com.prilenia.techsupport;

import static com.prilenia.devices.list.DevicesOnHub.until;
import static org.junit.Assert.assertTrue;

import com.prilenia.StandInHub;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.devices.list.DevicesOnHub;
import com.prilenia.util.HubState;
import com.prilenia.util.NavigationMenu;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Tech support: remote support of the hub shown off, then switched on at the stand-in hub. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class)
public class TechSupportPresenterTest {

    private StandInHub stand;

    @Before
    public void setUp() throws Exception {
        stand = DevicesOnHub.signedInHub();
        HubState.setConnection(NavigationMenu.NavigationMenuComplete.INSTANCE);
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void remoteSupportIsSwitchedOnAtTheHub() {
        List<String> shown = new ArrayList<>();
        TechSupportPresenter presenter = new TechSupportPresenter(DevicesOnHub.recordingView(TechSupportView.class, shown));
        presenter.onStart2();
        until(() -> shown.contains("setSupportEnabled[false]"));

        int shownBefore = shown.size();
        presenter.setTechSupportStatus(true);
        until(() -> stand.server.supportEnabled(stand.hub) && shown.lastIndexOf("setRefreshing[false]") > shownBefore);

        assertTrue(stand.server.supportEnabled(stand.hub));
        // the state is loaded again after the change (hub info is cached while no screen observes it)
        assertTrue(shown.toString(), shown.subList(shownBefore, shown.size()).contains("setRefreshing[true]"));
    }
}
