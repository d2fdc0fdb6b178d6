/*
 * Opens the battery management screen with a plain intent after signing into a StandInHub, then
 * checks what it shows. The test polls until a shown text is a whole-number percentage, then
 * checks at once that the usage label is also shown.
 */
package com.prilenia.uipro.batterymanagement;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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
 * Battery management, opened as the settings menu and the side menu open it, with the stand-in hub
 * running on its battery: the charge it reports and the battery's usage label are shown.
 */
@RunWith(RobolectricTestRunner.class)
public class BatteryManagementTest {
    private StandInHub stand;

    @Before
    public void setUp() throws Exception {
        // Signs in before every test; tearDown stops this hub after it.
        stand = SelectedHub.signIn("bea", "Secret-12");
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void hubBatteryIsShown() throws Exception {
        BatteryManagementActivity screen = Robolectric.buildActivity(BatteryManagementActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BatteryManagementActivity.class)).setup().get();
        View content = screen.findViewById(android.R.id.content);
        String usage = screen.getString(R.string.ui8_battery_power_usage);

        // The regex takes one or more digits followed by a percent sign for the whole text, so
        // "85%" passes but "85 %" or "85.5%" does not.
        assertTrue(Until.idle(() -> ViewTree.find(content, v -> v instanceof TextView && v.isShown()
                && ((TextView) v).getText().toString().matches("\\d+%")) != null));
        // Checked only once, without polling, since it runs after the charge has already appeared.
        assertTrue(ViewTree.find(content, v -> v instanceof TextView && v.isShown()
                && usage.contentEquals(((TextView) v).getText())) != null);
    }
}
