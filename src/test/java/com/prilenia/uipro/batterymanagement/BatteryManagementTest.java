package com.prilenia.uipro.batterymanagement;

import static com.prilenia.uipro.dashboard.DashboardScreenTest.awaitValue;
import static org.junit.Assert.assertEquals;

import com.lordemex.android.R;
import com.prilenia.StandInHub;
import com.prilenia.application.HomeAutomationApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Battery management (uipro: the screen's view model from the graph) against the stand-in hub, which
 * runs on its battery: the charge it reports is shown with the battery's labels.
 */
@RunWith(RobolectricTestRunner.class)
public class BatteryManagementTest {
    private StandInHub stand;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub().signInWithHub("bea", "Secret-12");
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void hubBatteryIsShown() throws Exception {
        BatteryManagementFragment screen = new BatteryManagementFragment();
        ((HomeAutomationApplication) RuntimeEnvironment.getApplication()).androidInjector().inject(screen);
        BatteryViewModel battery = screen.viewModelFactory.create(BatteryViewModel.class);

        int level = awaitValue(battery.getBatteryLevel(), charge -> true);
        assertEquals(level + "%", battery.getBatteryLevelText().getValue());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.ui8_battery_power_usage), battery.getUsageLabel().getValue());
        assertEquals(Boolean.TRUE, battery.getBatteryAvailable().getValue());
    }
}
