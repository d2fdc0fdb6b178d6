package com.prilenia.ui8.batteryinfo;

import static org.junit.Assert.assertEquals;

import com.lordemex.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The hub battery popup (as its factory builds the view model): the warning the hub reported is shown; any other state
 * reads as disconnected. Nothing in the app opens BatteryInfoDialog (the settings menu's battery row opens battery
 * management), so no screen reaches this rule.
 */
@RunWith(RobolectricTestRunner.class)
public class BatteryInfoViewModelTest {

    @Test
    public void showsTheReportedWarningAndOtherwiseDisconnected() {
        BatteryInfoViewModel popup = new BatteryInfoViewModelFactory().create(BatteryInfoViewModel.class);

        popup.showWarning("battery_power");
        assertEquals("Home Hub is using battery power", popup.getTitle().getValue());
        assertEquals(Integer.valueOf(R.drawable.controller_battery_power_icon), popup.getIcon().getValue());

        popup.showWarning("mains_power");
        assertEquals("Home Hub is disconnected", popup.getTitle().getValue());
    }
}
